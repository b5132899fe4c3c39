/*
 * Handles the submit tap on the quiz screen. It checks that an option is chosen, scores the answer
 * and marks the options green or red, then posts a LifeCheckRunnable that runs a second later to
 * reset them. All state it changes lives on the Gamescreen: score, streak, maxBonus, questionCount
 * and the stored life count.
 */
package app.java.programming;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class AnswerClickListener implements View.OnClickListener {
    final Gamescreen screen;

    AnswerClickListener(Gamescreen screen) {
        this.screen = screen;

    }

    @Override
    public void onClick(View view) {

        // RadioGroup reports -1 when no button is checked, so nothing is scored or disabled until
        // a choice is made.
        if (screen.optionsGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(screen,
                    "Please select at least one option",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Submit stays disabled until LifeCheckRunnable or WatchAdListener turns it back on,
            // so a second tap cannot score the same question again.
            screen.submitButton.setClickable(false);

            // 50 matches the LIMIT 50 batch from DatabaseHelper.getRandomQuestions, so the counter
            // resets and a fresh random batch loads in the background.
            if (screen.questionCount == 50) {
                screen.questionCount = 0;
                new QuestionLoader(screen).execute(new String[0]);
            }

            setOptionColor(screen.correctOptionId, Color.GREEN);
            if (screen.correctOptionId == screen.optionsGroup.getCheckedRadioButtonId()) {
                // A correct answer earns 1 plus the current streak. With streak 2, the score rises
                // by 3 and the toast reads "3x bonus points", because streak + 1 is added as ints
                // before the string is joined.
                screen.score++;
                screen.score = screen.score + screen.streak;
                if (screen.streak > 0) {
                    if (screen.streak > screen.maxBonus) {
                        screen.maxBonus = screen.streak;
                    }
                    Toast toast = Toast.makeText(screen,
                            screen.streak + 1 + "x bonus points", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Cancels the bonus toast after 500 ms.
                    new Handler().postDelayed(new ToastCancelRunnable(this, toast), 500);

                }
                screen.streak++;

            } else {
                setOptionColor(screen.optionsGroup.getCheckedRadioButtonId(), Color.RED);
                // A wrong answer costs one stored life (5 when none is stored) and resets the
                // streak. commit() writes the value synchronously.
                screen.prefsEditor.putInt("lifes", screen.prefs.getInt("lifes", 5) - 1).commit();
                screen.streak = 0;
            }
            screen.pointsText.setText(screen.score + "  points");
            new Handler().postDelayed(
                    new LifeCheckRunnable(this), 1000);
        }
    }

    /**
     * Maps one of the four option ids to its button and sets that button's background. Any other
     * id, including -1, changes nothing.
     */
    final void setOptionColor(int id, int color) {
        switch (id) {
            case R.id.option1:
                screen.option1Button.setBackgroundColor(color);
                break;
            case R.id.option2:
                screen.option2Button.setBackgroundColor(color);
                break;
            case R.id.option3:
                screen.option3Button.setBackgroundColor(color);
                break;
            case R.id.option4:
                screen.option4Button.setBackgroundColor(color);
                break;
        }

    }

}
