/*
 * Places the search bar when run. The target top padding is the vertical padding dimension plus
 * the status bar height, and the start value is the pre-page bar height. A non-positive bar height
 * skips the animation and applies the target padding at once. Otherwise a 300 ms ValueAnimator
 * moves the padding from start to target through SearchBarAnimatorUpdateListener, which also fades
 * the bar in.
 */
package com.pribelor.business.fullpage.addsources

import android.animation.ValueAnimator

import androidx.constraintlayout.widget.ConstraintLayout

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.ui.setTopPadding
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.animate.CubicBezierInterpolator

class SearchBarLayoutRunnable(val activity: SourceSearchActivity) : Runnable{
    override fun run() {
        val searchBarHeight = dimenPx(R.dimen.add_sources_pre_page_search_bar_height)
        val searchDefaultPaddingTop = dimenPx(R.dimen.add_sources_search_bar_padding_vertical) + ScreenUtils.getAppStatusBarHeight()

        if (searchBarHeight <= 0) {
            (activity.findCachedView(R.id.layoutSearchBar) as ConstraintLayout?)?.let {
                setTopPadding(searchDefaultPaddingTop, it)
            }
        } else {
            // The animator is stored on the activity, which keeps a handle to the running
            // animation.
            activity.animator = ValueAnimator.ofInt(
                searchBarHeight,
                searchDefaultPaddingTop
            ).apply {
                duration = 300
                interpolator = CubicBezierInterpolator(0.32, 0.94, 0.6)
                addUpdateListener(
                    SearchBarAnimatorUpdateListener(
                        this,
                        activity,
                        searchBarHeight,
                        searchDefaultPaddingTop
                    )
                )
                start()
            }
        }
    }
}
