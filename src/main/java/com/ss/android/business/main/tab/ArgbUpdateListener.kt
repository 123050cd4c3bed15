package com.ss.android.business.main.tab

import android.animation.ValueAnimator
import android.view.View

/** Sets each colour a background animation produces as the view's background. */
class ArgbUpdateListener(private val target: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.setBackgroundColor(animation.animatedValue as Int)
    }
}
