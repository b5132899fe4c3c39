package app.java.programming;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Resolves a program name to its row id, then hands off to ProgramDisplayTask. It must be executed
 * with String arguments.
 */
class ProgramLoadTask extends AsyncTask {
	final Programs programs;

	ProgramLoadTask(Programs paramPrograms) {
		programs = paramPrograms;
	}

	protected Object doInBackground(Object[] paramArray) {
		// The cast fails unless execute() was given a String array.
		return loadProgramIndex((String[]) paramArray);
	}

	protected void onPostExecute(Object paramObject) {
		selectProgram((Integer) paramObject);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		// ProgramDisplayTask dismisses this dialog, so it must exist before any display task
		// finishes.
		programs.progressDialog = new ProgressDialog(programs);
		programs.progressDialog.setMessage("Loading Program...");
		programs.progressDialog.setIndeterminate(false);
		programs.progressDialog.setCancelable(false);
		programs.progressDialog.show();
	}

	protected Integer loadProgramIndex(String... paramArgs) {
		// Falls back to id 1 if the lookup throws, so the first program is shown instead of
		// nothing.
		int i = 1;
		try {
			DatabaseHelper localDatabaseHelper = new DatabaseHelper(programs);
			// Runs before the lookup so the database is ready for the query.
			localDatabaseHelper.ensureDatabase();
			i = localDatabaseHelper.getIdByName(paramArgs[0], "program");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return Integer.valueOf(i);
	}

	protected void selectProgram(Integer paramInteger) {
		programs.programId = paramInteger.intValue();
		new ProgramDisplayTask(programs).execute(new Integer[] { Integer
				.valueOf(programs.programId) });
	}
}
