/*
 * Works as a pass-through screen. It builds a plain-text ACTION_SEND from the "send" extra, swaps
 * the invitation keywords for the fixed invitation text with the store link, and finishes after
 * starting the chooser.
 */
package app.java.programming;

import android.content.Intent;
import android.os.Bundle;

/**
 * Shares the text under "send" as plain text through the system chooser, then closes. "share" and
 * "suggest" stand for the invitation to this app.
 */
public class Share_app extends android.support.v7.a.u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra("send");
        // Comparing from the literal keeps a missing extra from throwing. A null extra is then
        // sent as the text unchanged, and so is any other value, such as "Score: 42".
        if ("share".equals(text) || "suggest".equals(text)) {
            text = "Learn Java programming with tutorials, programs, questions and a quiz in one app.\n"
                    + "Download it: https://play.google.com/store/apps/details?id=ab.java.programming";
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, "Share via"));
        finish();
    }
}
