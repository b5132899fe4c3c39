/*
 * Shows one program screen with its title, description and output card, next and previous buttons,
 * and a share menu. onCreate starts ProgramLoadTask with the "program" extra from the launching
 * intent. It then advances a counter stored under "ad" in a separate preference file, wrapping it
 * through 0 to 3. While that counter is 3, onPause shows the interstitial if it has loaded and
 * onResume requests a fresh one. Font size and the sound flag come from the default preferences
 * and are read again in onResume, so changes made in Settings apply on return.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Programs extends android.support.v7.a.u {

    TextView titleText;
    TextView descText;
TextView outputText;
    Float fontSize;

    SharedPreferences userPrefs;

    FloatingActionButton nextButton;
    FloatingActionButton prevButton;

    int programId;
    int adCounter;

    SharedPreferences defaultPrefs;
    boolean soundEnabled;
    MediaPlayer clickSound;

    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_display);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        c().a(true);

        // Only this screen makes the output card visible; Tutorial inflates the same layout and
        // never touches it.
        findViewById(R.id.output_card).setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.title_tv);
        descText = (TextView) findViewById(R.id.desc_tv);
        outputText = (TextView)findViewById(R.id.output_tv);
        nextButton = (FloatingActionButton) findViewById(R.id.next_fab);

        prevButton = (FloatingActionButton) findViewById(R.id.prev_fab);

        // Load the program named in the intent
        Intent intent = getIntent();

        // Launchers must put the program name under the "program" extra, because getExtras() is
        // dereferenced with no null check.
        new ProgramLoadTask(this).execute(new String[] { intent.getExtras().getString("program") });

        // Show interstitial ad every 4 screens
        userPrefs = new com.a.a(this.getBaseContext(), String.valueOf(R.string.app_name),
                "my_user_prefs.xml");
        SharedPreferences.Editor editor = userPrefs.edit();
        // With no stored value, the default 3 becomes 4 and wraps to 0, so a first launch shows no
        // ad. A stored 2 becomes 3, and this screen then shows an ad when it pauses.
        adCounter = userPrefs.getInt("ad", 3);
        adCounter++;
        if (adCounter >= 4) {
            adCounter = 0;
        }
        editor.putInt("ad", adCounter);
        // The new count is written back at once, so the next screen opened continues the cycle
        // from here.
        editor.apply();

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The preference is held as a string, for example "18" becomes 18.0f. If nothing is
        // stored, 16 is used.
        fontSize = Float.parseFloat(defaultPrefs.getString("Select Font Size", "16"));

        // Each screen has its own player, and onDestroy releases it.
        clickSound = MediaPlayer.create(this, R.raw.click);
        soundEnabled = defaultPrefs.getBoolean("sound", true);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // Button click listeners
        assert nextButton != null;

        nextButton.setOnClickListener(new NextProgramClickListener(this));

        assert prevButton != null;

        prevButton.setOnClickListener(new PreviousProgramClickListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a screen opened while the counter is 3 shows an ad. An ad that has not finished
        // loading is skipped, not retried.
        if (adCounter == 3) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check for sound settings
        soundEnabled = defaultPrefs.getBoolean("sound", true);

        // The reload prepares another ad, so this same screen can show one again the next time it
        // pauses.
        if (adCounter == 3) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        // Only the description and output sizes follow the setting; the title keeps its layout
        // size.
        fontSize = Float.parseFloat(defaultPrefs.getString("Select Font Size", "16"));
        descText.setTextSize(fontSize);
outputText.setTextSize(fontSize);
        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false when inflation fails tells the framework not to display the menu.
        boolean b = true;
        try {
            MenuInflater inflater = getMenuInflater();

            inflater.inflate(R.menu.settingmenu, menu);

            // Show the share menu on this screen
            if (menu != null) {
                // The share item is turned on here and in Tutorial; Questions and Tutorial_list
                // inflate the same menu without this call.
                menu.findItem(R.id.share_menu).setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                Intent intent = new Intent(this, Settings.class);

                startActivity(intent);
                break;
            case R.id.share_menu:
                try{
                    // Share the program
                    Intent share = new Intent(this, Share_app.class);
                    // The shared text joins the title, description and output, each preceded by a
                    // blank line, followed by a fixed closing line.
                    String s = "\n\n" + titleText.getText().toString()
                            + "\n\n" + descText.getText().toString()
                            + "\n\n" + outputText.getText().toString()
                            + "\n\nDownload this app for more programs and tutorials";

                    share.putExtra("send", s);
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returns true for every item id, including ids not handled above.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The click player is released with its screen.
        if (clickSound != null)
            clickSound.release();
    }
}
