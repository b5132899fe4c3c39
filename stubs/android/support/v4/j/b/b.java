// Stand-in for the support library's FastOutSlowInInterpolator (shrunk name b): the platform
// PathInterpolator with control points (0.4, 0) and (0.2, 1).
package android.support.v4.j.b;

import android.view.animation.PathInterpolator;

public class b extends PathInterpolator {

    public b() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
