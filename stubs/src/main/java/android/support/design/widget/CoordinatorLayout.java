// Stand-in for the old Android design support library type that the refresh kernel
// (io.github.scwang90:refresh-layout-kernel, built on android.support) checks its content for; the
// support library is not on Maven Central. Only its type is read: a plain frame.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
