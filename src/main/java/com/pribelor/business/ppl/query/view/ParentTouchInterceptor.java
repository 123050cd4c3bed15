/*
 * A touch intercept listener that stops the parent from intercepting in one case only and
 * otherwise does nothing.
 */
package com.pribelor.business.ppl.query.view;

import android.view.MotionEvent;
import android.view.ViewParent;

import webcallback.TouchInterceptListener;

public final class ParentTouchInterceptor
    implements TouchInterceptListener {

    @Override
    public final void requestDisallowIntercept(ViewParent viewParent, boolean bl, Integer n) {
        block0 : {
            // Only when the flag is true and the integer is exactly 2 is the parent told to stop
            // intercepting; a null parent is skipped.
            if (bl && n != null && n.intValue() == 2) {
                if (viewParent == null) break block0;
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public final Integer scrollDirection() {
        // Reports zero on every call.
        return 0;
    }

    @Override
    public final void dispatchTouchEvent(MotionEvent motionEvent) {
    }
}
