/*
 * Tracks a view animation on the floating action button for the scroll-aware behavior. The shared
 * animatingOut flag is set when the animation starts and cleared when it ends, and at the end the
 * button is made invisible.
 */
package app.java.programming;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;

class FabAnimationListener implements android.view.animation.Animation.AnimationListener {
    final ScrollAwareFABBehavior behavior;
    final FloatingActionButton button;

    FabAnimationListener(ScrollAwareFABBehavior scrollawarefabbehavior, FloatingActionButton floatingactionbutton)
    {
        behavior = scrollawarefabbehavior;
        button = floatingactionbutton;
    }

    /**
     * Ends hidden as View.INVISIBLE and clears the flag so a later show or hide can proceed.
     */
    public void onAnimationEnd(Animation animation)
    {
        behavior.animatingOut = false;
        button.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
        // Set before any frames run, so the flag is true for the animation's whole duration.
        behavior.animatingOut = true;
    }
}
