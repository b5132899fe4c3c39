/*
 * Opens the references screen by implicit intent action when the preference is clicked, launching
 * from the stored settings activity, and reports the click as unhandled.
 */
package app.java.programming;

import android.content.Intent;
import android.preference.Preference;

class ReferencesPreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
    final Settings settings;

    ReferencesPreferenceListener(Settings settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        Intent intent = new Intent("ab.java.programming.REFERENCES");
        settings.startActivity(intent);
        return false;
    }
}
