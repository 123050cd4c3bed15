/*
 * Drives the search bar entrance on each animation frame. The animated Int becomes the bar's top
 * padding and also sets its alpha, so the bar fades in as its padding moves from startValue to
 * endValue. If the animator yields a non-Int value, it is cancelled and the bar jumps to its final
 * padding and full opacity.
 */
package com.pribelor.business.fullpage.addsources

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.ui.setTopPadding

class SearchBarAnimatorUpdateListener(
    animator: ValueAnimator,
    val activity: SourceSearchActivity,
    val startValue: Int,
    val endValue: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Alpha is (startValue - value) / (startValue - endValue): with start 120 and end 60, a value
     * of 90 gives 0.5, 120 gives 0 and 60 gives 1.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue
        if (animatedValue !is Int) {
            animator.cancel()
            (activity.findCachedView(R.id.layoutSearchBar) as ConstraintLayout).alpha = 1.0f
            (activity.findCachedView(R.id.layoutSearchBar) as ConstraintLayout?)?.let {
                setTopPadding(endValue, it)
            }
            return
        }

        (activity.findCachedView(R.id.layoutSearchBar) as ConstraintLayout?)?.let {
            setTopPadding(animatedValue, it)
        }
        (activity.findCachedView(R.id.layoutSearchBar) as ConstraintLayout).alpha =
            1.0f * (startValue - animatedValue) / (startValue - endValue)
    }
}
