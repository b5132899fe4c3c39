/*
 * Starts the quiz when the rules dialog is accepted: the dialog closes and a QuestionLoader bound
 * to the same Gamescreen runs. The tests' startQuiz waits after this click until questionCount
 * reaches 1.
 */
package app.java.programming;

import android.content.DialogInterface;

class RulesAcceptedListener implements DialogInterface.OnClickListener {
    final Gamescreen screen;

    RulesAcceptedListener(Gamescreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Loads a new random question set behind the progress dialog.
        new QuestionLoader(screen).execute(new String[0]);
    }
}
