/*
 * Prepares the Robolectric host before any activity is built: every MediaPlayer data source gets
 * media info, and the active network is either a connected Wi-Fi one or none.
 */
package app.java.programming;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Host set-up that a device gives the app: media info for MediaPlayer and, when asked, a network. */
final class Host {
    private Host() {
    }

    static void setUp(Context context, boolean online) {
        // Every source gets a 100 ms duration and no preparation delay, so the app's click sound
        // can be prepared and played under test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no active network, which NetworkUtils reads as offline; a later call
        // in the same test replaces this setting, as the online Play Games tests do after setUp.
        shadowOf(manager).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }
}
