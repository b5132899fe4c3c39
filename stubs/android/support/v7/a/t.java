// Stand-in for the support library's AlertDialog.Builder (shrunk name t), over the platform
// android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t {
    private final AlertDialog.Builder builder;

    public t(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** setTitle */
    public t a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** setMessage */
    public t b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** setCancelable */
    public t a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** setPositiveButton */
    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public t b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** show: builds and shows the dialog, and returns it. */
    public AlertDialog c() {
        // Returns the platform android.app.AlertDialog, where the support builder's show returns
        // the support library's own AlertDialog.
        return builder.show();
    }
}
