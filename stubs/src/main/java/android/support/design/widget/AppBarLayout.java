// Stand-in for the old Android support library type that the refresh kernel
// (io.github.scwang90:refresh-layout-kernel, built on android.support) names; the support library is
// not on Maven Central, so this hands on to its Material successor.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(
                (com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                        (bar, offset) -> listener.onOffsetChanged(this, offset));
    }
}
