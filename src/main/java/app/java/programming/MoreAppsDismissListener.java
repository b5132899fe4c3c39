/*
 * Dialog button handler that dismisses the dialog, adds one to the main activity's moreAppCount
 * and persists the new value under the moreapp key with an asynchronous apply.
 */
package app.java.programming;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class MoreAppsDismissListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MoreAppsDismissListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int j)
    {
        dialoginterface.dismiss();
        activity.moreAppCount = activity.moreAppCount + 1;
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("moreapp", activity.moreAppCount);
        editor.apply();
    }
}
