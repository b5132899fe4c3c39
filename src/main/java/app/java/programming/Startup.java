/*
 * Splash screen that shows the startup layout and starts SplashThread with this activity. onPause
 * finishes it, so the splash is never returned to once another screen covers it.
 */
package app.java.programming;

import android.os.Bundle;

public class Startup extends android.support.v7.a.u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.startup);

        // Start the splashscreen thread
        SplashThread splashThread = new SplashThread(this);
        splashThread.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack.
        finish();
    }

}
