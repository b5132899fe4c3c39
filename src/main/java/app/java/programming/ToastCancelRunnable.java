package app.java.programming;

import android.widget.Toast;

/**
 * Cancels the given toast when run, cutting the bonus message short.
 */
class ToastCancelRunnable implements Runnable {
    final AnswerClickListener parent;
    final Toast toast;

    ToastCancelRunnable(AnswerClickListener parent, Toast toast) {
        this.parent = parent;
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.cancel();
    }
}
