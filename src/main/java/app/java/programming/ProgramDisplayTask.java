/*
 * Loads one program row off the main thread and shows it. The background step reads the row for
 * the given id and the table's largest id; the main-thread step dismisses the progress dialog,
 * fills title, description and output, sizes the text, sets the prev and next buttons and preloads
 * an ad when the counter is at 5.
 */
package app.java.programming;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

class ProgramDisplayTask extends AsyncTask {
	/**
	 * Written in the background step and read after it, so the last program can hide the next
	 * button.
	 */
	int maxId;
	final Programs programs;

	ProgramDisplayTask(Programs programs) {
		this.programs = programs;
	}

	protected Object doInBackground(Object[] args) {
		return loadProgramCursor((Integer[]) args);
	}

	protected void onPostExecute(Object result) {
		showProgram((Cursor) result);
	}

	protected Cursor loadProgramCursor(Integer... ids) {
		Cursor cursor = null;
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(programs);
			cursor = dbHelper.getRowById("program", ids[0]);
			maxId = dbHelper.getMaxId("program");
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	protected void showProgram(Cursor cursor) {
		programs.progressDialog.dismiss();
		programs.titleText.setText(cursor.getString(cursor.getColumnIndex("name")));
		programs.descText.setText(Html.fromHtml(cursor.getString(cursor
				.getColumnIndex("desc"))));
		programs.descText.setTextSize(programs.fontSize);
		programs.outputText.setText(cursor.getString(cursor.getColumnIndex("output")));
		programs.outputText.setTextSize(programs.fontSize);
		cursor.close();
		if (programs.programId == 1)
			programs.prevButton.setVisibility(View.GONE);
		else
			programs.prevButton.setVisibility(View.VISIBLE);
		if (programs.programId == maxId)
			programs.nextButton.setVisibility(View.GONE);
		else
			programs.nextButton.setVisibility(View.VISIBLE);
		if (programs.adCounter == 5)
			programs.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
