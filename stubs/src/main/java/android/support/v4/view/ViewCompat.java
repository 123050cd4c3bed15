// Stand-in for the old Android support library type that the refresh kernel
// (io.github.scwang90:refresh-layout-kernel, built on android.support) names; the support library is
// not on Maven Central, so this hands on to its AndroidX successor.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
