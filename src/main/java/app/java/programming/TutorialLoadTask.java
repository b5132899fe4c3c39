package app.java.programming;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Resolves a tutorial name to its row id, then hands off to TutorialDisplayTask. It must be
 * executed with String arguments.
 */
class TutorialLoadTask extends AsyncTask {
	final Tutorial tutorial;

	TutorialLoadTask(Tutorial paramTutorial) {
		tutorial = paramTutorial;
	}

	protected Object doInBackground(Object[] paramArray) {
		return loadTutorialIndex((String[]) paramArray);
	}

	protected void onPostExecute(Object paramObject) {
		selectTutorial((Integer) paramObject);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// TutorialDisplayTask cancels this dialog, so it must exist before any display task
		// finishes.
		tutorial.progressDialog = new ProgressDialog(tutorial);
		tutorial.progressDialog.setMessage("Loading Tutorial...");
		tutorial.progressDialog.setIndeterminate(false);
		tutorial.progressDialog.setCancelable(false);
		tutorial.progressDialog.show();
	}

	protected Integer loadTutorialIndex(String... paramArgs) {
		// Falls back to id 1 if the lookup throws.
		int i = 1;
		try {
			DatabaseHelper localDatabaseHelper = new DatabaseHelper(tutorial);
			localDatabaseHelper.ensureDatabase();
			i = localDatabaseHelper.getIdByName(paramArgs[0], "tutorial");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return Integer.valueOf(i);
	}

	protected void selectTutorial(Integer paramInteger) {
		tutorial.tutorialId = paramInteger.intValue();
		new TutorialDisplayTask(tutorial).execute(new Integer[] { Integer
				.valueOf(tutorial.tutorialId) });
	}
}
