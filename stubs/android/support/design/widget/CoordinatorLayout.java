// Stand-in for the design library's CoordinatorLayout: a platform FrameLayout that creates the
// behaviors named by its children's layout_behavior attribute and hands them the platform's
// nested-scroll calls.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof FrameLayout.LayoutParams) {
            return new LayoutParams((FrameLayout.LayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean accepted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (!(view.getLayoutParams() instanceof LayoutParams lp)) {
                continue;
            }
            // Only FloatingActionButton children are asked to take the scroll here; the real
            // CoordinatorLayout asks the behavior of every child that has one, whatever its view
            // type.
            lp.acceptsNestedScroll = view instanceof FloatingActionButton && lp.behavior != null
                    && lp.behavior.a(this, (FloatingActionButton) view, child, target,
                            nestedScrollAxes);
            accepted |= lp.acceptsNestedScroll;
        }
        return accepted;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getLayoutParams() instanceof LayoutParams lp && lp.acceptsNestedScroll) {
                lp.behavior.a(this, (FloatingActionButton) view, target, dxConsumed, dyConsumed,
                        dxUnconsumed, dyUnconsumed);
            }
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onStopNestedScroll(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLayoutParams() instanceof LayoutParams lp) {
                // Accepting behaviors are not told that the scroll stopped, while the real
                // CoordinatorLayout calls each one's onStopNestedScroll.
                lp.acceptsNestedScroll = false;
            }
        }
        super.onStopNestedScroll(target);
    }

    /** Frame layout params that also hold the child's behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public FloatingActionButton.Behavior behavior;
        boolean acceptsNestedScroll;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    behavior = createBehavior(context, attrs, attrs.getAttributeValue(i));
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }

        private static FloatingActionButton.Behavior createBehavior(Context context,
                AttributeSet attrs, String className) {
            try {
                // The class name is loaded exactly as written, so a name starting with a dot fails
                // here, while the real CoordinatorLayout puts the app's package in front of such a
                // name.
                return (FloatingActionButton.Behavior) Class
                        .forName(className, true, context.getClassLoader())
                        .getConstructor(Context.class, AttributeSet.class)
                        .newInstance(context, attrs);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new RuntimeException("Could not create behavior " + className, e);
            }
        }
    }
}
