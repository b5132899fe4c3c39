/*
 * Answers a dialog button by closing the dialog and nothing more; the stored Gamescreen is never
 * touched, so the question, score and lives stay as they were.
 */
package app.java.programming;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog and leaves the game state unchanged.
 */
class ContinueQuizListener implements DialogInterface.OnClickListener {
    final Gamescreen screen;

    ContinueQuizListener(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
