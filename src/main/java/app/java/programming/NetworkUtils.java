/*
 * Reports whether a network is connected, judged from ConnectivityManager's active network; the
 * tests' Host class either sets that network or leaves it empty.
 */
package app.java.programming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, for the prompts and the sign-in that need one.
 */
class NetworkUtils {

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline instead of throwing.
        return info != null && info.isConnected();
    }
}
