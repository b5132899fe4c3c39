/*
 * Exercises the quiz screen, the game hub and Play Games under Robolectric, with preferences as
 * the state the steps share. Each test builds GamePage and starts Gamescreen from its play button.
 * It then answers questions through the helpers and steps the paused main looper so delayed work
 * runs. Finally it checks stored preferences, dialogs and remote scores. The remote and
 * achievement helpers read Play Games back through load, which idles the looper until a result
 * callback has run.
 */
package app.java.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quiz, game hub and result, and Play Games through its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuizAndGamesTest {
    /**
     * The achievements whose steps follow the games-played count, each capped at its total steps,
     * as scoreAndEventsKeepTheLargerSide checks.
     */
    private static final String[] STEP_ACHIEVEMENTS = {"achievement_i_got_this",
        "achievement_knowing_the_basics", "achievement_lets_gear_up",
        "achievement_endure__survive", "achievement_master_of_unlocking"};
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test starts offline, so the hub stays signed out unless a test switches the host
        // online and signs a player in.
        Host.setUp(context, false);
    }

    @Test
    public void quizScoresCostsLivesOffersAdAndReturnsResult() throws Exception {
        // Setting the ad counter to 0 first makes this quiz the one that offers a life; starting
        // the quiz raises the counter to 1.
        prefs().edit().putInt("uads", 0).commit();
        GamePage page = Robolectric.buildActivity(GamePage.class).setup().get();
        Gamescreen screen = startQuiz(page);
        assertEquals(1, prefs().getInt("uads", -1));
        assertEquals("5 lifes", screen.lifeText.getText().toString());
        screen.submitButton.performClick();
        // Submitting with nothing checked is refused with a toast and costs neither a life nor a
        // point.
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast());
        answer(screen, true);
        afterOneSecond();
        // Two right answers in a row: the first scores 1 and the second scores 2 with the bonus
        // toast, so the total is 1 + 2 = 3 points.
        answer(screen, true);
        assertEquals("2x bonus points", ShadowToast.getTextOfLatestToast());
        assertEquals("3  points", screen.pointsText.getText().toString());
        afterOneSecond();
        int correctId = screen.correctOptionId;
        // A wrong answer costs a life, stored as 4, and colours the right option green and the
        // checked one red.
        int chosenId = answer(screen, false);
        assertEquals(4, prefs().getInt("lifes", -1));
        assertEquals(0xFF00FF00, backgroundColor(screen.findViewById(correctId)));
        assertEquals(0xFFFF0000, backgroundColor(screen.findViewById(chosenId)));
        afterOneSecond();
        // Four more misses bring the lives to 0. Because this quiz holds the ad turn, the "Need
        // Life?" offer appears instead of the quiz ending.
        for (int i = 0; i < 4; i++) {
            answer(screen, false);
            afterOneSecond();
        }
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Life?", shadowOf(offer).getTitle().toString());
        // Accepting the offer restores exactly one life and keeps the quiz running.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, prefs().getInt("lifes", -1));
        assertEquals("Last life", screen.lifeText.getText().toString());
        assertFalse(screen.isFinishing());
        // The next miss ends the quiz, and the same dialog object is still the latest, so no
        // second offer was made.
        answer(screen, false);
        afterOneSecond();
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result carries the final score 3 and the best streak 2, and GamePage then shows them
        // in its score dialog.
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("result", -1));
        assertEquals(2, result.getIntExtra("maxbonus", -1));
        shadowOf(page).receiveResult(screen.getIntent(), Activity.RESULT_OK, result);
        assertEquals("Score   3", dialogText(R.id.current_score));
    }

    @Test
    public void quizBackOrCancelAsksBeforeLeaving() throws Exception {
        Gamescreen screen = startQuiz(Robolectric.buildActivity(GamePage.class).setup().get());
        // The back key and the cancel button both raise the "Exit Quiz ?" prompt. Its negative
        // button only closes the prompt; its positive button finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Quiz ?", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(screen.isFinishing());
        screen.cancelButton.performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Quiz ?", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scoringStreakBonusAndNewSetAfterFiftyAnswers() throws Exception {
        Gamescreen screen = startQuiz(Robolectric.buildActivity(GamePage.class).setup().get());
        // Fifty right answers in a row score 1 + 2 + ... + 50 = 1275. The text check on the right
        // option also confirms that correctOptionId matches correctAnswer on every question.
        for (int answered = 1; answered <= 50; answered++) {
            TextView right = screen.findViewById(screen.correctOptionId);
            assertTrue(right.getText().toString().equalsIgnoreCase(screen.correctAnswer));
            answer(screen, true);
            // The 50th answer's one-second step is left pending, so the new set's loading can be
            // observed before it.
            if (answered < 50) {
                afterOneSecond();
            }
        }
        assertEquals("1275  points", screen.pointsText.getText().toString());
        assertEquals(49, screen.maxBonus);
        // After the 50th answer a fresh set loads behind a progress dialog and questionCount goes
        // back to 1; one second later questionCount is 2.
        assertEquals("Loading questions...",
                shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        waitFor(() -> screen.questionCount == 1);
        afterOneSecond();
        assertEquals(2, screen.questionCount);
        // A miss resets the streak, so the next right answers add 1 and then 2, giving 1276 and
        // 1278. maxBonus stays 49 because the new streak is shorter.
        answer(screen, false);
        afterOneSecond();
        answer(screen, true);
        assertEquals("1276  points", screen.pointsText.getText().toString());
        afterOneSecond();
        answer(screen, true);
        assertEquals("1278  points", screen.pointsText.getText().toString());
        assertEquals(49, screen.maxBonus);
    }

    @Test
    public void livesContinueThenEndOrOfferAdOnlyOnItsTurn() throws Exception {
        GamePage page = Robolectric.buildActivity(GamePage.class).setup().get();
        Gamescreen screen = startQuiz(page);
        // With no stored counter, the first quiz leaves it at 0, and that quiz ends without any
        // offer after five misses.
        assertEquals(0, prefs().getInt("uads", -1));
        for (int lives = 4; lives > 0; lives--) {
            answer(screen, false);
            // Submitting locks the button for the one-second feedback step, and the life text
            // counts down from "4 lifes" to "Last life".
            assertFalse(screen.submitButton.isClickable());
            afterOneSecond();
            assertTrue(screen.submitButton.isClickable());
            assertEquals(lives == 1 ? "Last life" : lives + " lifes",
                    screen.lifeText.getText().toString());
        }
        answer(screen, false);
        afterOneSecond();
        assertTrue(screen.isFinishing());
        // The second quiz takes the ad turn with the counter at 1; declining the offer finishes
        // with RESULT_OK, just as running out of lives does.
        screen = startQuiz(page);
        assertEquals(1, prefs().getInt("uads", -1));
        for (int i = 0; i < 5; i++) {
            answer(screen, false);
            afterOneSecond();
        }
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Life?", shadowOf(offer).getTitle().toString());
        assertFalse(screen.isFinishing());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void rotationKeepsLivesAndScore() throws Exception {
        GamePage page = Robolectric.buildActivity(GamePage.class).setup().get();
        ActivityController<Gamescreen> game =
                Robolectric.buildActivity(Gamescreen.class, playGame(page)).setup();
        Gamescreen screen = startQuiz(game);
        answer(screen, true);
        afterOneSecond();
        answer(screen, false);
        // Recreating the activity must keep both the lives, which live in preferences, and the
        // score of 1 from the single right answer on the new instance.
        game.recreate();
        assertEquals(4, prefs().getInt("lifes", -1));
        assertEquals(1, game.get().score);
    }

    @Test
    public void gameHubShowsResultAndItsButtons() {
        GamePage page = Robolectric.buildActivity(GamePage.class).setup().get();
        // "New User" is what the hub shows with no stored name. The hub is rebuilt after the
        // preferences are written because it reads them when created.
        assertEquals("New User", page.welcomeText.getText().toString());
        prefs().edit().putString("username", "Ada").putInt("score", 20)
                .putInt("gamesplayed", 2).putInt("maxbonus", 3).commit();
        page = Robolectric.buildActivity(GamePage.class).setup().get();
        assertEquals("Ada", page.welcomeText.getText().toString());
        assertEquals("Your score is\n\n20\npoints", page.scoreText.getText().toString());
        Intent game = playGame(page);
        // A result of 12 is below the best of 20, so Best stays 20; the game count goes from 2 to
        // 3, and maxbonus rises to the larger value, 4.
        shadowOf(page).receiveResult(game, Activity.RESULT_OK, result(12, 4));
        assertEquals("Score   12", dialogText(R.id.current_score));
        assertEquals("Best   20", dialogText(R.id.best_score));
        assertEquals(3, prefs().getInt("gamesplayed", -1));
        assertEquals(4, prefs().getInt("maxbonus", -1));
        // A score of 30 beats 20 and is stored, while the smaller bonus of 2 leaves maxbonus at 4.
        shadowOf(page).receiveResult(game, Activity.RESULT_OK, result(30, 2));
        assertEquals("Best   30", dialogText(R.id.best_score));
        assertEquals(30, prefs().getInt("score", -1));
        assertEquals(4, prefs().getInt("gamesplayed", -1));
        assertEquals(4, prefs().getInt("maxbonus", -1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's share button sends the score text through the share action. Achievements
        // and leaderboard need a signed-in player and are refused with a toast while offline.
        dialog.findViewById(R.id.share_friends).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("ab.java.programming.SHARE_APP", share.getAction());
        assertTrue(share.getStringExtra("send").startsWith("I scored 30 points"));
        dialog.findViewById(R.id.achievements).performClick();
        assertEquals("sign in required", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts ensures the second check sees the leaderboard's own toast and not
        // the one left by achievements.
        ShadowToast.reset();
        dialog.findViewById(R.id.leaderboard).performClick();
        assertEquals("sign in required", ShadowToast.getTextOfLatestToast());
        // Play closes the score dialog and starts a new Gamescreen.
        dialog.findViewById(R.id.playgame).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Gamescreen.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playGamesSignInLoadsPlayerAndSendsResults() throws Exception {
        Host.setUp(context, true);
        // The player is given a picture, so the hub has a profile image to fetch.
        signInAs("Grace");
        long best = remoteBest();
        long games = remoteEvent(0);
        int steps = achievement("achievement_master_of_unlocking").getCurrentSteps();
        // The local data is stored under another name with higher numbers. Sign-in replaces it
        // with the signed-in player's remote best and games count instead of merging the two.
        prefs().edit().putString("username", "Previous Player").putInt("score", (int) best + 40)
                .putInt("gamesplayed", (int) games + 5).commit();
        ActivityController<GamePage> hub = Robolectric.buildActivity(GamePage.class).setup();
        GamePage page = hub.get();
        idle();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sign_out_button).getVisibility());
        assertEquals("Grace", page.welcomeText.getText().toString());
        assertEquals(best, prefs().getInt("score", -1));
        assertEquals(games, prefs().getInt("gamesplayed", -1));
        // The picture arrives off the main thread, so waitFor polls until it is set as a rounded
        // drawable.
        waitFor(() -> page.profileImage.getDrawable() instanceof RoundedBitmapDrawable);
        page.findViewById(R.id.achievements).performClick();
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                shadowOf(page).getNextStartedActivity().getAction());
        page.findViewById(R.id.leaderboard).performClick();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD",
                shadowOf(page).getNextStartedActivity().getAction());
        // A result of best + 7 raises the leaderboard to that value, adds one to the games event,
        // and adds one step to master_of_unlocking.
        shadowOf(page).receiveResult(playGame(page), Activity.RESULT_OK, result((int) best + 7, 1));
        idle();
        assertEquals(best + 7, remoteBest());
        assertEquals(games + 1, remoteEvent(0));
        assertEquals(steps + 1, achievement("achievement_master_of_unlocking").getCurrentSteps());
        page.findViewById(R.id.sign_out_button).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.sign_out_button).getVisibility());
        page.findViewById(R.id.leaderboard).performClick();
        assertEquals("sign in required", ShadowToast.getTextOfLatestToast());
        // After signing out, a full stop and restart of the hub must not reconnect on its own;
        // only the sign-in button does.
        hub.pause().stop().restart().start().resume();
        idle();
        assertFalse(page.client.isConnected());
        page.findViewById(R.id.sign_in_button).performClick();
        idle();
        assertTrue(page.client.isConnected());
    }

    @Test
    public void scoreAndEventsKeepTheLargerSide() throws Exception {
        Host.setUp(context, true);
        signInAs("Grace");
        long best = remoteBest();
        long games = remoteEvent(0);
        long maxBonus = remoteEvent(1);
        int[] stepsBefore = new int[STEP_ACHIEVEMENTS.length];
        for (int i = 0; i < STEP_ACHIEVEMENTS.length; i++) {
            stepsBefore[i] = achievement(STEP_ACHIEVEMENTS[i]).getCurrentSteps();
        }
        // The stored name matches the signed-in player, and every local value is ahead of the
        // remote one: the score by 5, the games by 3 and the bonus by 2.
        prefs().edit().putString("username", "Grace").putInt("score", (int) best + 5)
                .putInt("gamesplayed", (int) games + 3).putInt("maxbonus", (int) maxBonus + 2)
                .commit();
        GamePage page = Robolectric.buildActivity(GamePage.class).setup().get();
        idle();
        assertEquals("Your score is\n\n" + (best + 5) + "\npoints", page.scoreText.getText().toString());
        // The hub pushes the larger local values up. The events take them, and each stepped
        // achievement gains the 3 extra games, capped at its total steps.
        assertEquals(games + 3, remoteEvent(0));
        assertEquals(maxBonus + 2, remoteEvent(1));
        for (int i = 0; i < STEP_ACHIEVEMENTS.length; i++) {
            Achievement stepped = achievement(STEP_ACHIEVEMENTS[i]);
            assertEquals(Math.min(stepped.getTotalSteps(), stepsBefore[i] + 3),
                    stepped.getCurrentSteps());
        }
        page.findViewById(R.id.leaderboard).performClick();
        // Zeroing the local data and rebuilding the hub pulls the larger remote values back down.
        // The score of best + 5 shows that the first hub submitted it.
        prefs().edit().putInt("score", 0).putInt("gamesplayed", 0).putInt("maxbonus", 0).commit();
        page = Robolectric.buildActivity(GamePage.class).setup().get();
        idle();
        assertEquals("Your score is\n\n" + (best + 5) + "\npoints", page.scoreText.getText().toString());
        assertEquals(games + 3, prefs().getInt("gamesplayed", -1));
        assertEquals(maxBonus + 2, prefs().getInt("maxbonus", -1));
    }

    @Test
    public void achievementTiersUnlockOnlyReachedOnes() throws Exception {
        Host.setUp(context, true);
        signInAs("Grace");
        // Tiers are checked at three points, each after idle() lets the hub's unlock calls finish:
        // a stored score of 6, then a result of 28 with a best streak of 10, then a stored 50 read
        // by a freshly created hub.
        prefs().edit().putString("username", "Grace").putInt("score", 6).commit();
        GamePage page = Robolectric.buildActivity(GamePage.class).setup().get();
        idle();
        assertUnlocked(false, "learner", "amateur");
        shadowOf(page).receiveResult(playGame(page), Activity.RESULT_OK, result(28, 10));
        idle();
        assertUnlocked(true, "newbie", "learner", "bullseye", "steady", "stable");
        assertUnlocked(false, "amateur", "perfectionist");
        prefs().edit().putInt("score", 50).commit();
        Robolectric.buildActivity(GamePage.class).setup();
        idle();
        assertUnlocked(true, "amateur");
        assertUnlocked(false, "master", "professional");
    }

    /** The stand-in's local player, with a picture in a temporary folder. */
    private static void signInAs(String name) throws Exception {
        // A real 4 by 4 PNG in a new temporary folder gives the hub's image load a file it can
        // decode, addressed by a file URI with a size query appended.
        File folder = Files.createTempDirectory("player").toFile();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png",
                new File(folder, "face.png"));
        Plus.PeopleApi.setCurrentPerson(new Person(name, folder.toURI() + "face.png?sz=50"));
    }

    private SharedPreferences prefs() {
        // Returns the my_user_prefs.xml preferences built through com.a.a, the store the
        // assertions compare against app behaviour; Robolectric gives each test a fresh one.
        return new com.a.a(context, String.valueOf(R.string.app_name), "my_user_prefs.xml");
    }

    private static void idle() {
        // Runs every task the main looper has due now without moving the clock, so posted work
        // runs while delayed steps stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void afterOneSecond() {
        // Moves the main looper clock forward by 1000 ms, which runs the quiz's post-answer delay
        // that brings up the next question and unlocks submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * Polls for work done on other threads: up to 250 rounds of a 20 ms real sleep followed by an
     * idle, about 5 s in all. It then asserts the condition, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Taps the hub's play button and returns the Gamescreen intent it started; the other helpers
     * use that intent to build the quiz or to feed a result back.
     */
    private static Intent playGame(GamePage page) {
        page.findViewById(R.id.playgame).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Gamescreen.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Play -> Gamescreen -> rules Ok, until the first question is shown. */
    private static Gamescreen startQuiz(GamePage page) throws InterruptedException {
        return startQuiz(Robolectric.buildActivity(Gamescreen.class, playGame(page)).setup());
    }

    /**
     * Accepts the rules dialog on an already set-up Gamescreen and waits for the first question,
     * which lets rotationKeepsLivesAndScore keep the controller for recreate.
     */
    private static Gamescreen startQuiz(ActivityController<Gamescreen> game)
            throws InterruptedException {
        Gamescreen screen = game.get();
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rules :", shadowOf(rules).getTitle().toString());
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.questionCount == 1);
        return screen;
    }

    /** Checks the right option or another one, submits, and returns the checked id. */
    private static int answer(Gamescreen screen, boolean right) {
        // The wrong pick is option1, or option2 when option1 is the right one, so it always
        // differs from the right option.
        int id = right ? screen.correctOptionId
                : screen.correctOptionId == R.id.option1 ? R.id.option2 : R.id.option1;
        screen.findViewById(id).performClick();
        screen.submitButton.performClick();
        return id;
    }

    private static int backgroundColor(View view) {
        // Reads the plain colour that the answer feedback set as the option's background.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String dialogText(int id) {
        // Reads a text view from the dialog shown last, which after receiveResult is the hub's
        // score dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static Intent result(int score, int maxBonus) {
        // Builds the extras Gamescreen returns: the score under "result" and the best streak under
        // "maxbonus".
        return new Intent().putExtra("result", score).putExtra("maxbonus", maxBonus);
    }

    private static <R extends Result> R load(PendingResult<R> pending) {
        // Turns a pending Play Games call into its result by registering a callback and idling; it
        // returns null if the callback did not run during that idle.
        AtomicReference<R> answer = new AtomicReference<>();
        pending.setResultCallback(answer::set);
        idle();
        return answer.get();
    }

    private long remoteBest() {
        // The signed-in player's score on the Java quiz leaderboard, or 0 when no score exists
        // yet.
        LeaderboardScore score = load(Games.Leaderboards.loadCurrentPlayerLeaderboardScore(null,
                context.getString(R.string.leaderboard_java_quiz), 2, 1)).getScore();
        return score == null ? 0 : score.getRawScore();
    }

    private static long remoteEvent(int index) {
        // Returns the value of the event at the given position in the loaded list; the tests use 0
        // for games played and 1 for the best bonus.
        return load(Games.Events.load(null, true)).getEvents().get(index).getValue();
    }

    private static Achievement achievement(String id) {
        // Finds an achievement by id with a linear search, and fails with the id as the message
        // when it is absent.
        for (Achievement achievement : load(Games.Achievements.load(null, false)).getAchievements()) {
            if (achievement.getAchievementId().equals(id)) {
                return achievement;
            }
        }
        throw new AssertionError(id);
    }

    private static void assertUnlocked(boolean unlocked, String... tiers) {
        // Builds each id by prefixing "achievement_" to the tier, and reports the tier name when
        // its unlocked state differs from the one expected.
        for (String tier : tiers) {
            assertEquals(tier, unlocked,
                    achievement("achievement_" + tier).getState() == Achievement.STATE_UNLOCKED);
        }
    }
}
