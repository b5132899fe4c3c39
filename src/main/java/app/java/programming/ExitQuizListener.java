/*
 * Ends the quiz from a dialog button by closing the dialog and finishing the Gamescreen it was
 * built with, as the exit prompt's positive button does in the tests.
 */
package app.java.programming;

import android.content.DialogInterface;

class ExitQuizListener implements DialogInterface.OnClickListener {
    final Gamescreen screen;

    ExitQuizListener(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, then Gamescreen finishes.
        dialog.dismiss();
        screen.finish();
    }
}
