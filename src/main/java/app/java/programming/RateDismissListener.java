/*
 * Dialog button handler that dismisses the dialog and sets rateAppCount to 6, saving it under
 * rateapp with an asynchronous apply, as the rate handler does.
 */
package app.java.programming;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateDismissListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        activity.rateAppCount = 6;
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("rateapp", activity.rateAppCount);
        editor.apply();
    }
}
