/*
 * Global-layout listener that sets a view's layout height to a height computed from the visible
 * window frame and insets. It updates only when that height changes. The constructor registers the
 * listener and captures the view's LayoutParams, which are then changed in place. The view is held
 * weakly; after it is collected, the next callback unregisters the listener.
 */
package com.bytedance.hybrid.spark.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import com.bytedance.common.utility.UIUtils;

import java.lang.ref.WeakReference;

/**
 * 和 Android 原生系统相关联的 view，如果高度发生变化，需要重新触发 requestLayout。
 */
public final class ViewHeightAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public WeakReference<View> viewRef;
    public ViewTreeObserver treeObserver;
    /**
     * Starts at 0, so the first nonzero height computed is always applied.
     */
    public int lastHeight;
    public boolean hasTranslucentNav;
    public ViewGroup.LayoutParams layoutParams;

    @Override
    public final void onGlobalLayout() {
        View view = viewRef.get();
        if (view == null) {
            if (treeObserver.isAlive()) {
                treeObserver.removeGlobalOnLayoutListener(this);
            }

        } else {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            // Begins with the bottom edge of the visible frame, measured from the top of the
            // window, and adjusts it below.
            int topInset = rect.bottom;
            // Uses the parent's fitsSystemWindows when the view's own is false and a parent
            // exists; otherwise it uses the view's own value. If the result is true, the status
            // bar height is subtracted.
            boolean isFitsStatusBar = !view.getFitsSystemWindows() && view.getParent() != null ? ((View) view.getParent()).getFitsSystemWindows() : view.getFitsSystemWindows();
            if (isFitsStatusBar) {
                topInset -= UIUtils.getStatusBarHeight(view.getContext());
            }

            // The stable bottom inset is added only when hasTranslucentNav was passed as true and
            // bit 512 is set in the root view's system UI visibility.
            boolean isTranslucentNavigation = this.hasTranslucentNav && (view.getRootView().getSystemUiVisibility() & 512) == 512;
            int stableInsetBottom = 0;
            WindowInsets windowInsets = view.getRootWindowInsets();
            if (isTranslucentNavigation && windowInsets != null) {
                stableInsetBottom = windowInsets.getStableInsetBottom();
            }

            int stableHeight = topInset + stableInsetBottom;
            // A visible top below the stable top inset removes the gap. Example: bottom 2000,
            // minus a status bar of 80, gives 1920; with rect.top 130 and stable top 80,
            // subtracting 50 gives 1870.
            if (windowInsets != null && windowInsets.getStableInsetTop() != rect.top && windowInsets.getStableInsetTop() < rect.top) {
                stableHeight -= rect.top - windowInsets.getStableInsetTop();
            }

            // The requestLayout is posted so it runs after the current layout callback instead of
            // inside it.
            if (stableHeight != this.lastHeight) {
                this.layoutParams.height = stableHeight;
                view.setLayoutParams(this.layoutParams);
                view.post(() -> view.requestLayout());
                this.lastHeight = stableHeight;
            }

        }
    }

    /**
     * With a null view nothing is registered, and the fields stay null.
     */
    public ViewHeightAdjuster(View view, boolean hasTranslucentNav2) {
        super();
        if (view != null) {
            this.viewRef = new WeakReference<>(view);
            this.treeObserver = view.getViewTreeObserver();
            this.treeObserver.addOnGlobalLayoutListener(this);
            this.layoutParams = view.getLayoutParams();
            this.hasTranslucentNav = hasTranslucentNav2;
        }

    }
}
