/*
 * A FrameLayout that claims touch events whenever the optional checker returns true. Otherwise it
 * falls back to the usual interception, including when no checker is set.
 */
package com.ss.android.business.takephoto.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ForceInterceptTouchEventFrameLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {
    var forceInterceptTouchEventChecker: (() -> Boolean)? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (forceInterceptTouchEventChecker?.invoke() == true) true
        else super.onInterceptTouchEvent(ev)
    }
}
