/**
 * Stand-in for Google Play Games services' leaderboards API: keeps the local player's best
 * score per leaderboard in memory for the process; no server.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
    public interface LoadPlayerScoreResult extends Result {
        /** The player's best score, or null when none was submitted. */
        LeaderboardScore getScore();
    }

    private static final Map<String, Long> BEST = new HashMap<>();

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient client, String leaderboardId, int timeSpan, int collection) {
        // timeSpan and collection are ignored.
        Long best = BEST.get(leaderboardId);
        LeaderboardScore score = best == null ? null : new LeaderboardScore(best);
        return new PendingResult<>(() -> score);
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        // Always keeps the higher score; the real service follows each leaderboard's sort order,
        // where lower can be better.
        BEST.merge(leaderboardId, score, Math::max);
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId);
    }
}
