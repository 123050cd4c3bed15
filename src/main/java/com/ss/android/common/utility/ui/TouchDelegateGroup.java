/*
 * Passes each touch event to every registered ExpandedTouchDelegate and reports it handled if any
 * of them did. The group's own bounds are an empty rect, and onTouchEvent is overridden, so the
 * base TouchDelegate area plays no part.
 */
package com.ss.android.common.utility.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TouchDelegate consisting of multiple TouchDelegates.
 */
public final class TouchDelegateGroup extends TouchDelegate {

    public final List<ExpandedTouchDelegate> delegates = new ArrayList<>();
    public static final Rect EMPTY_BOUNDS = new Rect();

    public TouchDelegateGroup(View view) {
        super(EMPTY_BOUNDS, view);
    }

    public final void addDelegate(ExpandedTouchDelegate delegate) {
        // Target views are compared by identity: a new delegate for the same view drops the old
        // one and is appended at the end.
        Iterator iterator = this.delegates.iterator();

        while (iterator.hasNext()) {
            ExpandedTouchDelegate existing = (ExpandedTouchDelegate) iterator.next();
            if (existing.delegateView == delegate.delegateView) {
                iterator.remove();
            }
        }

        this.delegates.add(delegate);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean handled = false;
        Iterator iterator = this.delegates.iterator();

        // Every delegate receives the event; the result is true if any handled it.
        while (iterator.hasNext()) {
            ExpandedTouchDelegate delegate = (ExpandedTouchDelegate) iterator.next();
            // Each ExpandedTouchDelegate moves the event it forwards, so the original coordinates
            // are restored before every call.
            event.setLocation(x, y);
            if (delegate.onTouchEvent(event)) {
                handled = true;
            }
        }

        return handled;
    }
}
