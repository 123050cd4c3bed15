/*
 * Moves the search bar's top padding from a start height down to the vertical padding plus the
 * status bar height. It sets the padding at once when the start height is not positive, and
 * otherwise starts a 300ms animation with SearchBarAnimatorUpdateListener.
 */
package com.pribelor.business.ppl.addsources

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.ui.setTopPadding
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.animate.CubicBezierInterpolator

class SearchBarHeightRunnable(val activity: SourceSearchActivity): Runnable {
    override fun run() {
        val startHeight = dimenPx(R.dimen.add_sources_pre_page_search_bar_height)
        // The end padding adds the app status bar height to the padding dimension.
        val paddingVertical = dimenPx(R.dimen.add_sources_search_bar_padding_vertical) + ScreenUtils.getAppStatusBarHeight()
        // A zero or negative start height skips the animation, and the bar takes its end padding
        // right away.
        if (startHeight <= 0) {
            activity.findViewById<ConstraintLayout>(R.id.layoutSearchBar)?.setTopPadding(paddingVertical)
        } else {
            // The animator is stored on the activity as searchBarAnimator.
            activity.searchBarAnimator = ValueAnimator.ofInt(startHeight, paddingVertical).apply {
                duration = 300
                interpolator = CubicBezierInterpolator(0.32, 0.94, 0.6)
                addUpdateListener(SearchBarAnimatorUpdateListener(this, activity, startHeight, paddingVertical))
                start()
            }

        }
    }

}
