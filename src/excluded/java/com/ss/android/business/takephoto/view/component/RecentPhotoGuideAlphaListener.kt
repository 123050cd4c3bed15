/*
 * Copies each animated value from the guide's animator onto the guide's root alpha, clamped to
 * 0..1. Values that are not a Float are ignored.
 */
package com.ss.android.business.takephoto.view.component

import android.animation.ValueAnimator
import ranges.RangeUtils

class RecentPhotoGuideAlphaListener(val guide: RecentPhotoGuide) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as? Float
        if (alpha != null) {
            guide.binding.root.alpha = RangeUtils.clamp(alpha, 0f, 1f)
        }
    }
}
