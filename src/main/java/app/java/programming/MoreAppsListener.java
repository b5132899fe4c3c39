/*
 * Dialog button handler that opens the developer's store page with a view intent and then counts
 * the prompt as the dismiss handler does: moreAppCount grows by one and is saved under moreapp.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class MoreAppsListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MoreAppsListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            activitynotfoundexception.printStackTrace();
        }
        // Runs whether or not the page opened, because a missing handler for the intent is caught
        // above and only logged.
        activity.moreAppCount = activity.moreAppCount + 1;
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("moreapp", activity.moreAppCount);
        editor.apply();
    }
}
