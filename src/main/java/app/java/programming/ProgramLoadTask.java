/*
 * Resolves a program name to its row id in the background behind a non-cancelable progress dialog,
 * then stores the id in programId and chains a display task, which dismisses that dialog.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ProgramLoadTask extends AsyncTask {
	final Programs programs;

	ProgramLoadTask(Programs programs) {
		this.programs = programs;
	}

	protected Object doInBackground(Object[] args) {
		return loadProgramIndex((String[]) args);
	}

	protected void onPostExecute(Object result) {
		selectProgram((Integer) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		programs.progressDialog = new ProgressDialog(programs);
		programs.progressDialog.setMessage("Loading Program...");
		programs.progressDialog.setIndeterminate(false);
		programs.progressDialog.setCancelable(false);
		programs.progressDialog.show();
	}

	protected Integer loadProgramIndex(String... names) {
		// Falls back to id 1 when the database step throws, so the first program is shown.
		int i = 1;
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(programs);
			// The database is ensured before the lookup reads it.
			dbHelper.ensureDatabase();
			i = dbHelper.getIdByName(names[0], "program");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	protected void selectProgram(Integer id) {
		programs.programId = id;
		new ProgramDisplayTask(programs).execute(new Integer[] { programs.programId });
	}
}
