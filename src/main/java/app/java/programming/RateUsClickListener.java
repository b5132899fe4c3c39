/*
 * Handles the settings item that views this app's own store listing so the user can rate it,
 * started from the Settings activity it holds.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's store page to rate it. Returns true so the click counts as handled.
 */
class RateUsClickListener implements android.preference.Preference.OnPreferenceClickListener {
    final Settings settings;

    RateUsClickListener(Settings settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        try
        {
            settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ab.java.programming")));
        }
        catch (ActivityNotFoundException activitynotfoundexception)
        {
            // When no app can handle the view intent, the trace is logged and nothing opens; the
            // method still returns true.
            activitynotfoundexception.printStackTrace();
        }
        return true;
    }
}
