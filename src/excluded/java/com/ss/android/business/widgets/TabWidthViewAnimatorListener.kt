package com.ss.android.business.widgets

import android.animation.ValueAnimator

class TabWidthViewAnimatorListener constructor(val owner: MainFragmentTabWidget) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentWidth = animation.animatedValue as Int

        val params = owner.layoutParams
        params.width = currentWidth
        // Reassigning the params makes the view request layout with the new width.
        owner.layoutParams = params
    }
}
