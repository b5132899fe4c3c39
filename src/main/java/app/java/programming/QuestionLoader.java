/*
 * Loads a random batch of questions into the Gamescreen off the UI thread. onPreExecute shows a
 * non-cancelable progress dialog. The background step makes sure the database file exists and
 * stores a new helper and cursor on the screen. onPostExecute dismisses the dialog and shows the
 * next question.
 */
package app.java.programming;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class QuestionLoader extends AsyncTask {
    final Gamescreen screen;

    QuestionLoader(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return loadQuestions((String[]) args);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishLoading((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        screen.progressDialog = new ProgressDialog(screen);
        screen.progressDialog.setMessage("Loading questions...");
        screen.progressDialog.setIndeterminate(false);
        screen.progressDialog.setCancelable(false);
        screen.progressDialog.show();
    }

    protected String loadQuestions(String... args) {
        try {
            screen.dbHelper = new DatabaseHelper(screen);
            //Check exists database
            screen.dbHelper.ensureDatabase();
        } catch (Exception e) {
            // Setup exceptions are only logged; the query below still runs with whatever helper
            // was assigned.
            e.printStackTrace();
        }
        screen.questionCursor = screen.dbHelper.getRandomQuestions();
        screen.questionCursor.moveToFirst();

        return null;
    }

    protected void finishLoading(String result) {
        screen.progressDialog.dismiss();
        screen.loadNextQuestion();
    }
}
