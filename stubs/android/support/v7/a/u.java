// Stand-in for the support library's AppCompatActivity (shrunk name u): a platform Activity whose
// action bar calls go to the platform action bar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    /** Returns the action bar (getSupportActionBar). */
    public Bar c() {
        // Never null here, even when the activity has no action bar; getSupportActionBar returns
        // null in that case.
        return new Bar(getActionBar());
    }

    /** Makes the toolbar the action bar (setSupportActionBar). */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar; does nothing when the activity has none. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Shows the Up arrow (setDisplayHomeAsUpEnabled). */
        public void a(boolean showUp) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(showUp);
            }
        }
    }
}
