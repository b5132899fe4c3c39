/*
 * Dialog button handler that ends the game by reaching the Gamescreen through the
 * LifeCheckRunnable's answer listener and calling finishWithResult().
 */
package app.java.programming;

import android.content.DialogInterface;

class EndGameListener implements DialogInterface.OnClickListener {
    final LifeCheckRunnable lifeCheck;

    EndGameListener(LifeCheckRunnable lifeCheck) {
        this.lifeCheck = lifeCheck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        lifeCheck.answerListener.screen.finishWithResult();
    }
}
