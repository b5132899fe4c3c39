/*
 * Builds the settings screen from the settings XML resource and attaches a click listener to each
 * of seven preferences looked up by key. Every listener is given this activity, so each can start
 * screens or intents from it.
 */
package app.java.programming;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class Settings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);

        PreferenceScreen preferenceScreen = getPreferenceScreen();

        // These keys must match those in the settings resource; findPreference returns null for an
        // unknown key, and the setter below would then throw.
        Preference bug_report = findPreference("bug");
        Preference about_us = findPreference("about_us");
        Preference send_app = findPreference("sendapp");
        Preference references = findPreference("ref");
        Preference rate_us = findPreference("rate_us");
        Preference more_apps = findPreference("moreapps");
        Preference email = findPreference("email");

        // Each preference gets its own listener class; none shares a handler.
        rate_us.setOnPreferenceClickListener(new RateUsClickListener(this));
        more_apps.setOnPreferenceClickListener(new MoreAppsClickListener(this));
        bug_report.setOnPreferenceClickListener(new BugReportPreferenceListener(this));
        email.setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
        send_app.setOnPreferenceClickListener(new SuggestPreferenceListener(this));
        references.setOnPreferenceClickListener(new ReferencesPreferenceListener(this));
        about_us.setOnPreferenceClickListener(new AboutUsPreferenceListener(this));
    }

}
