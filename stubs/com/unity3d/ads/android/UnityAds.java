/**
 * Stand-in for Unity Ads: after init it can show the "rewardedVideo" zone; show() reports a video
 * watched to the end, posted on the main thread; no ad network.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static IUnityAdsListener listener;
    private static String zone;

    private UnityAds() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void changeActivity(Activity activity) {
    }

    public static boolean canShow() {
        return listener != null;
    }

    public static boolean setZone(String zoneId) {
        if (!canShow() || !"rewardedVideo".equals(zoneId)) {
            return false;
        }
        zone = zoneId;
        return true;
    }

    public static boolean show() {
        if (!canShow() || zone == null) {
            return false;
        }
        IUnityAdsListener target = listener;
        String shownZone = zone;
        new Handler(Looper.getMainLooper()).post(() -> {
            target.onShow();
            target.onVideoStarted();
            // Passes the zone id as the item key, where the real SDK passes a reward item key.
            target.onVideoCompleted(shownZone, false);
            target.onHide();
        });
        return true;
    }
}
