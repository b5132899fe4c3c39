/*
 * Robolectric tests drive the launcher splash screen and the main menu activity. They check which
 * screen each control opens, which dialogs appear on back press and on launch, and how the launch
 * counters kept in preferences change. Every test starts from setUp. openMain writes the rateapp,
 * moreapp and ad counters before building the activity, so those seeds decide which dialog or ad
 * turn comes up, and count reads the counters back afterwards. Started screens are checked through
 * resolve, which maps an intent to the activity class the manifest picks, so implicit action
 * intents are covered as well as explicit ones.
 */
package app.java.programming;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainMenuTest {
    /**
     * These are prefixes only: assertPage checks that a view intent's data starts with one of
     * them, so whatever follows is not pinned.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/dev?id=";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The second argument is true here; promptsMoreAppsDialogWithNetworkAndNoneOffline
        // switches it to false to get the case where no dialog appears.
        Host.setUp(context, true);
    }

    @Test
    public void startOpensMainMenuAfterSplash() throws Exception {
        // Builds the intent the launcher would send, so resolve finds the splash activity through
        // the manifest rather than through a class named in the test.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityController<? extends Activity> splash =
                Robolectric.buildActivity(resolve(launch), launch).setup();
        // Nothing is started right after setup; the next screen only appears once queued
        // main-looper work runs, and waitForStarted drives that work.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        Intent next = waitForStarted(splash.get());
        assertEquals("ab.java.programming.MAINACTIVITY", next.getAction());
        assertEquals(MainActivity.class, resolve(next));
        // Once paused, the splash must be finishing, so it is not left under the main menu.
        splash.pause();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void mainMenuTapPlaysSoundAnimatesAndOpensScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        String[] titles =
            {"Tutorial", "Programs", "Important Questions", "Quiz", "Settings", "Share"};
        Class<?>[] screens = {Tutorial_list.class, Programs_list.class, Questions.class,
            GamePage.class, Settings.class, Share_app.class};
        // The adapter must hold exactly these six entries in this order, because each position
        // indexes both arrays.
        assertEquals(titles.length, grid.getAdapter().getCount());
        Intent opened = null;
        for (int position = 0; position < titles.length; position++) {
            View item = grid.getAdapter().getView(position, null, grid);
            assertEquals(titles[position],
                    ((TextView) item.findViewById(R.id.grid_text)).getText().toString());
            // Forcing the player to PAUSED before each click means isPlaying afterwards can only
            // be true if the click started playback again.
            shadowOf(main.clickSound).setState(ShadowMediaPlayer.State.PAUSED);
            grid.performItemClick(item, position, grid.getAdapter().getItemId(position));
            assertTrue(main.clickSound.isPlaying());
            opened = waitForStarted(main);
            assertTrue(shadowOf(item).getAnimations().get(0) instanceof ScaleAnimation);
            assertEquals(screens[position], resolve(opened));
        }
        // After the loop, opened holds the intent from the last cell, Share, which must carry
        // send=share.
        assertEquals("share", opened.getStringExtra("send"));
        // Passing the position-0 view as convertView checks recycling: the reused view must be
        // rebound to the text of position 1.
        View recycled = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals("Programs",
                ((TextView) recycled.findViewById(R.id.grid_text)).getText().toString());
        // A file in the app's files directory must still exist after an adapter with one image for
        // six titles renders position 1.
        File kept = new File(context.getFilesDir(), "kept");
        assertTrue(kept.createNewFile());
        new GridAdapter(main, titles, new int[] {R.drawable.tutorial}).getView(1, null, grid);
        assertTrue(kept.exists());
    }

    @Test
    public void mainOptionsMenuOpensScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each menu item must be handled and must start the expected screen; feedback starts a
        // store view intent rather than an activity class.
        assertEquals(Aboutus.class, resolve(clickMenu(main, R.id.aboutus)));
        assertPage(STORE_PAGE, clickMenu(main, R.id.feedback));
        Intent share = clickMenu(main, R.id.share_app);
        assertEquals(Share_app.class, resolve(share));
        assertEquals("share", share.getStringExtra("send"));
        assertEquals(Settings.class, resolve(clickMenu(main, R.id.settings)));
    }

    @Test
    public void exitDialogOnBackExitsCancelsOrShowsMoreApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counter is read first, so the neutral button can be shown to add exactly one to it.
        int moreApps = count("moreapp");
        pressBack(main);
        // On the exit dialog the neutral button opens the developer page.
        assertEquals("Exit?", clickLatestDialog(BUTTON_NEUTRAL));
        assertPage(DEVELOPER_PAGE, shadowOf(main).getNextStartedActivity());
        assertEquals(moreApps + 1, count("moreapp"));
        pressBack(main);
        // Negative cancels: the dialog closes and the activity keeps running.
        clickLatestDialog(BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(main.isFinishing());
        // Keys other than back are not consumed by onKeyDown.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        pressBack(main);
        clickLatestDialog(BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void promptsRateDialogOnItsTurnWithNetwork() {
        // Rate and No are each tried on a fresh activity seeded with rateapp 3; both store 6, but
        // only Rate starts the store page.
        for (int button : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
            MainActivity main = openMain(3, 5, 0).get();
            assertEquals("Rate this app", clickLatestDialog(button));
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(button == BUTTON_POSITIVE,
                    store != null && store.getDataString().startsWith(STORE_PAGE));
            assertEquals(6, count("rateapp"));
        }
        // Later, the neutral button, leaves rateAppCount at 5 inside the activity while the stored
        // counter becomes 4.
        MainActivity later = openMain(3, 5, 0).get();
        clickLatestDialog(BUTTON_NEUTRAL);
        assertEquals(5, later.rateAppCount);
        assertEquals(4, count("rateapp"));
        // Rated (6) stays; 4 wraps to 0.
        openMain(6, 5, 0);
        assertEquals(6, count("rateapp"));
        openMain(4, 5, 0);
        assertEquals(0, count("rateapp"));
    }

    @Test
    public void promptsMoreAppsDialogWithNetworkAndNoneOffline() {
        // With false passed, even seeds that otherwise bring up a dialog (rateapp 3, moreapp 19)
        // produce none.
        Host.setUp(context, false);
        openMain(3, 19, 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Host.setUp(context, true);
        // rateapp 0 keeps the rate dialog away, so the latest dialog is the more-apps one;
        // accepting it opens the developer page and the stored counter then reads 1.
        MainActivity main = openMain(0, 19, 0).get();
        assertEquals("See more Apps?", clickLatestDialog(BUTTON_POSITIVE));
        assertPage(DEVELOPER_PAGE, shadowOf(main).getNextStartedActivity());
        assertEquals(1, count("moreapp"));
    }

    @Test
    public void promptsInterstitialOnItsAdTurn() {
        // Default 3 cycles to 0: no ad is loaded when leaving.
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, count("ad"));
        main.pause();
        assertFalse(main.get().interstitialAd.isLoaded());
        // Seeding ad 2 makes this opening store 3; on that turn the pause leaves a loaded
        // interstitial, and after resume isLoaded is false again.
        main = openMain(0, 5, 2);
        assertEquals(3, count("ad"));
        main.pause();
        assertTrue(main.get().interstitialAd.isLoaded());
        main.resume();
        assertFalse(main.get().interstitialAd.isLoaded());
    }

    /**
     * Commits synchronously before the build so onCreate sees the seeded counters; every call
     * builds a fresh activity.
     */
    private ActivityController<MainActivity> openMain(int rateApp, int moreApp, int ad) {
        prefs().edit().putInt("rateapp", rateApp).putInt("moreapp", moreApp).putInt("ad", ad)
                .commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Absent keys read as -1, which no assertion expects, so a missing write shows up as a
     * mismatch.
     */
    private int count(String key) {
        return prefs().getInt(key, -1);
    }

    private static void assertPage(String page, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith(page));
    }

    /**
     * Builds a new preferences object on every call over my_user_prefs.xml;
     * TutorialsAndProgramsTest.counters uses the same construction.
     */
    private SharedPreferences prefs() {
        return new com.a.a(context, String.valueOf(R.string.app_name), "my_user_prefs.xml");
    }

    /**
     * Calls onKeyDown directly, so the activity's own back handling runs without dispatch through
     * the view hierarchy.
     */
    private static void pressBack(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Acts on the most recently created dialog, so the caller must bring it up first. Idling runs
     * the work the click posts, and the title is returned so the caller can check which dialog it
     * was.
     */
    private static String clickLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(dialog).getTitle().toString();
    }

    /**
     * Fails if the activity did not handle the item; returns null when the item started nothing.
     */
    private static Intent clickMenu(Activity activity, int id) {
        assertTrue(shadowOf(activity).clickMenuItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 seconds, idling the main looper each round so
     * delayed starts can run. It returns null if nothing started in time, then idles once more so
     * work queued with the start also runs.
     */
    static Intent waitForStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** The activity class the app's manifest resolves the intent to. */
    static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
        // resolveActivity returns null when nothing in the manifest matches, which ends in a
        // NullPointerException here instead of a class.
        return Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name).asSubclass(Activity.class);
    }
}
