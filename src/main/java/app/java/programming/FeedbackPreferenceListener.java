/*
 * Starts the mail screen by intent action when the preference is clicked, with a fixed feedback
 * subject line in the send extra, and reports the click as handled.
 */
package app.java.programming;

import android.content.Intent;
import android.preference.Preference;

class FeedbackPreferenceListener implements android.preference.Preference.OnPreferenceClickListener {
    final Settings settings;

    FeedbackPreferenceListener(Settings settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference preference)
    {
        Intent intent = new Intent("ab.java.programming.SENDMAIL");
        intent.putExtra("send", "Java programming v2.0 : Feedback");
        settings.startActivity(intent);
        return true;
    }
}
