package app.java.programming;

import android.content.DialogInterface;

import com.unity3d.ads.android.UnityAds;

class WatchAdListener implements DialogInterface.OnClickListener {
    final LifeCheckRunnable parent;

    WatchAdListener(LifeCheckRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Submission is re-enabled before the ad plays. adShown is set so the offer does not
        // appear again.
        parent.parent.screen.submitButton.setClickable(true);
        UnityAds.show();
        parent.parent.screen.adShown = true;
    }
}
