/*
 * Dialog button handler that dismisses the dialog and then finishes the stored main activity, so
 * confirming closes that screen.
 */
package app.java.programming;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.finish();
    }
}
