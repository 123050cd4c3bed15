/*
 * Builds a plain GNavigation bar with the status-bar top margin off and no center content. It is
 * returned with full-width, wrap-height LinearLayout params.
 */
package com.ss.android.ui_standard.actionsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import kotlin.Pair

/**
 * Navigation related UI
 */
object ActionSheetNavigationFactory {

    @JvmStatic
    fun createContentPair(context: Context): Pair<View, LinearLayout.LayoutParams> {
        throw NullPointerException()
    }

    /**
     * This differs from ActionSheetBackNavigationFactory.createBackNavigationPair only in setting
     * no left icon, so callers that want a back arrow use that factory instead.
     */
    @JvmStatic
    fun createNavigationPair(context: Context): Pair<GNavigation, LinearLayout.LayoutParams> {
        val navigation = GNavigation(context).apply {
            setShowStatusBarTopMargin(false)
            setCenterContent(null)

        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return Pair(navigation, layoutParams)
    }

}
