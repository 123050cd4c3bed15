/*
 * Update listener for the needle's swing back off the disc. Once the swing passes half its
 * duration, it switches ivNeedle to the default drawable.
 */
package com.ss.android.business.main.tab

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R

class NeedleToDefaultListener(
    private val animator: ObjectAnimator,
    private val view: DiscView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (valueAnimator.animatedFraction > 0.5) {
            with((view.findCachedView(R.id.ivNeedle) as ImageView)) {
                setImageResource(R.drawable.img_disc_needle_default)
            }
            // Dropping every update listener makes the swap happen only once per swing, on the
            // first frame past halfway.
            animator.removeAllUpdateListeners()
        }
    }
}
