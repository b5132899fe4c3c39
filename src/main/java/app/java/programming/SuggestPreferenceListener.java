/*
 * Opens the share screen by intent action when the preference is clicked, tagging the request with
 * suggest in the send extra, and reports the click as unhandled.
 */
package app.java.programming;

import android.content.Intent;
import android.preference.Preference;

class SuggestPreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
    final Settings settings;

    SuggestPreferenceListener(Settings settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        Intent intent = new Intent("ab.java.programming.SHARE_APP");
        intent.putExtra("send", "suggest");
        settings.startActivity(intent);
        return false;
    }
}
