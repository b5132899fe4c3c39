/*
 * Handles the settings item that views the developer's store listing through ACTION_VIEW, started
 * from the Settings activity it holds.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the developer's store page. Returns true so the click counts as handled.
 */
class MoreAppsClickListener implements android.preference.Preference.OnPreferenceClickListener {
    final Settings settings;

    MoreAppsClickListener(Settings settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        try
        {
            settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            // Thrown when no installed app can view the link; the trace is logged, nothing opens,
            // and the click still reports handled.
            activitynotfoundexception.printStackTrace();
        }
        return true;
    }
}
