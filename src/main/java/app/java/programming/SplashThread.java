package app.java.programming;

import android.content.Intent;

/**
 * Waits 1.5 s on the splash screen, then opens the main activity.
 */
class SplashThread extends Thread {
	final Startup startup;

	SplashThread(Startup startup) {
		this.startup = startup;
	}

	public void run() {
		try {
			sleep(1500L);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after an interrupted sleep, so the main activity always starts.
			startup.startActivity(new Intent("ab.java.programming.MAINACTIVITY"));
		}
	}
}
