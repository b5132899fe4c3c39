/*
 * Opens the Play Games screen for the java_quiz leaderboard with request code 1 when the GamePage
 * client is connected; otherwise it only shows a "sign in required" toast.
 */
package app.java.programming;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.games.Games;

class LeaderboardClickListener implements View.OnClickListener {
    final GamePage page;

    LeaderboardClickListener(GamePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.client.isConnected()) {
            page.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                    page.client, page.getString(R.string.leaderboard_java_quiz)), 1);
        } else {
            Toast.makeText(page, "sign in required", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
