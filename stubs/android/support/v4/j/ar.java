// Stand-in for the support library's MenuItemCompat (shrunk name ar).
package android.support.v4.j;

import android.view.MenuItem;
import android.view.View;

public class ar {

    /** getActionView */
    public static View a(MenuItem item) {
        return item.getActionView();
    }
}
