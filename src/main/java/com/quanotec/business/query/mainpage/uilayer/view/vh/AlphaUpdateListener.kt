/*
 * Copies each frame's animated value onto the second text's alpha, skipping any frame whose value
 * is not a Float.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import android.animation.ValueAnimator

class AlphaUpdateListener(val inputVH: QueryMainPageInputVH) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let {
            inputVH.binding.secondText.alpha = it
        }
    }
}
