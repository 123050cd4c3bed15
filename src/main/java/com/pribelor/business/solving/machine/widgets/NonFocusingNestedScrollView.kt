/*
 * A NestedScrollView whose touch scrolling can be switched off. It logs and reports
 * IllegalArgumentException from the base touch handling instead of letting it propagate. It also
 * ignores child focus requests, so focus changes leave its scroll offset alone.
 */
package com.pribelor.business.solving.machine.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import monitor.reportException
import logging.AppLogger

// disallow nested child scroll view auto focus change parent scroll offset
class NonFocusingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val logTag = "NonFocusingNestedScrollView"
    //控制是否能滑动
    private var scrollEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // log and report the exception instead of letting it propagate
            AppLogger.e(logTag, e.toString())
            e.reportException(null)
            // Returning false after a failure means the gesture is not intercepted and stays with
            // the children.
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) {
            return try {
                super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                AppLogger.e(logTag, e.toString())
                e.reportException(null)
                false
            }
        } else {
            // When scrolling is disabled, touches are consumed without reaching the base class, so
            // dragging does not scroll.
            true
        }
    }

    /**
     * The body is empty and super is not called, so NestedScrollView never scrolls to bring a
     * newly focused child into view.
     */
    override fun requestChildFocus(child: View?, focused: View?) {

    }

    fun setScrollEnable(enable: Boolean) {
        scrollEnabled = enable
    }
}
