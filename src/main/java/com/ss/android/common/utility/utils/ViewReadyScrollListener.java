/*
 * Scroll-change listener that waits for the view to become fully visible, then runs the callback
 * under the same pendingCheck rule as the layout listener.
 */
package com.ss.android.common.utility.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewReadyScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewVisibilityTracker readyChecker;
    public final View view;
    public final Function0<Unit> callback;

    @Override
    public final void onScrollChanged() {
        if (readyChecker.isViewFullyVisible(view)) {
            ViewVisibilityTracker tracker = this.readyChecker;
            Function0<Unit> callback = this.callback;
            if (tracker.enabled) {
                if (!tracker.pendingCheck) {
                    callback.invoke();
                    tracker.pendingCheck = true;
                }
            } else {
                callback.invoke();
            }
            // Unregisters only after a fully visible check, so until then every scroll change
            // repeats the visibility test.
            view.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }

    public ViewReadyScrollListener(ViewVisibilityTracker readyChecker, View view, Function0<Unit> callback) {
        this.readyChecker = readyChecker;
        this.view = view;
        this.callback = callback;
    }
}
