// Stand-in for the old Android support library type that the refresh kernel
// (io.github.scwang90:refresh-layout-kernel, built on android.support) names; the support library is
// not on Maven Central, so this hands on to its AndroidX successor.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
