/*
 * Lets the quiz's cancel button ask before leaving: a click goes straight to confirmExit on the
 * Gamescreen it was built with, which shows the same "Exit Quiz ?" prompt as the back key.
 */
package app.java.programming;

import android.view.View;

/**
 * Delegates entirely to Gamescreen.confirmExit().
 */
class CancelQuizClickListener implements View.OnClickListener {
    final Gamescreen screen;

    CancelQuizClickListener(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.confirmExit();
    }
}
