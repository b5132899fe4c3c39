/*
 * Dialog button handler that adds one to rateAppCount and dismisses; unlike the other rate
 * handlers it does not save the count.
 */
package app.java.programming;

import android.content.DialogInterface;

class RateReminderListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateReminderListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.rateAppCount = activity.rateAppCount + 1;
        dialoginterface.dismiss();
    }
}
