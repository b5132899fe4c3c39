/*
 * Runs about a second after an answer is scored. It clears the option colours and selection, then
 * either moves to the next question or, with no lives left, offers a rewarded video or ends the
 * game.
 */
package app.java.programming;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.unity3d.ads.android.UnityAds;

class LifeCheckRunnable implements Runnable {
    final AnswerClickListener answerListener;

    LifeCheckRunnable(AnswerClickListener answerListener) {
        this.answerListener = answerListener;
    }

    @Override
    public void run() {
        // Passing each button's own id lets setOptionColor reset all four to transparent, clearing
        // the green and red marks.
        answerListener.setOptionColor(answerListener.screen.option1Button.getId(), Color.TRANSPARENT);
        answerListener.setOptionColor(answerListener.screen.option2Button.getId(), Color.TRANSPARENT);
        answerListener.setOptionColor(answerListener.screen.option3Button.getId(), Color.TRANSPARENT);
        answerListener.setOptionColor(answerListener.screen.option4Button.getId(), Color.TRANSPARENT);

        answerListener.screen.optionsGroup.clearCheck();

        // 5 is the default life count when none is stored.
        if (answerListener.screen.prefs.getInt("lifes", 5) > 0) {

            answerListener.screen.loadNextQuestion();
            // Submit is turned back on only on this branch; with no lives it stays off unless the
            // player chooses the ad.
            answerListener.screen.submitButton.setClickable(true);

        } else {
            // Offering the ad needs uads set to 1 (the default 2 does not qualify), no ad shown
            // yet on this screen, and a ready rewardedVideo zone. Otherwise the game ends at once.
            if (answerListener.screen.prefs.getInt("uads", 2) == 1 && !answerListener.screen.adShown &&
                    UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) {
                AlertDialog.Builder alert = new AlertDialog.Builder(answerListener.screen);
                alert.setTitle("Need Life?");
                // Not cancelable, so the player must press one of the two buttons.
                alert.setCancelable(false);
                alert.setMessage("Get an extra life by watching video advertisement");

                alert.setPositiveButton("Watch Ad", new WatchAdListener(this));

                alert.setNegativeButton("End Game", new EndGameListener(this));
                alert.show();
            } else {
                answerListener.screen.finishWithResult();
            }
        }
    }
}
