/*
 * Keeps the behavior's shared animatingOut flag in step with three view callbacks: a sets it, b
 * clears it, and c clears it and also makes the view invisible.
 */
package app.java.programming;

import android.support.v4.j.dz;
import android.view.View;

class FabVisibilityListener implements dz {
    final ScrollAwareFABBehavior behavior;

    FabVisibilityListener(ScrollAwareFABBehavior scrollawarefabbehavior)
    {
        behavior = scrollawarefabbehavior;
    }

    public void a(View view)
    {
        behavior.animatingOut = true;
    }

    public void b(View view)
    {
        behavior.animatingOut = false;
    }

    /**
     * View.INVISIBLE keeps the view's layout space.
     */
    public void c(View view)
    {
        behavior.animatingOut = false;
        view.setVisibility(View.INVISIBLE);
    }
}
