/*
 * Animates the header offset: on each frame it interpolates from startValue to endValue, stores
 * the result on the header, and reapplies the fixed state with a transform rebuilt from the base
 * transform and that offset.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.animation.ValueAnimator

internal class TransformAnimationUpdater(
    private val headerView: FullPageResultHeaderView,
    private val startValue: Float,
    private val endValue: Float,
    private val state: FullPageResultHeaderState,
    private val baseTransform: HeaderTransformInfo
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A non-Float animatedValue falls back to 1, which jumps straight to endValue; for
        // example, start 0, end 200 and value 0.25 give 50.
        headerView.currentOffset =
            startValue + (endValue - startValue) * (animator.animatedValue as? Float ?: 1f)
        headerView.applyState(
            state = state,
            transform = FullPageResultHeaderView.computeTransform(baseTransform, headerView.currentOffset)
        )
    }
}
