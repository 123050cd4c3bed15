/*
 * Supplies a GNavigation view as the container's title bar. The view is kept so that the title,
 * back icon, background color and title color calls can act on it until release drops it. Calls
 * made before g or after release do nothing, and three other callbacks are deliberately no-ops.
 */
package com.ss.android.common_business.cross_platform.adapter.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.hybrid.spark.api.d_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.params.PageNavBtnTypeParameter
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.loadDrawable

internal class TitleBarAdapter : d_2() {
    private var navigation: GNavigation? = null

    /**
     * The created view is stored so that later calls reach it.
     */
    override fun g(context: Context): View = GNavigation(context).also { navigation = it }

    override fun E(title: String) {
        navigation?.setCenterContent(title)
    }

    /**
     * Sets the standard back drawable and forwards taps to the container's listener.
     */
    override fun k(clickListener: SparkActivity.d) {
        navigation?.setLeftIcon(
            loadDrawable(null, R.drawable.ui_standard_back),
        ) {
            clickListener.onClick()
        }
    }

    override fun O(clickListener: SparkActivity.e) = Unit

    override fun p(navBtnType: PageNavBtnTypeParameter.Companion.NAV_BTN_TYPE) = Unit

    override fun s0(color: Int) {
        navigation?.setBackgroundColor(color)
    }

    override fun v0(isWhiteStatusBar: Boolean) = Unit

    /**
     * The color applies only if the center content is a TextView; otherwise nothing changes.
     */
    override fun d0(color: Int) {
        (navigation?.centerContent as? TextView)?.setTextColor(color)
    }

    override fun release() {
        navigation = null
    }
}
