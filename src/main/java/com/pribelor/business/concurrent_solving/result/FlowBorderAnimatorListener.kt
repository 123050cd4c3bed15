/*
 * Drives the flow border's rotation, copying each frame's Float animated value into borderRotation
 * and invalidating the view to redraw it.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator

private class FlowBorderAnimatorListener(
    private val flowBorderView: CyroTorProFlowBorderView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        flowBorderView.borderRotation = animation.animatedValue as Float
        flowBorderView.invalidate()
    }
}
