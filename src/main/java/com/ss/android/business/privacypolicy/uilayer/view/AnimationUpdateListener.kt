/*
 * Forwards each animator frame to PrivacyPolicyView.applyAnimationFrame; values that are not Int
 * are ignored, so the animator must be driven with int values.
 */
package com.ss.android.business.privacypolicy.uilayer.view

import android.animation.ValueAnimator

class AnimationUpdateListener(private val owner: PrivacyPolicyView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        if (value is Int) {
            owner.applyAnimationFrame(value)
        }
    }
}
