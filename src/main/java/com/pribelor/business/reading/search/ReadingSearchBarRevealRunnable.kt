/*
 * Places the search bar when the search screen opens. If the caller passed the bar's previous
 * screen y, the bar is animated from that position up to its resting padding. Otherwise the bar is
 * set straight to its resting padding.
 */
package com.pribelor.business.reading.search

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.animate.CubicBezierInterpolator

class ReadingSearchBarRevealRunnable(private val a: ReadingSearchActivity) : Runnable {
    override fun run() {
        // A missing extra reads as 0, which takes the no-animation path.
        val yInScreen = a.intent.getIntExtra("yInScreen", 0)
        val padding = dimenPx(R.dimen.reading_search_bar_padding_vertical)
        // Resting padding sits below the status bar. Example: padding 20 and a status bar of 60
        // give 80.
        val top =
            padding + ScreenUtils.getAppStatusBarHeight()
        if (yInScreen <= 0) {
            (a.findCachedViewById(R.id.layoutSearchBar) as ConstraintLayout?)
                ?.let { PaddingUtils.setTopPadding(top, it) }
        } else {
            // The bar's own vertical padding is removed so its content starts at the passed y.
            // Example: yInScreen 600 gives 580.
            val start = yInScreen - padding
            val barAnimator = ValueAnimator.ofInt(start, top)
            // 300 ms, eased by a cubic Bézier curve.
            barAnimator.duration = 300
            barAnimator.interpolator =
                CubicBezierInterpolator(0.32, 0.94, 0.6)
            barAnimator.addUpdateListener(
                ReadingSearchBarAnimatorListener(
                    barAnimator,
                    a,
                    start,
                    top
                )
            )
            barAnimator.start()
            // Kept on the activity so the running animator can be reached from there.
            a.searchBarAnimator = barAnimator
        }
    }
}
