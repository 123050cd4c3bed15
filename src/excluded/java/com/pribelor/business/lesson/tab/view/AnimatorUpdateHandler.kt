package com.pribelor.business.lesson.tab.view

import android.animation.ValueAnimator

class AnimatorUpdateHandler(
    private val owner: LessonTabView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; any other type fails this cast.
        owner.setHeaderProgress(animation.animatedValue as Float)
    }
}
