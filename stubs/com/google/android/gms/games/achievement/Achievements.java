/**
 * Stand-in for Google Play Games services' achievements API: keeps the game's fourteen
 * achievements in memory for the process; no server.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Achievements {
    public interface LoadAchievementsResult extends Result {
        List<Achievement> getAchievements();
    }

    /**
     * Static, so progress outlives sign-out and is shared by every client until the process ends.
     */
    private static final Map<String, Achievement> ALL = new LinkedHashMap<>();

    static {
        String[] standard = {"achievement_newbie", "achievement_learner", "achievement_amateur",
                "achievement_master", "achievement_professional", "achievement_bullseye",
                "achievement_steady", "achievement_stable", "achievement_perfectionist"};
        for (String id : standard) {
            ALL.put(id, new Achievement(id, 0));
        }
        String[] incremental = {"achievement_i_got_this", "achievement_knowing_the_basics",
                "achievement_lets_gear_up", "achievement_endure__survive",
                "achievement_master_of_unlocking"};
        int[] totals = {5, 10, 25, 50, 100};
        for (int i = 0; i < incremental.length; i++) {
            ALL.put(incremental[i], new Achievement(incremental[i], totals[i]));
        }
    }

    /**
     * Unknown ids are ignored, and no check is made that the client is connected, which the real
     * API requires.
     */
    public void unlock(GoogleApiClient client, String id) {
        Achievement achievement = ALL.get(id);
        if (achievement != null) {
            achievement.state = Achievement.STATE_UNLOCKED;
        }
    }

    public void increment(GoogleApiClient client, String id, int numSteps) {
        Achievement achievement = ALL.get(id);
        if (achievement == null || achievement.getTotalSteps() == 0 || numSteps <= 0) {
            return;
        }
        int total = achievement.getTotalSteps();
        achievement.currentSteps = Math.min(total, achievement.currentSteps + numSteps);
        if (achievement.currentSteps >= total) {
            achievement.state = Achievement.STATE_UNLOCKED;
        }
    }

    /** Answers with a copy of every achievement as it stands now. */
    public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
        List<Achievement> list = new ArrayList<>();
        for (Achievement achievement : ALL.values()) {
            list.add(achievement.copy());
        }
        // Answers with a List, where the real result gives an AchievementBuffer that must be
        // released.
        return new PendingResult<>(() -> list);
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }
}
