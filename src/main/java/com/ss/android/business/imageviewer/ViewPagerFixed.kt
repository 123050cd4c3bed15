/*
 * ViewPager subclass, used as the image preview pager, that wraps both touch entry points in a
 * catch for IllegalArgumentException and reports such events as unhandled. Any other exception
 * still propagates.
 */
package com.ss.android.business.imageviewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

// Touch handling errors from ViewPager are ignored instead of crashing.
class ViewPagerFixed : ViewPager {
    constructor(context: Context) : super(context)
    /**
     * The attribute-set constructor is the one used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false means the pager does not intercept, so the event keeps going to its
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Returning false reports the event as not consumed by the pager.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
