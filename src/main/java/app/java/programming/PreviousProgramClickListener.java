/*
 * Moves the program screen back by one: plays the click sound if enabled, may show an
 * interstitial, lowers programId, starts a display task for it, then advances and saves the ad
 * counter.
 */
package app.java.programming;

import android.content.SharedPreferences;
import android.view.View;

class PreviousProgramClickListener implements android.view.View.OnClickListener {
    final Programs programs;

    PreviousProgramClickListener(Programs programs)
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
            programs.programId = programs.programId - 1;
            new ProgramDisplayTask(programs).execute(new Integer[] { programs.programId });
            SharedPreferences.Editor editor = programs.userPrefs.edit();
            // Counts forward even on a backward step; from 5 the counter wraps to 0, and reaching
            // 5 makes the display task preload an ad for the next click.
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
