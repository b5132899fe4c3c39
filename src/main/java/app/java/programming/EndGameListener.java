package app.java.programming;

import android.content.DialogInterface;

/**
 * Handles the "End Game" choice in the out-of-lives dialog.
 */
class EndGameListener implements DialogInterface.OnClickListener {
    final LifeCheckRunnable parent;

    EndGameListener(LifeCheckRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.parent.screen.finishWithResult();
    }
}
