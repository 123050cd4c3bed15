/*
 * A gradient constraint layout whose touch interception can be forced on by a flag, in which case
 * it takes every touch event away from its children.
 */
package com.pribelor.business.fullpage.query.view.stem.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.android.kwdy.lgradient.GradientConstraintLayout

class StemContainerLayout(context: Context, attrs: AttributeSet?) : GradientConstraintLayout(context, attrs, 0) {

    /**
     * 是否强制拦截触摸事件，默认不拦截
     */
    var forceInterceptTouchEvent: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // While the flag is false, the base layout decides as usual.
        return if (forceInterceptTouchEvent) {
            true
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

}
