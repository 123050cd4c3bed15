/*
 * Forwards a gesture to delegateView when its down lands inside bounds, moving each forwarded
 * event to the view's center so the view treats it as a touch on itself. withinBounds carries the
 * down decision through the gesture; once a move or up leaves bounds grown by the touch slop,
 * events are moved off the view instead. The caller's MotionEvent is changed in place.
 */
package com.ss.android.common.utility.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * TouchDelegate that forwards touches starting inside the given bounds to the delegate view,
 * tolerating movement up to the touch slop beyond those bounds.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {
    public boolean withinBounds;

    public final View delegateView;
    public final Rect bounds;
    public final Rect expandedBounds;
    public final int touchSlop;

    public ExpandedTouchDelegate(View delegateView, Rect fromBounds) {
        super(fromBounds, delegateView);
        this.bounds = fromBounds;
        this.touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.expandedBounds = new Rect(fromBounds);
        // A negative inset grows the rect: slop 8 turns (0, 0, 100, 100) into (-8, -8, 108, 108).
        int inset = -this.touchSlop;
        this.expandedBounds.inset(inset, inset);
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        View view = delegateView;
        boolean handled = false;
        boolean sendToDelegate = true;
        boolean hit;
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN: only a down inside the unexpanded bounds starts a forwarded
            // gesture.
            case 0:
                if (this.bounds.contains(x, y)) {
                    this.withinBounds = true;
                    hit = true;
                } else {
                    this.withinBounds = false;
                    hit = true;
                    sendToDelegate = false;
                }
                break;
            case 1:
            case 2:
                // Actions 1 and 2 are UP and MOVE; after a down inside, leaving the expanded rect
                // still forwards the event, but with hit false, so it is placed outside the view.
                if (this.withinBounds && !this.expandedBounds.contains(x, y)) {
                    handled = this.withinBounds;
                    hit = false;
                    sendToDelegate = handled;
                } else {
                    hit = true;
                    sendToDelegate = this.withinBounds;
                }
                break;
            // ACTION_CANCEL is forwarded only for a gesture that started inside, and the flag is
            // cleared for the next gesture.
            case 3:
                sendToDelegate = this.withinBounds;
                this.withinBounds = false;
                hit = true;
                break;
            default:
                hit = true;
                sendToDelegate = false;
        }

        if (sendToDelegate) {
            if (hit) {
                event.setLocation((float) (view.getWidth() / 2), (float) (view.getHeight() / 2));
            } else {
                // Move the event outside the view so it cancels the pressed state.
                float outside = (float) (-((float) this.touchSlop * 2.0F));
                event.setLocation(outside, outside);
            }

            // A view that is not VISIBLE receives nothing, and the event counts as unhandled.
            if (view.getVisibility() == View.VISIBLE) {
                handled = view.dispatchTouchEvent(event);
            } else {
                handled = false;
            }
        }

        return handled;
    }
}
