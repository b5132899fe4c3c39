// Stand-in for the design library's FloatingActionButton: a platform ImageButton that a layout
// can inflate, with a Behavior that CoordinatorLayout drives on nested scrolls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The button's behavior; subclasses override the nested-scroll hooks. */
    public static class Behavior {

        public Behavior() {
        }

        /** onStartNestedScroll: true to receive this nested scroll. */
        public boolean a(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                View directTargetChild, View target, int nestedScrollAxes) {
            return false;
        }

        /** onNestedScroll */
        public void a(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        }
    }
}
