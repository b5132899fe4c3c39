package app.java.programming;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Reads all program names off the UI thread and installs them as the list's adapter.
 */
class ProgramsListLoadTask extends AsyncTask {
	final Programs_list programsList;

	ProgramsListLoadTask(Programs_list paramPrograms_list) {
		programsList = paramPrograms_list;
	}

	protected Object doInBackground(Object[] paramArray) {
		return loadProgramNames((String[]) paramArray);
	}

	protected void onPostExecute(Object paramObject) {
		showProgramList((ArrayList) paramObject);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		programsList.progressDialog = new ProgressDialog(programsList);
		programsList.progressDialog.setMessage("Loading programs list...");
		programsList.progressDialog.setIndeterminate(false);
		programsList.progressDialog.setCancelable(false);
		programsList.progressDialog.show();
	}

	protected ArrayList loadProgramNames(String... paramArgs) {
		// Stays empty or partial if the query throws, so the list shows what was read.
		ArrayList localArrayList = new ArrayList();
		try {
			DatabaseHelper localDatabaseHelper = new DatabaseHelper(programsList);
			localDatabaseHelper.ensureDatabase();
			Cursor localCursor = localDatabaseHelper.getProgramNames();
			// Reads from the cursor's current position until it passes the last row.
			while (true) {
				if (localCursor.isAfterLast())
					break;
				localArrayList.add(localCursor.getString(localCursor
						.getColumnIndex("name")));
				// Without this step the loop never ends.
				localCursor.moveToNext();
			}
			localCursor.close();
			localDatabaseHelper.close();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localArrayList;
	}

	protected void showProgramList(ArrayList paramArrayList) {
		// Closes the dialog opened in onPreExecute, on the UI thread.
		programsList.progressDialog.dismiss();
		// Stored on Programs_list because ProgramsSearchListener filters through this adapter.
		programsList.adapter = new ArrayAdapter(programsList,
				R.layout.list_single, R.id.faq_list_text,
				paramArrayList);
		programsList.listView.setAdapter(programsList.adapter);
		programsList.listView.setTextFilterEnabled(true);
	}
}
