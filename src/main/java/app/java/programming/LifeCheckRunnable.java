package app.java.programming;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.unity3d.ads.android.UnityAds;

/**
 * Runs after the answer feedback delay. It clears colours and selection, then either continues or
 * handles running out of lives.
 */
class LifeCheckRunnable implements Runnable {
    final AnswerClickListener parent;

    LifeCheckRunnable(AnswerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.setOptionColor(parent.screen.option1Button.getId(), Color.TRANSPARENT);
        parent.setOptionColor(parent.screen.option2Button.getId(), Color.TRANSPARENT);
        parent.setOptionColor(parent.screen.option3Button.getId(), Color.TRANSPARENT);
        parent.setOptionColor(parent.screen.option4Button.getId(), Color.TRANSPARENT);

        parent.screen.optionsGroup.clearCheck();

        // While any life remains, the next question is shown and submission is re-enabled.
        if (parent.screen.prefs.getInt("lifes", 5) > 0) {

            parent.screen.loadNextQuestion();
            parent.screen.submitButton.setClickable(true);

        } else {
            // A rewarded video is offered only when "uads" is 1, adShown is still false, and Unity
            // Ads can show the "rewardedVideo" zone. A missing "uads" key reads as 2, so no offer
            // is made.
            if (parent.screen.prefs.getInt("uads", 2) == 1 && !parent.screen.adShown &&
                    UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) {
                AlertDialog.Builder alert = new AlertDialog.Builder(parent.screen);
                alert.setTitle("Need Life?");
                // Not cancelable, so the user must pick one of the two buttons.
                alert.setCancelable(false);
                alert.setMessage("Get an extra life by watching video advertisement");

                alert.setPositiveButton("Watch Ad", new WatchAdListener(this));

                alert.setNegativeButton("End Game", new EndGameListener(this));
                alert.show();
            } else {
                parent.screen.finishWithResult();
            }
        }
    }
}
