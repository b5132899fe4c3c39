/*
 * Starts an activity for the custom SHARE_APP action with a score message in the "send" extra. The
 * points are fixed when the listener is built, not read at click time.
 */
package app.java.programming;

import android.content.Intent;
import android.view.View;

class ShareScoreListener implements View.OnClickListener {
    final GamePage page;
    final int points;

    ShareScoreListener(GamePage page, int points) {
        this.page = page;
        this.points = points;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(
                "ab.java.programming.SHARE_APP");
        share.putExtra("send", "I scored " + points
                + " points in JAVA Programming Quiz \n"
                + "Can you beat my score?\nDownload to beat my score");
        page.startActivity(share);
    }
}
