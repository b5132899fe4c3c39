/*
 * Works as a pass-through screen. onCreate builds a mailto ACTION_SENDTO, copies the caller's
 * "send" extra into the subject, starts the mail app and finishes at once.
 */
package app.java.programming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a mail to the developer with the subject under "send", then closes.
 */
public class SendMail extends android.support.v7.a.u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:YOUR_EMAIL_ADDRESS"));
        mail.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("send"));
        try {
            startActivity(mail);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even when no mail app exists, so this screen never stays open.
        finish();
    }
}
