/*
 * A CoordinatorLayout behavior that hides a floating action button when content scrolls down and
 * shows it again when content scrolls up. The first a override accepts vertical nested scrolls,
 * and the second checks dy on each scroll step to start a hide or show. On API 14 and later both
 * run a chained view animation with three values set to 0 for hiding or 1 for showing. Older
 * versions use the platform fade animations with a 200 ms duration. Hiding passes this behavior to
 * FabVisibilityListener or FabAnimationListener.
 */
package app.java.programming;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.j.bu;
import android.support.v4.j.dz;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * One interpolator is shared by every instance and by both animation paths.
     */
    private static final Interpolator interpolator = new android.support.v4.j.b.b();
    boolean animatingOut = false;

    /**
     * A behavior named in layout XML is created through this context-and-attributes constructor,
     * so it must stay public with this signature.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attributeSet) {
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                 View directTargetChild, View target, int nestedScrollAxes){
        // Returning true for vertical scrolls is what lets the scroll callback below receive dy;
        // other axes defer to the parent class.
        return (nestedScrollAxes == View.SCROLL_AXIS_VERTICAL) ||
                super.a(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void a(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                           View target, int dx, int dy, int consumedX, int consumedY) {

        super.a(coordinatorLayout, child, target, dx, dy, consumedX, consumedY);

        // Positive dy hides and negative dy shows. The visibility and animatingOut checks keep an
        // animation from restarting on every scroll event.
        if (dy > 0 && !animatingOut && child.getVisibility() == View.VISIBLE) {
            hideButton(child);
        } else if (dy < 0 && child.getVisibility() != View.VISIBLE) {
            showButton(child);
        }
    }

    private void hideButton(final FloatingActionButton button){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            bu.q(button)
                    .d(0.0F).e(0.0F).a(0.0F).a(interpolator)
                    .d()
                    .a(
                            new FabVisibilityListener(this)
                    )
                    .c();
        } else {

            // The fallback path fades out over 200 ms and hands the button to FabAnimationListener
            // to act when it ends.
            Animation anim = AnimationUtils.loadAnimation(button.getContext(), android.R.anim.fade_out);
            anim.setInterpolator(interpolator);
            anim.setDuration(200);
            anim.setAnimationListener(new FabAnimationListener(this, button));
            button.startAnimation(anim);
        }
    }

    private void showButton(FloatingActionButton button){
        // A GONE button stays gone; only a button in another state is set back to VISIBLE before
        // it animates in.
        if (button.getVisibility() != View.GONE){
            button.setVisibility(View.VISIBLE);
        }

        // Same API split as hiding, with 1 in place of 0 and no listener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            bu.q(button)
                    .d(1.0f).e(1.0f).a(1.0f).a(interpolator)
                    .d()
                    .a((dz) null)
                    .c();
        } else {
            Animation anim = AnimationUtils.loadAnimation(button.getContext(), android.R.anim.fade_in);
            anim.setDuration(200);
            anim.setInterpolator(interpolator);
            button.startAnimation(anim);
        }
    }
}
