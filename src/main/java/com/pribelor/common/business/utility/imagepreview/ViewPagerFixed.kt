/*
 * A ViewPager that catches IllegalArgumentException from touch handling and returns false, so the
 * event is treated as neither intercepted nor consumed. Its only constructor takes a context and
 * attributes, the form used when inflating from layout XML.
 */
package com.pribelor.common.business.utility.imagepreview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// Workaround for touch events crashing the pager: IllegalArgumentException is swallowed.
class ViewPagerFixed : ViewPager {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(
        context, attrs
    ) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
