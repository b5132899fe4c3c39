/*
 * Robolectric tests cover the tutorial index, the filtered program list, the tutorial and program
 * pages, and DatabaseHelper lookups. On the pages they check next and previous, font size, sharing
 * and interstitial ad counting. Expected content comes from query, which reads its own copy of the
 * bundled java.sqlite asset, so what the app shows is compared against raw table rows. Screens
 * fill in their content asynchronously, so open, checkWalk and the list test wait through await,
 * which idles the main looper between polls. checkAdCycle seeds the ad counter through counters
 * before each opening and reads it back after each step.
 */
package app.java.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TutorialsAndProgramsTest {
    /**
     * These are the six backgrounds a chapter circle may use, and the only values
     * ThemeSelector.next may return.
     */
    private static final List<Integer> CIRCLES = Arrays.asList(R.drawable.teal, R.drawable.pink,
            R.drawable.orange, R.drawable.green, R.drawable.blue, R.drawable.purple);

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        Host.setUp(application, false);
    }

    @Test
    public void tutorialIndexNumbersChaptersAndOpensSubtopic() {
        Tutorial_list activity = Robolectric.buildActivity(Tutorial_list.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // There are thirteen chapters, and each circle shows its 1-based number, so group 0 shows
        // 1.
        assertEquals(13, adapter.getGroupCount());
        for (int group = 0; group < 13; group++) {
            View row = adapter.getGroupView(group, false, null, list);
            TextView circle = row.findViewById(R.id.circle);
            assertEquals(String.valueOf(group + 1), circle.getText().toString());
            assertEquals(View.VISIBLE, circle.getVisibility());
            assertTrue(CIRCLES.contains(
                    shadowOf(circle.getBackground()).getCreatedFromResId()));
            // Tapping a header expands it; every child label must then carry the chapter prefix,
            // so the children of group 4 start with "5.".
            tap(list, ExpandableListView.getPackedPositionForGroup(group));
            assertTrue(list.isGroupExpanded(group));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                TextView label = adapter.getChildView(group, child, false, null, list)
                        .findViewById(R.id.prod_data);
                assertTrue(label.getText().toString().startsWith((group + 1) + "."));
            }
        }
        // Packed child (4, 2) is the third topic of chapter 5, hence the 5.3 title passed in the
        // note extra.
        tap(list, ExpandableListView.getPackedPositionForChild(4, 2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), intent.getComponent().getClassName());
        assertEquals("5.3 While loop", intent.getStringExtra("note"));
    }

    @Test
    public void themeSelectorNeverRepeatsLastTwoPicks() {
        // Two warm-up picks fill the window; across 300 draws each later pick must differ from
        // both of the two picks before it.
        int before = ThemeSelector.next();
        int last = ThemeSelector.next();
        for (int i = 0; i < 300; i++) {
            int pick = ThemeSelector.next();
            assertTrue(CIRCLES.contains(pick));
            assertNotEquals(last, pick);
            assertNotEquals(before, pick);
            before = last;
            last = pick;
        }
    }

    @Test
    public void tutorialPageShowsRowAtFontSizeAndShares() {
        // Row 15 is the 5.3 While loop entry; tutorial rows have no output column, so the output
        // card must be hidden.
        String[] row = query("SELECT name, desc FROM tutorial WHERE _id = 15").get(0);
        Activity tutorial = checkPage(Tutorial.class, "note", "5.3 While loop", row);
        assertEquals(View.GONE, tutorial.findViewById(R.id.output_card).getVisibility());
    }

    @Test
    public void tutorialNextPreviousWalkRowsAndHideAtEnds() {
        checkWalk(Tutorial.class, "note", "tutorial");
    }

    @Test
    public void programListFiltersAndOpensFilteredProgram() {
        ActivityController<Programs_list> controller =
                Robolectric.buildActivity(Programs_list.class).setup();
        Programs_list activity = controller.get();
        ListView list = activity.findViewById(R.id.listView);
        // The adapter is set only after loading, so the test waits for it before reading items.
        await(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (String[] row : query("SELECT name FROM program ORDER BY _id")) {
            names.add(row[0]);
        }
        // Unfiltered, the list shows every program name in _id order.
        assertEquals(names, items(list));
        // The query Search narrows the list to the two search programs, in table order.
        activity.searchView.setQuery("Search", false);
        await(() -> list.getAdapter().getCount() < names.size());
        assertEquals(Arrays.asList("Linear Search", "Binary Search"), items(list));
        // Position 1 of the filtered list is Binary Search, so the click must open it by name, not
        // by its place in the full table.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Programs.class.getName(), intent.getComponent().getClassName());
        assertEquals("Binary Search", intent.getStringExtra("program"));
    }

    @Test
    public void programPageShowsCodeAndOutputAtFontSizeAndShares() {
        // Row 25 is Binary Search; program rows add an output column, which the page shows in a
        // visible output card.
        String[] row = query("SELECT name, desc, output FROM program WHERE _id = 25").get(0);
        Activity programs = checkPage(Programs.class, "program", "Binary Search", row);
        assertEquals(View.VISIBLE, programs.findViewById(R.id.output_card).getVisibility());
    }

    @Test
    public void programNextPreviousWalkRowsAndHideAtEnds() {
        checkWalk(Programs.class, "program", "program");
    }

    @Test
    public void adCycleOnOpeningAndOnNextPrevious() {
        checkAdCycle(Tutorial.class, "note", "1.1 Introduction");
        checkAdCycle(Programs.class, "program", "Hello World");
    }

    @Test
    public void floatingButtonsHideOnScrollDownAndShowOnScrollUp() {
        Activity tutorial = open(Tutorial.class, "note", "5.3 While loop").get();
        View next = tutorial.findViewById(R.id.next_fab);
        View previous = tutorial.findViewById(R.id.prev_fab);
        assertEquals(View.VISIBLE, next.getVisibility());
        // A downward nested scroll of 50 hides both floating buttons; scrolling back up shows them
        // again at full opacity.
        scroll(tutorial, 50);
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, previous.getVisibility());
        scroll(tutorial, -50);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(1f, next.getAlpha(), 0.01f);
    }

    @Test
    public void databaseHelperLookupsOnAsset() {
        DatabaseHelper helper = new DatabaseHelper(application);
        helper.ensureDatabase();
        assertEquals(58, helper.getIdByName("13.6 Directory", "tutorial"));
        // The partial name Binary is expected to find row 25, whose full name is Binary Search.
        assertEquals(25, helper.getIdByName("Binary", "program"));
        assertEquals(query("SELECT max(_id) FROM tutorial").get(0)[0],
                String.valueOf(helper.getMaxId("tutorial")));
        assertEquals("Binary Search", row(helper.getRowById("program", 25), "name"));
        int questions = Integer.parseInt(query("SELECT count(*) FROM javaquiz").get(0)[0]);
        assertTrue(questions > 50);
        // The table holds more than 50 questions; two draws of 50 must each have distinct ids and
        // must differ from each other.
        List<String> first = quizIds(helper.getRandomQuestions());
        List<String> second = quizIds(helper.getRandomQuestions());
        assertEquals(50, first.size());
        assertEquals(50, new HashSet<>(first).size());
        assertNotEquals(first, second);
    }

    /**
     * Sets the Select Font Size preference to 20 before opening, so the description, and the
     * output when present, must measure 20 sp in pixels. row holds name, HTML description and, for
     * programs, output. The description is compared as the text Html.fromHtml yields, and the
     * share intent's send extra must contain every column.
     */
    private Activity checkPage(Class<? extends Activity> screen, String key, String name,
            String[] row) {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putString("Select Font Size", "20").commit();
        Activity activity = open(screen, key, name).get();
        assertEquals(row[0], text(activity, R.id.title_tv));
        assertEquals(Html.fromHtml(row[1]).toString(), text(activity, R.id.desc_tv));
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                application.getResources().getDisplayMetrics());
        assertEquals(size, ((TextView) activity.findViewById(R.id.desc_tv)).getTextSize(), 0.01f);
        // Only program rows have a third column.
        if (row.length > 2) {
            assertEquals(row[2], text(activity, R.id.output_tv));
            assertEquals(size, ((TextView) activity.findViewById(R.id.output_tv)).getTextSize(),
                    0.01f);
        }
        assertTrue(shadowOf(activity).clickMenuItem(R.id.share_menu));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_app.class.getName(), share.getComponent().getClassName());
        String sent = share.getStringExtra("send");
        for (int i = 0; i < row.length; i++) {
            assertTrue(sent.contains(i == 1 ? Html.fromHtml(row[1]).toString() : row[i]));
        }
        return activity;
    }

    private void checkWalk(Class<? extends Activity> screen, String key, String table) {
        // All names in _id order; the first page hides previous, the last page hides next, and
        // each click must move the title to the neighbouring row.
        List<String[]> rows = query("SELECT name FROM " + table + " ORDER BY _id");
        Activity first = open(screen, key, rows.get(0)[0]).get();
        View next = first.findViewById(R.id.next_fab);
        View previous = first.findViewById(R.id.prev_fab);
        assertEquals(View.GONE, previous.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        await(() -> rows.get(1)[0].equals(text(first, R.id.title_tv)));
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        await(() -> rows.get(0)[0].equals(text(first, R.id.title_tv)));
        assertEquals(View.GONE, previous.getVisibility());
        Activity last = open(screen, key, rows.get(rows.size() - 1)[0]).get();
        assertEquals(View.GONE, last.findViewById(R.id.next_fab).getVisibility());
        last.findViewById(R.id.prev_fab).performClick();
        await(() -> rows.get(rows.size() - 2)[0].equals(text(last, R.id.title_tv)));
        assertEquals(View.VISIBLE, last.findViewById(R.id.next_fab).getVisibility());
    }

    private void checkAdCycle(Class<? extends Activity> screen, String key, String name) {
        SharedPreferences counters = counters();
        // Seeding 2 makes this opening store 3; on that opening no ad is loaded after the pause,
        // but one is loaded after the resume.
        counters.edit().putInt("ad", 2).commit();
        ActivityController<? extends Activity> controller = open(screen, key, name);
        Activity activity = controller.get();
        InterstitialAd ad = activity instanceof Tutorial ? ((Tutorial) activity).interstitialAd
                : ((Programs) activity).interstitialAd;
        assertEquals(3, counters.getInt("ad", -1));
        controller.pause();
        assertFalse("shown on the fourth opening", ad.isLoaded());
        controller.resume();
        assertTrue(ad.isLoaded());
        View next = activity.findViewById(R.id.next_fab);
        // Clicks count 0..5: the display at 5 loads the ad, the click after shows it.
        int[] counts = {4, 5, 0, 1, 2, 3, 4, 5};
        // loaded stays true at counts 4 and 5 because the ad loaded on resume is not shown until
        // the click that wraps the counter to 0.
        boolean[] loaded = {true, true, false, false, false, false, false, true};
        for (int i = 0; i < counts.length; i++) {
            String title = text(activity, R.id.title_tv);
            (i == 3 ? activity.findViewById(R.id.prev_fab) : next).performClick();
            await(() -> !title.equals(text(activity, R.id.title_tv)));
            assertEquals(counts[i], counters.getInt("ad", -1));
            assertEquals("after click " + i, loaded[i], ad.isLoaded());
        }
        // On opening the counter wraps after 3, while clicks wrap after 5, so a seeded 3 becomes
        // 0.
        counters.edit().putInt("ad", 3).commit();
        open(screen, key, name);
        assertEquals(0, counters.getInt("ad", -1));
    }

    /**
     * Puts the row name in the intent under key and waits until the title is filled, which shows
     * the row was loaded.
     */
    private ActivityController<? extends Activity> open(Class<? extends Activity> screen,
            String key, String name) {
        Intent intent = new Intent(application, screen).putExtra(key, name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, intent).setup();
        await(() -> text(controller.get(), R.id.title_tv).length() > 0);
        return controller;
    }

    /**
     * Uses the same construction as StartAndMainMenuTest.prefs, so the counters read here are the
     * ones the activities change.
     */
    private SharedPreferences counters() {
        return new com.a.a(application, String.valueOf(R.string.app_name), "my_user_prefs.xml");
    }

    /**
     * Drives a nested scroll on the page's ScrollView, where a positive dy means downward. Idling
     * for a second lets the visibility changes settle before the caller checks them.
     */
    private static void scroll(Activity activity, int dy) {
        ScrollView scrollView = activity.findViewById(R.id.scroll);
        assertTrue(scrollView.startNestedScroll(View.SCROLL_AXIS_VERTICAL));
        scrollView.dispatchNestedScroll(0, dy, 0, 0, null);
        scrollView.stopNestedScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * On an ExpandableListView, performItemClick takes a flat position, so the packed group or
     * child position is converted first; no view is passed.
     */
    private static void tap(ExpandableListView list, long packedPosition) {
        int position = list.getFlatListPosition(packedPosition);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((String) list.getAdapter().getItem(i));
        }
        return items;
    }

    private static String row(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Collects the _id of every row the cursor returns, starting from the first.
     */
    private static List<String> quizIds(Cursor cursor) {
        List<String> ids = new ArrayList<>();
        for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) {
            ids.add(row(cursor, "_id"));
        }
        return ids;
    }

    /** Reads the bundled asset through a copy of its own, not through the app's helper. */
    private List<String[]> query(String sql) {
        // Every call overwrites expected.sqlite in the cache directory. Each column is read with
        // getString, so numbers come back as text, as the max(_id) comparison expects.
        File file = new File(application.getCacheDir(), "expected.sqlite");
        try (InputStream asset = application.getAssets().open("java.sqlite")) {
            Files.copy(asset, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Opened read-only, and closed in finally even when the query throws.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        } finally {
            database.close();
        }
        return rows;
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 seconds. The condition is checked before each sleep,
     * so an already-true condition returns at once, and each round idles the main looper so
     * results posted back from loading get applied.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
