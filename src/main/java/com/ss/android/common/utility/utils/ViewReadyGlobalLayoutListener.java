/*
 * Runs a callback once a view is fully visible after layout. On the first global layout the
 * listener unregisters itself and asks the ViewVisibilityTracker whether the view is fully
 * visible. If it is, the callback is invoked; otherwise a ViewReadyScrollListener is registered to
 * repeat the check on scroll changes. When the tracker is enabled, the callback runs only while
 * pendingCheck is false, and pendingCheck is set to true right after the call.
 */
package com.ss.android.common.utility.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

public final class ViewReadyGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ViewVisibilityTracker readyChecker;
    public final Function0<Unit> callback;
    public final ViewReadyScrollListener scrollListener;

    @Override
    public final void onGlobalLayout() {
        // Removed first so this check runs for one layout pass only; any later visibility change
        // is left to the scroll listener.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (readyChecker.isViewFullyVisible(view)) {
            Logger.INSTANCE.d("ViewWatcher", "call onGlobalLayout readyToShow");
            ViewVisibilityTracker tracker = this.readyChecker;
            Function0<Unit> callback = this.callback;
            // When the tracker is disabled, the callback fires every time and pendingCheck is left
            // untouched.
            if (tracker.enabled) {
                if (!tracker.pendingCheck) {
                    callback.invoke();
                    tracker.pendingCheck = true;
                }
            } else {
                callback.invoke();
            }
        } else {
            Logger.INSTANCE.d("ViewWatcher", "call onGlobalLayout addOnScrollChangedListener");
            view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }

    }

    public ViewReadyGlobalLayoutListener(View view, ViewVisibilityTracker readyChecker, Function0<Unit> callback, ViewReadyScrollListener scrollListener) {
        this.view = view;
        this.readyChecker = readyChecker;
        this.callback = callback;
        this.scrollListener = scrollListener;
    }
}
