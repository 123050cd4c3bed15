/*
 * Smooth scroller that spends 100 ms per inch. At 400 dpi that is 0.25 ms per pixel, so 1000 px
 * takes about 250 ms.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class InitViewSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 100f / displayMetrics.densityDpi

}
