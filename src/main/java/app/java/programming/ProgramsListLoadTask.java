/*
 * Builds the searchable program list: a progress dialog opens first, the background step reads
 * every program name from the database into a list, and the main-thread step dismisses the dialog
 * and sets an ArrayAdapter over the names that the search listener filters.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class ProgramsListLoadTask extends AsyncTask {
	final Programs_list programsList;

	ProgramsListLoadTask(Programs_list programsList) {
		this.programsList = programsList;
	}

	protected Object doInBackground(Object[] args) {
		return loadProgramNames((String[]) args);
	}

	protected void onPostExecute(Object result) {
		showProgramList((ArrayList) result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		programsList.progressDialog = new ProgressDialog(programsList);
		programsList.progressDialog.setMessage("Loading programs list...");
		programsList.progressDialog.setIndeterminate(false);
		programsList.progressDialog.setCancelable(false);
		programsList.progressDialog.show();
	}

	protected ArrayList loadProgramNames(String... args) {
		// Returned even when the database step throws, so the screen then shows the names read so
		// far, possibly none.
		ArrayList names = new ArrayList();
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(programsList);
			dbHelper.ensureDatabase();
			Cursor cursor = dbHelper.getProgramNames();
			// Reading starts at the cursor's current position, which must already be its first
			// row.
			while (!cursor.isAfterLast()) {
				names.add(cursor.getString(cursor
						.getColumnIndex("name")));
				cursor.moveToNext();
			}
			cursor.close();
			dbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return names;
	}

	protected void showProgramList(ArrayList names) {
		programsList.progressDialog.dismiss();
		programsList.adapter = new ArrayAdapter(programsList,
				R.layout.list_single, R.id.faq_list_text,
				names);
		programsList.listView.setAdapter(programsList.adapter);
		programsList.listView.setTextFilterEnabled(true);
	}
}
