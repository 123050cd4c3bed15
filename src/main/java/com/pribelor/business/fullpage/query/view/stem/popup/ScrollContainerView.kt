/*
 * Scrolls content in both directions by nesting a vertical ScrollView inside a horizontal one and
 * feeding each touch to both.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView

class ScrollContainerView(context: Context): HorizontalScrollView(context, null, 0) {
    private val scrollView = ScrollView(context).apply {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }
    /**
     * Callers add content to sv, because this view already holds its one allowed child.
     */
    val sv get() = scrollView

    init {
        addView(scrollView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Always intercepting keeps touches away from the content, so this view handles every
        // gesture.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The non-short-circuit or makes sure the inner view also gets every event.
        return super.onTouchEvent(event) or scrollView.onTouchEvent(event)
    }

}
