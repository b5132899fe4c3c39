/*
 * Dialog button handler that opens the app's store listing and then sets rateAppCount to 6, saving
 * it under the rateapp key, whether or not the listing could be opened.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateAppListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ab.java.programming")));
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            activitynotfoundexception.printStackTrace();
        }
        // The dismiss handler stores the same value 6, so both choices leave the count alike.
        activity.rateAppCount = 6;
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("rateapp", activity.rateAppCount);
        editor.apply();
    }
}
