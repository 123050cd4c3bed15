// Stand-in for the old Android support library type that the refresh kernel
// (io.github.scwang90:refresh-layout-kernel, built on android.support) names; the support library is
// not on Maven Central, so this hands on to its AndroidX successor.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
