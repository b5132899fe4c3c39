package app.java.programming;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads one tutorial row in the background and fills the views. It must be executed with Integer
 * arguments.
 */
class TutorialDisplayTask extends AsyncTask {
	int maxId;
	final Tutorial tutorial;

	TutorialDisplayTask(Tutorial paramTutorial) {
		tutorial = paramTutorial;
	}

	protected Object doInBackground(Object[] paramArray) {
		return loadTutorialCursor((Integer[]) paramArray);
	}

	protected void onPostExecute(Object paramObject) {
		showTutorial((Cursor) paramObject);
	}

	protected Cursor loadTutorialCursor(Integer... paramArgs) {
		// Stays null if the query throws.
		Cursor localCursor = null;
		try {
			DatabaseHelper localDatabaseHelper = new DatabaseHelper(tutorial);
			localCursor = localDatabaseHelper.getRowById("tutorial",
					paramArgs[0].intValue());
			// Read in onPostExecute to hide the next button on the last tutorial.
			maxId = localDatabaseHelper.getMaxId("tutorial");
			localDatabaseHelper.close();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localCursor;
	}

	protected void showTutorial(Cursor paramCursor) {
		tutorial.titleText.setText(paramCursor.getString(paramCursor.getColumnIndex("name")));
		tutorial.descText.setText(Html.fromHtml(paramCursor.getString(paramCursor
				.getColumnIndex("desc"))));
		tutorial.descText.setTextSize(tutorial.fontSize.floatValue());
		paramCursor.close();
		// Hiding the buttons at the ends keeps tutorialId between 1 and maxId.
		if (tutorial.tutorialId == 1)
			tutorial.prevButton.setVisibility(View.GONE);
		else
			tutorial.prevButton.setVisibility(View.VISIBLE);
		if (tutorial.tutorialId == maxId)
			tutorial.nextButton.setVisibility(View.GONE);
		else
			tutorial.nextButton.setVisibility(View.VISIBLE);
		// The dialog stays up until the views are filled.
		tutorial.progressDialog.cancel();
		// Runs after the click listener's increment, so the ad is ready for the following click.
		if (tutorial.adCounter == 5)
			tutorial.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
