package app.java.programming;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog and leaves the game state unchanged.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final Gamescreen screen;

    DismissDialogListener2(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
