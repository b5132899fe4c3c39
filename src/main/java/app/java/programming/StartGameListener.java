/*
 * Starts a new game: it dismisses the given dialog, then launches Gamescreen with request code 1
 * so the GamePage receives its result.
 */
package app.java.programming;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class StartGameListener implements View.OnClickListener {
    final GamePage page;
    final Dialog dialog;

    StartGameListener(GamePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(page, Gamescreen.class);
        page.startActivityForResult(i, 1);
    }
}
