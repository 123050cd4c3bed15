/*
 * Copies each animated value into the active track's horizontal scale; the animator must produce
 * Float values, or the cast throws.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.ValueAnimator
import android.view.View

class TrackScaleUpdateListener(
    private val activeTrack: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activeTrack.scaleX = animation.animatedValue as Float
    }
}
