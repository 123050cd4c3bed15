/*
 * Touch-intercept listener that reports intercept mode 0. When asked to intercept with direction
 * 2, it asks the view parent and its ancestors not to intercept the current gesture; dispatched
 * events are ignored.
 */
package com.pribelor.business.fullpage.query.view;

import android.view.MotionEvent;
import android.view.ViewParent;

import touch.TouchInterceptListener;

public final class ParentTouchInterceptor implements TouchInterceptListener {
    @Override
    public final void dispatchTouchEvent(MotionEvent event) {
    }

    @Override
    public final Integer getInterceptMode() {
        return 0;
    }

    @Override
    public final void onTouchIntercept(ViewParent viewParent, boolean needIntercept, Integer touchDirection) {
        // The null check must come first: comparing the Integer with 2 unboxes it and would throw
        // NullPointerException on a null direction.
        if (needIntercept && touchDirection != null && touchDirection == 2) {
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
