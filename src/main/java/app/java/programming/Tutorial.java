/*
 * Shows one tutorial note with next and previous buttons and a share menu. It works like the
 * program screen but takes the "note" extra and shows no output card. It shares the same "ad"
 * counter in the same preference file, so program and tutorial openings advance one common count
 * toward the ad. The interstitial is shown on pause and reloaded on resume only while the counter
 * is 3. Font size is applied to the description alone, and both it and the sound flag are
 * refreshed in onResume.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Tutorial extends android.support.v7.a.u {

    TextView titleText;
    TextView descText;

    SharedPreferences adPrefs;

    FloatingActionButton nextButton;
    FloatingActionButton prevButton;

    int adCounter;
    int tutorialId;

    MediaPlayer clickSound;
    boolean soundEnabled;
    private SharedPreferences prefs;

    Float fontSize;

    InterstitialAd interstitialAd;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_display);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        c().a(true);

        titleText = (TextView) findViewById(R.id.title_tv);
        descText = (TextView) findViewById(R.id.desc_tv);
        nextButton = (FloatingActionButton) findViewById(R.id.next_fab);
        prevButton = (FloatingActionButton) findViewById(R.id.prev_fab);
        // Same file and key as the program screen, so opening either kind of screen moves the
        // shared counter.
        adPrefs = new com.a.a(this.getBaseContext(), String.valueOf(R.string.app_name),
                "my_user_prefs.xml");

        // Load the note named in the intent
        Intent i = getIntent();
        // Launchers must pass the note name under the "note" extra; getExtras() is used with no
        // null check.
        new TutorialLoadTask(this).execute(new String[] { i.getExtras().getString("note") });

        // SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The font setting is a string, for example "20" gives 20.0f, and it defaults to 16.
        fontSize = Float.parseFloat(prefs.getString("Select Font Size", "16"));

        // Create new click sound instance for each Tutorial instance
        clickSound = MediaPlayer.create(this, R.raw.click);
        soundEnabled = prefs.getBoolean("sound", true);

        SharedPreferences.Editor editor = adPrefs.edit();
        // Default 3 wraps to 0 on first use. A stored 2 becomes 3, which makes onPause show an ad
        // and onResume reload one.
        adCounter = adPrefs.getInt("ad", 3);
        adCounter++;
        if (adCounter >= 4) {
            adCounter = 0;
        }
        editor.putInt("ad", adCounter);
        editor.apply();

        // Both listeners receive this activity so they can act on the current note.
        nextButton.setOnClickListener(new NextTutorialClickListener(this));
        prevButton.setOnClickListener(new PreviousTutorialClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    private void showAd() {

        // If the ad has not loaded yet, the chance is skipped and nothing is queued.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater;
        boolean b = true;
        try {
            inflater = getMenuInflater();

            inflater.inflate(R.menu.settingmenu, menu);

            // Show the share menu on this screen
            if (menu != null) {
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
        int id = item.getItemId();
        Intent intent;

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.settings:
                intent = new Intent(this, Settings.class);

                startActivity(intent);
                break;
            case R.id.share_menu:
                try {
                    // Share the tutorial
                    Intent share = new Intent(this, Share_app.class);
                    // The shared text joins the title and description with blank lines and a fixed
                    // closing line; there is no output part here.
                    String s = "\n\n" + titleText.getText().toString() + "\n\n" +
                            descText.getText().toString() + "\n\nDownload for more knowledge";
                    share.putExtra("send", s);
                    startActivity(share);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // Returns true for every item, including unhandled ids.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only screens opened while the shared counter is 3 show an ad.
        if (adCounter == 3) {
            showAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check for sound settings
        soundEnabled = prefs.getBoolean("sound", true);

        // Reloading on resume lets this same screen show another ad on its next pause.
        if (adCounter == 3) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }

        fontSize = Float.parseFloat(prefs.getString("Select Font Size", "16"));
        // Only the description follows the font setting; the title keeps its layout size.
        descText.setTextSize(fontSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The click player is released with its screen.
        if (clickSound != null)
            clickSound.release();
    }
}
