/*
 * Shows the home menu as a grid of six titled icons and runs three launch counters kept in shared
 * preferences. Each onCreate advances the rate, more-apps and interstitial counters. onPause loads
 * an interstitial when the ad counter is 3. onResume shows at most one of the interstitial, a rate
 * dialog or a more-apps dialog, in that order of priority. Options menu items and the back and
 * menu keys open other screens or dialogs, whose buttons are handled by separate listener classes.
 */
package app.java.programming;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends android.support.v7.a.u {

    final String[] menuTitles={"Tutorial","Programs","Important Questions","Quiz","Settings","Share"};
    final int[] menuIcons={R.drawable.tutorial,R.drawable.program,R.drawable.questions,R.drawable.test,R.drawable.settings,R.drawable.share};
    GridAdapter menuAdapter;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    GridView gridView;
    MediaPlayer clickSound;
    InterstitialAd interstitialAd;
    /**
     * In-memory copies of the stored "rateapp", "moreapp" and "ad" counters as advanced in
     * onCreate. onResume compares them with 4, 0 and 3 to pick a prompt.
     */
    int rateAppCount,moreAppCount,adCount;
    boolean soundEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menuAdapter=new GridAdapter(this,menuTitles,menuIcons);
        gridView=(GridView)findViewById(R.id.grid);
        gridView.setAdapter(menuAdapter);
        //Load button click sound
        clickSound = MediaPlayer.create(this ,R.raw.click);
        //load shared preferences values for app setup
        prefs=new com.a.a(getBaseContext(),String.valueOf(R.string.app_name),"my_user_prefs.xml");
        rateAppCount=prefs.getInt("rateapp",0);
        moreAppCount=prefs.getInt("moreapp",0);
        //first measure rate app counts
        if(rateAppCount<5){
            // From the default 0, stored values cycle 1, 2, 3, 4, 0, so the rate dialog is
            // eligible in one launch out of five. A stored value of 5 or more skips this block and
            // stays fixed.
            rateAppCount++;//increment the rate count
            if(rateAppCount==5)
                rateAppCount=0;
            prefsEditor=prefs.edit();
            prefsEditor.putInt("rateapp",rateAppCount);
            prefsEditor.apply();
        }
        //iterate the promo ads increment
        moreAppCount++;
        // Example: a stored 19 becomes 20 and wraps to 0, which makes onResume offer the more-apps
        // dialog; values run 1 to 19 then 0.
        if(moreAppCount>=20)
            moreAppCount=0;
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt("moreapp",moreAppCount);
        editor.apply();
        //iterate ad count
        adCount=prefs.getInt("ad",3);
        adCount++;
        if(adCount>=4)//cycle the ad count through 0..3
            adCount=0;
        editor.putInt("ad",adCount);
        editor.apply();
        interstitialAd = new InterstitialAd(this);//interstitial ad for this app
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        //handle menu button click
        gridView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainmenu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean started=true;
        int itemId=item.getItemId();
        if (itemId == R.id.aboutus) {
            // Screens are reached through custom action strings, so each needs a matching intent
            // filter, or startActivity throws ActivityNotFoundException.
            startActivity(new Intent("ab.java.programming.ABOUTUS"));
        }
        else if(itemId == R.id.feedback){
            try{
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=ab.java.programming")));
            }
            catch(ActivityNotFoundException ae){
                // When no installed app can open the store page, the error is printed and the tap
                // does nothing else.
                ae.printStackTrace();
            }
        }
        else if(itemId==R.id.share_app){
            Intent shareIntent=new Intent("ab.java.programming.SHARE_APP");
            shareIntent.putExtra("send","share");
            startActivity(shareIntent);
        }
        else if(itemId==R.id.settings){
            startActivity(new Intent("ab.java.programming.SETTINGS"));
        }
        else {
            // Unlisted items go to the default handling, and its return value is passed on.
            started = super.onOptionsItemSelected(item);
        }
        return started;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK) {
            // The dialog is not cancelable, so neither back nor a touch outside closes it; one of
            // its three buttons must be pressed.
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher).setCancelable(false);
            builder.setTitle("Exit?").setMessage("Do you really want to exit?");
            builder.setPositiveButton("Exit", new ExitDialogListener(this));
            builder.setNegativeButton("Cancel",new DismissDialogListener(this));
            builder.setNeutralButton("More apps", new MoreAppsListener(this));
            builder.setCancelable(false);
            // A failure to show the dialog is printed and swallowed, so the key still counts as
            // handled.
            try
            {
                builder.create().show();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        else if(keyCode==KeyEvent.KEYCODE_MENU)
            openOptionsMenu();
        else
            return super.onKeyDown(keyCode, event);
        // Back and Menu are reported as handled; other keys get the default handling above.
        return true;
    }
    //Load the interstitial ad when its turn has come
    @Override
    protected void onPause(){
        super.onPause();
        // Loading starts when leaving the screen on an ad-turn launch, so the ad can be ready by
        // the next onResume; other launches make no request.
        if(adCount==3) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the adapter again makes the grid rebuild its item views each time the screen
        // returns.
        gridView.setAdapter(menuAdapter);
        // At most one prompt per resume: a loaded interstitial wins, then the rate dialog at count
        // 4, then the more-apps dialog at count 0. Both dialogs also need a network connection.
        if(adCount==3 && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        else if(rateAppCount==4 && NetworkUtils.isNetworkAvailable(this)) {
            showRateDialog();
        }
        else if(moreAppCount==0 && NetworkUtils.isNetworkAvailable(this))
            showMoreAppsDialog();
        // Re-read on each resume, so a sound change made in Settings applies once the user comes
        // back.
        soundEnabled=PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("sound",true);
    }

    /**
     * Offers rate, already-rated and remind-later buttons, each handled by its own listener. Since
     * the dialog is not cancelable, one of them must be pressed.
     */
    private void showRateDialog(){
        AlertDialog.Builder rateAlertDialog=new AlertDialog.Builder(this);
        rateAlertDialog.setIcon(R.mipmap.ic_launcher);
        rateAlertDialog.setTitle("Rate this app");
        rateAlertDialog.setMessage("Do you wish to rate this app with 5 Stars?");
        rateAlertDialog.setPositiveButton("rate now",new RateAppListener(this));
        rateAlertDialog.setNegativeButton("Rated",new RateDismissListener(this));
        rateAlertDialog.setNeutralButton("Not now",new RateReminderListener(this));
        rateAlertDialog.setCancelable(false);
        try{
            rateAlertDialog.create().show();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Two buttons, each with its own listener. The positive one reuses MoreAppsListener, the same
     * handler as the exit dialog's neutral button.
     */
    private void showMoreAppsDialog(){
        AlertDialog.Builder moreAlertDialog=new AlertDialog.Builder(this);
        moreAlertDialog.setIcon(R.mipmap.ic_launcher);
        moreAlertDialog.setTitle("See more Apps?");
        moreAlertDialog.setMessage("Want to see some more interesting apps by developer?");
        moreAlertDialog.setPositiveButton("Lets see", new MoreAppsListener(this));
        moreAlertDialog.setNegativeButton("Later",new MoreAppsDismissListener(this));
        moreAlertDialog.setCancelable(false);
        try{
            moreAlertDialog.create().show();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The click player is released with its screen.
        if (clickSound != null)
            clickSound.release();
    }
}
