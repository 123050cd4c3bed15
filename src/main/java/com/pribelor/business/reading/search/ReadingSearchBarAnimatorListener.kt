/*
 * Animation update listener that slides the search bar down by shrinking its top padding from
 * start to top, fading the bar in as it moves.
 */
package com.pribelor.business.reading.search

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.ui.PaddingUtils

class ReadingSearchBarAnimatorListener(
    barAnimator: ValueAnimator,
    private val a: ReadingSearchActivity,
    private val start: Int,
    private val top: Int,
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Alpha runs from 0 at start to 1 at top. Example: start 500, top 100 and a value of 300
        // give (500 - 300) / 400 = 0.5.
        when (val animatedValue = animator.animatedValue) {
            is Int -> {
                (a.findCachedViewById(R.id.layoutSearchBar) as ConstraintLayout?)
                    ?.let { PaddingUtils.setTopPadding(animatedValue, it) }
                (a.findCachedViewById(R.id.layoutSearchBar) as ConstraintLayout).alpha =
                    (start - animatedValue) * 1f / (start - top)
                animatedValue.toInt()
            }

            else -> {
                // Any value that is not an Int stops the animation and snaps the bar to its final
                // state: full alpha and the final top padding.
                animator.cancel()
                (a.findCachedViewById(R.id.layoutSearchBar) as ConstraintLayout).alpha = 1f
                (a.findCachedViewById(R.id.layoutSearchBar) as ConstraintLayout?)
                    ?.let { PaddingUtils.setTopPadding(top, it) }
            }
        }
    }
}
