/*
 * Lets an owner force this gradient constraint layout to take every touch from its children.
 */
package com.pribelor.business.ppl.query.view.stem.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.android.kwdy.lgradient.GradientConstraintLayout

class StemContainerLayout : GradientConstraintLayout {
    private var forceIntercept = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    var forceInterceptTouchEvent: Boolean
        get() {
            return forceIntercept
        }
        set(value) {
            forceIntercept = value
        }

    /**
     * While forced, even ACTION_DOWN is intercepted, so children get no new gesture and a gesture
     * already under way receives ACTION_CANCEL.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (forceIntercept) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
