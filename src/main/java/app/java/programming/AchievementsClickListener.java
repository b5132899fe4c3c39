/*
 * Opens the Play Games achievements screen with request code 1 when the GamePage client is
 * connected; otherwise it only shows a short "sign in required" toast.
 */
package app.java.programming;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.games.Games;

class AchievementsClickListener implements View.OnClickListener {
    final GamePage page;

    AchievementsClickListener(GamePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (page.client.isConnected()) {
            page.startActivityForResult(
                    Games.Achievements.getAchievementsIntent(page.client), 1);
        } else {
            Toast.makeText(page, "sign in required", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
