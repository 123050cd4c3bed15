/*
 * Animates the search bar's top padding from startHeight toward endHeight, fading the bar in as it
 * moves. If the animated value is not an Int, the animation is cancelled and the bar jumps to its
 * end state.
 */
package com.pribelor.business.ppl.addsources

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.ui.setTopPadding

class SearchBarAnimatorUpdateListener(
    animator: ValueAnimator,
    val activity: SourceSearchActivity,
    val startHeight: Int,
    val endHeight: Int
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Int)?.let { value ->
            activity.findViewById<ConstraintLayout>(R.id.layoutSearchBar)?.setTopPadding(value)
            // Alpha is the fraction of the distance covered; with start 120, end 60 and value 90
            // it is (120-90)/60 = 0.5.
            activity.findViewById<ConstraintLayout>(R.id.layoutSearchBar).alpha = (startHeight - value) * 1.0f / (startHeight - endHeight)
        } ?: kotlin.run {
            // Cancelling stops further updates, and the lines below set full opacity and the end
            // padding.
            animation.cancel()
            activity.findViewById<ConstraintLayout>(R.id.layoutSearchBar).alpha = 1.0f
            activity.findViewById<ConstraintLayout>(R.id.layoutSearchBar)?.setTopPadding(endHeight)
        }
    }
}
