// Stand-in for the support library's ViewCompat (shrunk name bu): animate() over the platform
// View.animate().
package android.support.v4.j;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class bu {

    /** animate(view) */
    public static PropertyAnimator q(View view) {
        // Each call makes a new wrapper here, unlike the support library, which keeps one wrapper
        // per view; both still drive the single ViewPropertyAnimator that the platform keeps for
        // each view.
        return new PropertyAnimator(view);
    }

    /** Stand-in for ViewPropertyAnimatorCompat; each setter returns this animator. */
    public static class PropertyAnimator {
        private final View view;
        private final ViewPropertyAnimator animator;

        PropertyAnimator(View view) {
            this.view = view;
            this.animator = view.animate();
        }

        /** scaleX */
        public PropertyAnimator d(float value) {
            animator.scaleX(value);
            return this;
        }

        /** scaleY */
        public PropertyAnimator e(float value) {
            animator.scaleY(value);
            return this;
        }

        /** alpha */
        public PropertyAnimator a(float value) {
            animator.alpha(value);
            return this;
        }

        /** setInterpolator */
        public PropertyAnimator a(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        /** withLayer */
        public PropertyAnimator d() {
            animator.withLayer();
            return this;
        }

        /** setListener; null clears the listener. */
        public PropertyAnimator a(final dz listener) {
            if (listener == null) {
                animator.setListener(null);
                return this;
            }
            animator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.a(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.b(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.c(view);
                }
            });
            return this;
        }

        /** start */
        public void c() {
            animator.start();
        }
    }
}
