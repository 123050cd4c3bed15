/*
 * On every animation frame, stores the animated Int in the layout's currentWidth, then requests
 * layout and invalidates the layout.
 */
package com.ss.android.ui_standard

import android.animation.ValueAnimator

class ExpandOffsetUpdateListener(val layout: ExpandableConstraintLayout) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        layout.currentWidth = animator.animatedValue as Int
        layout.requestLayout()
        layout.invalidate()
    }
}
