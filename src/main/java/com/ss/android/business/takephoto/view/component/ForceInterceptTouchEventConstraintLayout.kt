/*
 * A ConstraintLayout that can take touches away from its children. When the optional checker
 * returns true, it claims the event. A null checker or a false result falls back to normal
 * interception.
 */
package com.ss.android.business.takephoto.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ForceInterceptTouchEventConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    /**
     * The checker runs again for each intercept call, so its answer can change during a gesture.
     */
    var forceInterceptTouchEventChecker: (() -> Boolean)? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (forceInterceptTouchEventChecker?.invoke() == true) true
        else super.onInterceptTouchEvent(ev)
    }
}
