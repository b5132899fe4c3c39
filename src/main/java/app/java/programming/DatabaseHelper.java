/*
 * Callers run ensureDatabase() before any query. Each query method opens the readable database,
 * runs raw SQL, moves the cursor to its first row and closes the database handle before it uses or
 * returns the cursor.
 */
package app.java.programming;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves the quiz and program tables from a prebuilt SQLite file in the app assets. The file is
 * copied to the app's database folder the first time it is needed.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static String databaseName = "java.sqlite";
	private final String databasePath;

	private final Context context;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
		// databasePath is the folder holding the default database file, with a trailing slash, so
		// databasePath + databaseName is the full file path.
		this.databasePath = context.getDatabasePath(databaseName).getParent() + "/";
	}

	public void ensureDatabase() {
		if (!this.doesDatabaseExists()) {
			// getReadableDatabase() runs before the copy so the database folder and a file at that
			// path exist; the copy then overwrites that file.
			this.getReadableDatabase();
			try {
				this.copyDatabase();
			} catch (IOException e) {
				// IOException is rethrown as an Error, which handlers that catch Exception do not
				// catch.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Tests for the file by opening it read-only; any SQLiteException, such as a missing file,
	 * counts as absent.
	 */
	private boolean doesDatabaseExists() {
		SQLiteDatabase database = null;
		try {
			String path = databasePath + databaseName;
			database = SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}

		if (database != null) {
			database.close();
		}
		return database != null;
	}

	private void copyDatabase() throws IOException {
		InputStream input = this.context.getAssets().open(databaseName);
		String path = databasePath + databaseName;
		OutputStream output = new FileOutputStream(path);

		byte[] buffer = new byte[1024];
		int length;
		// read() returns -1 at end of stream, which ends the 1 KB copy loop.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		input.close();
	}

	@Override
	public synchronized void close() {
		if (this.database != null) {
			this.database.close();
		}
		super.close();
	}

	/**
	 * Left empty: the tables come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	
	/**
	 * Returns up to 50 random javaquiz rows, positioned on the first row; the caller closes the
	 * cursor.
	 */
	public Cursor getRandomQuestions() {
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT "+" * FROM javaquiz ORDER BY RANDOM() LIMIT 50", null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		database.close();
		return cursor;
	}

	public Cursor getProgramNames() {
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT name FROM program ORDER BY _id", null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		database.close();
		return cursor;
	}
	
	public Cursor getRowById(String table, int id) {
		SQLiteDatabase database = this.getReadableDatabase();
		// table is joined into the SQL text, so it must be one of the app's table names; id is an
		// int.
		Cursor cursor = database.rawQuery("SELECT * FROM " + table
				+ " WHERE _id=" + id, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		database.close();
		return cursor;
	}

	public int getMaxId(String table) {
		SQLiteDatabase database = this.getReadableDatabase();
		// The subquery picks the largest _id. An empty table yields no row, and getInt on that
		// cursor throws.
		Cursor cursor = database.rawQuery("SELECT _id FROM " + table
				+ " WHERE _id  = (SELECT Max(_id) from " + table + ")", null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		database.close();

		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		cursor.close();
		return id;
	}
	
	public int getIdByName(String name, String table) {
		SQLiteDatabase database = this.getReadableDatabase();
		// Matches by prefix: name "Hello" becomes LIKE 'Hello%' and matches "Hello World". Only
		// the first row's id is returned, and no match makes getInt throw.
		Cursor cursor = database.rawQuery("SELECT _id FROM " + table + " WHERE name LIKE ?",
				new String[] { name + "%" });
		if (cursor != null) {
			cursor.moveToFirst();
		}
		database.close();

		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		cursor.close();
		return id;
	}
}
