package app.java.programming;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads one program row in the background and fills the views on the UI thread. It must be
 * executed with Integer arguments.
 */
class ProgramDisplayTask extends AsyncTask {
	/**
	 * Written in doInBackground and read in onPostExecute. AsyncTask makes background writes
	 * visible there.
	 */
	int maxId;
	final Programs programs;

	ProgramDisplayTask(Programs paramPrograms) {
		programs = paramPrograms;
	}

	protected Object doInBackground(Object[] paramArray) {
		return loadProgramCursor((Integer[]) paramArray);
	}

	protected void onPostExecute(Object paramObject) {
		showProgram((Cursor) paramObject);
	}

	protected Cursor loadProgramCursor(Integer... paramArgs) {
		// Stays null if the query throws.
		Cursor localCursor = null;
		try {
			DatabaseHelper localDatabaseHelper = new DatabaseHelper(programs);
			localCursor = localDatabaseHelper.getRowById("program",
					paramArgs[0].intValue());
			// Used to hide the next button on the last program.
			maxId = localDatabaseHelper.getMaxId("program");
			localDatabaseHelper.close();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localCursor;
	}

	protected void showProgram(Cursor paramCursor) {
		// Relies on the dialog created by ProgramLoadTask. Later dismissals from next/previous
		// find it already closed.
		programs.progressDialog.dismiss();
		programs.titleText.setText(paramCursor.getString(paramCursor.getColumnIndex("name")));
		programs.descText.setText(Html.fromHtml(paramCursor.getString(paramCursor
				.getColumnIndex("desc"))));
		// The same text size is applied to description and output.
		programs.descText.setTextSize(programs.fontSize.floatValue());
		programs.outputText.setText(paramCursor.getString(paramCursor.getColumnIndex("output")));
		programs.outputText.setTextSize(programs.fontSize.floatValue());
		paramCursor.close();
		// Hiding the buttons at the ends keeps programId between 1 and maxId, since the click
		// listeners do no bounds checks.
		if (programs.programId == 1)
			programs.prevButton.setVisibility(View.GONE);
		else
			programs.prevButton.setVisibility(View.VISIBLE);
		if (programs.programId == maxId)
			programs.nextButton.setVisibility(View.GONE);
		else
			programs.nextButton.setVisibility(View.VISIBLE);
		// Sees the counter after the click listener has bumped it, so the ad loads one click
		// before it is shown.
		if (programs.adCounter == 5)
			programs.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
