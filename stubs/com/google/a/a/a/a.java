/**
 * Stand-in for the Google Play Games sign-in helper (obfuscated names kept): nothing can resolve a
 * sign-in failure here, so both methods only show the message in an AlertDialog.
 */
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class a {
    private a() {
    }

    /** Shows the message and returns false: the failure was not resolved. */
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result,
            int requestCode, String message) {
        // Never tries a resolution; the real helper starts one when the result has one, and then
        // returns true.
        show(activity, message);
        return false;
    }

    /** Shows the string resource messageResId. */
    public static void a(Activity activity, int requestCode, int resultCode, int messageResId) {
        show(activity, activity.getString(messageResId));
    }

    private static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
