/*
 * Advances the program screen by one: plays the click sound if enabled, may show an interstitial,
 * raises programId, starts a display task for it, then advances and saves the ad counter.
 */
package app.java.programming;

import android.content.SharedPreferences;
import android.view.View;

class NextProgramClickListener implements android.view.View.OnClickListener {
    final Programs programs;

    NextProgramClickListener(Programs programs)
    {
        this.programs = programs;
    }

    public void onClick(View view)
    {
        try
        {
            if (programs.soundEnabled)
            {
                programs.clickSound.start();
            }
            if (programs.adCounter == 5 && programs.interstitialAd.isLoaded())
            {
                programs.interstitialAd.show();
            }
            programs.programId = programs.programId + 1;
            new ProgramDisplayTask(programs).execute(new Integer[] { programs.programId });
            SharedPreferences.Editor editor = programs.userPrefs.edit();
            // The counter runs 0 to 5 and wraps; at 4 it becomes 5 here, the display task
            // finishing later loads an ad, and the next click shows it.
            programs.adCounter = programs.adCounter + 1;
            if (programs.adCounter >= 6)
            {
                programs.adCounter = 0;
            }
            editor.putInt("ad", programs.adCounter);
            editor.apply();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
