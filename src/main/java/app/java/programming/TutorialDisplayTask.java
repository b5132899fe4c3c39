/*
 * Loads one tutorial row off the main thread and shows it. The background step reads the row for
 * the given id and the table's largest id; the main-thread step fills title and description, sets
 * the prev and next buttons, closes the progress dialog and preloads an ad when the counter is at
 * 5.
 */
package app.java.programming;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class TutorialDisplayTask extends AsyncTask {
	/**
	 * Set in the background step and compared with tutorialId afterwards to hide the next button
	 * on the last tutorial.
	 */
	int maxId;
	final Tutorial tutorial;

	TutorialDisplayTask(Tutorial tutorial) {
		this.tutorial = tutorial;
	}

	protected Object doInBackground(Object[] args) {
		return loadTutorialCursor((Integer[]) args);
	}

	protected void onPostExecute(Object result) {
		showTutorial((Cursor) result);
	}

	protected Cursor loadTutorialCursor(Integer... ids) {
		Cursor cursor = null;
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(tutorial);
			cursor = dbHelper.getRowById("tutorial", ids[0]);
			maxId = dbHelper.getMaxId("tutorial");
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	protected void showTutorial(Cursor cursor) {
		tutorial.titleText.setText(cursor.getString(cursor.getColumnIndex("name")));
		tutorial.descText.setText(Html.fromHtml(cursor.getString(cursor
				.getColumnIndex("desc"))));
		tutorial.descText.setTextSize(tutorial.fontSize);
		cursor.close();
		if (tutorial.tutorialId == 1)
			tutorial.prevButton.setVisibility(View.GONE);
		else
			tutorial.prevButton.setVisibility(View.VISIBLE);
		if (tutorial.tutorialId == maxId)
			tutorial.nextButton.setVisibility(View.GONE);
		else
			tutorial.nextButton.setVisibility(View.VISIBLE);
		tutorial.progressDialog.cancel();
		if (tutorial.adCounter == 5)
			tutorial.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
