/*
 * On each frame, sets iv2's translationX to the negated Float value, so 40f moves it 40 pixels
 * left; a missing view is skipped, and a non-Float value throws.
 */
package com.pribelor.business.explore.viewitem

import android.animation.ValueAnimator
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

class ImageTwoAnimatorListener(private val holder: BookSummaryViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val targetValue = -(animation.animatedValue as Float)
        (holder.findCachedView(R.id.iv2) as SimpleDraweeView?)?.translationX = targetValue
    }
}
