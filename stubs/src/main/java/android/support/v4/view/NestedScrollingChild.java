// Stand-in for the old Android support library type that the refresh kernel
// (io.github.scwang90:refresh-layout-kernel, built on android.support) names; the support library is
// not on Maven Central, so this hands on to its AndroidX successor.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
