package com.ss.android.business.widgets

import android.animation.ValueAnimator

class TabWidthAnimatorListener constructor(val owner: MainFragmentTabWidget) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; float values would throw here.
        val currentWidth = animation.animatedValue as Int

        val params = owner.selectedBg.layoutParams
        params.width = currentWidth
        owner.selectedBg.layoutParams = params
    }
}
