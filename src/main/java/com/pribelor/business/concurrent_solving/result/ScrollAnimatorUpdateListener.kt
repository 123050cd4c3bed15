/*
 * Scrolls the controller's scroll view to each frame's Int animated value, keeping the horizontal
 * scroll at 0.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator

internal class ScrollAnimatorUpdateListener(
    private val owner: ConcurrentScrollController,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.scrollView.scrollTo(0, animation.animatedValue as Int)
    }
}
