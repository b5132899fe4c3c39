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
			try {
				sleep(1500L);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			// The finally block runs even after this return or an interrupted sleep, so the main
			// activity always starts.
			return;
		} finally {
			Intent localIntent = new Intent(
					"ab.java.programming.MAINACTIVITY");
			startup.startActivity(localIntent);
		}
	}
}
