/*
 * Resolves a tutorial name to its row id in the background behind a non-cancelable progress
 * dialog, then stores the id in tutorialId and chains a display task, which cancels that dialog.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class TutorialLoadTask extends AsyncTask {
	final Tutorial tutorial;

	TutorialLoadTask(Tutorial tutorial) {
		this.tutorial = tutorial;
	}

	protected Object doInBackground(Object[] args) {
		return loadTutorialIndex((String[]) args);
	}

	protected void onPostExecute(Object result) {
		selectTutorial((Integer) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		tutorial.progressDialog = new ProgressDialog(tutorial);
		tutorial.progressDialog.setMessage("Loading Tutorial...");
		tutorial.progressDialog.setIndeterminate(false);
		tutorial.progressDialog.setCancelable(false);
		tutorial.progressDialog.show();
	}

	protected Integer loadTutorialIndex(String... names) {
		// Falls back to id 1 when the database step throws, so the first tutorial is shown.
		int i = 1;
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(tutorial);
			// The database is ensured before the lookup reads it.
			dbHelper.ensureDatabase();
			i = dbHelper.getIdByName(names[0], "tutorial");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	protected void selectTutorial(Integer id) {
		tutorial.tutorialId = id;
		new TutorialDisplayTask(tutorial).execute(new Integer[] { tutorial.tutorialId });
	}
}
