/*
 * Drives the real start path under Robolectric. The launcher intent is resolved from the manifest
 * and the splash is set up. The test then polls for the activity the splash starts, opens that
 * activity, prints its visible texts and draws its window to a PNG. Native graphics mode is what
 * gives the drawn bitmap real pixels.
 */
package app.java.programming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host: launches the manifest's launcher activity, waits out
 * the splash, opens the screen its intent resolves to, prints that screen's texts and saves it as
 * target/main-screen.png. Run with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Host.setUp(context, true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityController<Activity> splash = open(context, launch);
        Intent next = null;
        // Polls for up to 5000 ms in 100 ms steps. Each step sleeps in real time and then runs the
        // main looper's due tasks, so work that the splash posts or finishes on another thread
        // gets a chance to start the next activity.
        for (int waited = 0; next == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        System.out.println("Splash sent: " + next);
        Activity main = open(context, next).get();
        // The splash is paused only after the main screen is set up, and the printed isFinishing
        // shows whether the splash closed itself.
        splash.pause();
        System.out.println("Splash finished: " + splash.get().isFinishing());
        System.out.println("Screen: " + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\"");
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // setup() has already laid out the decor view, so its width and height size the bitmap,
        // and drawing the view into a Canvas on that bitmap renders the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Context context, Intent intent) throws Exception {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Walks the view tree depth first and prints each visible TextView, buttons included because
     * they extend TextView; text in hidden views is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
