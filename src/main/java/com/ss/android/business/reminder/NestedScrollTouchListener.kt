/*
 * Lets a scrollable child scroll inside a scrolling parent. While the view can scroll either way,
 * the parent is told not to intercept touches from finger down until up or cancel.
 */
package com.ss.android.business.reminder

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class NestedScrollTouchListener: View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val parentView = view.parent;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (parentView is ViewGroup) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (parentView is ViewGroup) {
                        parentView.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
        // Returning false leaves the event to the view's own handling, so its scrolling still
        // happens.
        return false
    }
}
