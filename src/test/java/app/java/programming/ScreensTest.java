/*
 * Checks the screens reached from the main menu grid and from Settings. Each test opens a screen
 * and reads the intent it started through the shadow. It resolves that intent to its class with
 * the helper shared with StartAndMainMenuTest, and where needed opens it with the same intent to
 * check its content. The host is online for every test.
 */
package app.java.programming;

import static app.java.programming.StartAndMainMenuTest.resolve;
import static app.java.programming.StartAndMainMenuTest.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The prefix shared by the rating, more-apps and invitation links; the tests match on it
     * instead of on full links.
     */
    private static final String STORE = "https://play.google.com/store/apps/";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Host.setUp(context, true);
    }

    @Test
    public void importantQuestionsPairEachQuestionWithItsAnswer() throws Exception {
        // Menu position 2 opens the questions screen; waitForStarted lets the menu's animation
        // thread start it before the intent is used.
        Activity questions = open(waitForStarted(tapMainMenu(2)));
        ExpandableListAdapter adapter = ((ExpandableListView) questions.findViewById(R.id.lvExp))
                .getExpandableListAdapter();
        // Question and answer assets are paired by line: line i of each file becomes group i and
        // that group's single child.
        String[] questionLines = readAsset("faq/questions.html").lines().toArray(String[]::new);
        String[] answerLines = readAsset("faq/answers.html").lines().toArray(String[]::new);
        assertEquals(questionLines.length, adapter.getGroupCount());
        for (int i = 0; i < questionLines.length; i++) {
            assertEquals(questionLines[i], adapter.getGroup(i));
            assertEquals(1, adapter.getChildrenCount(i));
            assertEquals(answerLines[i], adapter.getChild(i, 0));
        }
    }

    @Test
    public void settingsKeepSoundAndFontAndOpenSupportScreens() throws Exception {
        Settings settings = openSettings();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound");
        ListPreference fontSize = (ListPreference) settings.findPreference("Select Font Size");
        assertTrue(sound.isChecked());
        assertEquals("16", fontSize.getValue());
        // Opening the list and picking item 4 stores "20" under the font key in the default
        // preferences, replacing the default "16".
        fontSize.performClick(settings.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20", defaults.getString("Select Font Size", null));
        // Unchecking sound stores false, so the next main-menu tap plays no click.
        sound.performClick(settings.getPreferenceScreen());
        assertFalse(defaults.getBoolean("sound", true));
        // With sound off, a tap on the main menu plays no click.
        MainActivity main = tapMainMenu(0);
        assertFalse(main.clickSound.isPlaying());
        waitForStarted(main);
        // Rate-us and more-apps both view a store link. Bug and email open SendMail with a subject
        // naming the report kind, and sendapp passes "suggest" to Share_app.
        for (String key : new String[] {"rate_us", "moreapps"}) {
            Intent store = clickPreference(settings, key);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith(STORE));
        }
        for (String[] mail : new String[][] {{"bug", "Bug Report"}, {"email", "Feedback"}}) {
            Intent sendMail = clickPreference(settings, mail[0]);
            assertEquals(SendMail.class, resolve(sendMail));
            assertTrue(sendMail.getStringExtra("send").contains(mail[1]));
        }
        Intent suggest = clickPreference(settings, "sendapp");
        assertEquals(Share_app.class, resolve(suggest));
        assertEquals("suggest", suggest.getStringExtra("send"));
        assertEquals(References.class, resolve(clickPreference(settings, "ref")));
        assertEquals(Aboutus.class, resolve(clickPreference(settings, "about_us")));
    }

    @Test
    public void referencesShowTheReferencesAsset() throws Exception {
        Activity references = open(clickPreference(openSettings(), "ref"));
        assertEquals("References", text(references, R.id.title_tv));
        assertEquals(Html.fromHtml(readAsset("references.html")).toString(),
                text(references, R.id.desc_tv));
    }

    @Test
    public void aboutUsShowsTheAppDescription() throws Exception {
        Activity aboutUs = open(clickPreference(openSettings(), "about_us"));
        assertTrue(text(aboutUs, R.id.app_desc).contains("Application for Java"));
    }

    @Test
    public void shareSendsInvitationOrGivenText() throws Exception {
        // Both keywords turn into the invitation with the store details link, while any other
        // text, here "Score: 42", is shared as it is.
        for (String send : new String[] {"share", "suggest", "Score: 42"}) {
            Activity share =
                    open(new Intent("ab.java.programming.SHARE_APP").putExtra("send", send));
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual send intent as its EXTRA_INTENT.
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            String text = sent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(send.startsWith("Score") ? text.equals(send)
                    : text.contains(STORE + "details?id="));
            assertTrue(share.isFinishing());
        }
    }

    @Test
    public void mailSendsToDeveloperWithSubject() throws Exception {
        // The bug item's intent supplies the subject, so SendMail is checked against whatever text
        // Settings put in "send".
        Intent bugReport = clickPreference(openSettings(), "bug");
        Activity mail = open(bugReport);
        Intent sent = shadowOf(mail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto", sent.getData().getScheme());
        assertEquals(bugReport.getStringExtra("send"), sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.isFinishing());
    }

    private static MainActivity tapMainMenu(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        // A fresh item view from the adapter serves as the tapped cell, and performItemClick
        // passes it with the position to the grid's item listener.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return main;
    }

    private Settings openSettings() {
        // Builds Settings from the SETTINGS action intent and takes it through setup.
        return Robolectric.buildActivity(Settings.class, new Intent("ab.java.programming.SETTINGS"))
                .setup().get();
    }

    private static Intent clickPreference(Settings settings, String key) {
        // Clicks a preference by key and returns the activity it started, or null if it started
        // none.
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
        return shadowOf(settings).getNextStartedActivity();
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the intent to its activity class and opens it with that same intent, so the
        // extras reach onCreate.
        return Robolectric.buildActivity(resolve(intent), intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String readAsset(String name) throws Exception {
        // Reads an asset as UTF-8 text, so a screen can be compared against the file it shows.
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
