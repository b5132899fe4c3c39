/*
 * Handles the dialog's "Watch Ad" button. It turns submit back on, shows the rewarded video and
 * sets adShown, so LifeCheckRunnable will not offer another ad on that screen.
 */
package app.java.programming;

import android.content.DialogInterface;

import com.unity3d.ads.android.UnityAds;

class WatchAdListener implements DialogInterface.OnClickListener {
    final LifeCheckRunnable lifeCheck;

    WatchAdListener(LifeCheckRunnable lifeCheck) {
        this.lifeCheck = lifeCheck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        lifeCheck.answerListener.screen.submitButton.setClickable(true);
        UnityAds.show();
        lifeCheck.answerListener.screen.adShown = true;
    }
}
