/*
 * Merges the player's loaded leaderboard score into local preferences. The stored score only ever
 * rises to the leaderboard value, and the GamePage score text then shows the stored value.
 */
package app.java.programming;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;

class ScoreCallback implements ResultCallback {
    final GamePage page;

    ScoreCallback(GamePage page) {
        this.page = page;
    }

    // Callback interrogation of player scores
    // Called once the leaderboard information is returned.
    @Override
    public void onResult(Result result) {

        Leaderboards.LoadPlayerScoreResult scoreResult = (Leaderboards.LoadPlayerScoreResult) result;

        // A null score leaves preferences and the text unchanged.
        if (scoreResult.getScore() != null) {

            int leaderboardScore = (int) scoreResult.getScore().getRawScore();
            SharedPreferences.Editor editor = page.prefs.edit();

            // Example: leaderboard 120 with 80 stored saves 120; leaderboard 50 keeps 80.
            if (leaderboardScore > page.prefs.getInt("score", 0)) {
                editor.putInt("score", leaderboardScore);
            }
            editor.apply();
            page.scoreText.setText("Your score is\n\n" + page.prefs.getInt("score", 0) + "\npoints");
        }
    }
}
