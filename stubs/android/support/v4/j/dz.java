// Stand-in for the support library's ViewPropertyAnimatorListener (shrunk name dz).
package android.support.v4.j;

import android.view.View;

public interface dz {

    /** Animation started. */
    void a(View view);

    /** Animation cancelled. */
    void b(View view);

    /** Animation ended. */
    void c(View view);
}
