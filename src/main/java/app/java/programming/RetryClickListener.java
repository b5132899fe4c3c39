package app.java.programming;

import android.view.View;

/**
 * Delegates entirely to Gamescreen.confirmExit().
 */
class RetryClickListener implements View.OnClickListener {
    final Gamescreen screen;

    RetryClickListener(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.confirmExit();
    }
}
