/*
 * Cancels the given toast when run; AnswerClickListener posts it 500 ms later to cut the bonus
 * toast short.
 */
package app.java.programming;

import android.widget.Toast;

class ToastCancelRunnable implements Runnable {
    final AnswerClickListener answerListener;
    final Toast toast;

    ToastCancelRunnable(AnswerClickListener answerListener, Toast toast) {
        this.answerListener = answerListener;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
