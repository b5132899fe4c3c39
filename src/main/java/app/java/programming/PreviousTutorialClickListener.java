/*
 * Moves the tutorial screen back one entry: optional click sound, an interstitial when the counter
 * is at 5 and loaded, then tutorialId drops and a display task shows it.
 */
package app.java.programming;

import android.content.SharedPreferences;
import android.view.View;

class PreviousTutorialClickListener implements View.OnClickListener {
	final Tutorial tutorial;

	PreviousTutorialClickListener(Tutorial tutorial) {
		this.tutorial = tutorial;
	}

	public void onClick(View view) {
		try {
			if (tutorial.soundEnabled)
				tutorial.clickSound.start();
			if (tutorial.adCounter == 5) {
				if (tutorial.interstitialAd.isLoaded())
					tutorial.interstitialAd.show();
			}
			tutorial.tutorialId = tutorial.tutorialId - 1;
			new TutorialDisplayTask(tutorial).execute(new Integer[] { tutorial.tutorialId });
			SharedPreferences.Editor editor = tutorial.adPrefs.edit();
			// Advanced after the task is started; the value wraps from 6 back to 0 and is saved
			// under the ad key.
			tutorial.adCounter = tutorial.adCounter + 1;
			if (tutorial.adCounter >= 6)
				tutorial.adCounter = 0;
			editor.putInt("ad", tutorial.adCounter);
			editor.apply();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
