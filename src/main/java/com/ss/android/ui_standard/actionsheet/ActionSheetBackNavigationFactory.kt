/*
 * Builds a GNavigation back bar: status-bar top margin off, the ui_standard_back drawable as left
 * icon and no center content. It is returned with LinearLayout params so a caller can add both to
 * a LinearLayout in one step.
 */
package com.ss.android.ui_standard.actionsheet

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDrawableCompat
import kotlin.Pair

object ActionSheetBackNavigationFactory {
    @JvmStatic
    fun createBackNavigationPair(context: Context): Pair<GNavigation, LinearLayout.LayoutParams> {
        val navigation = GNavigation(context).apply {
            setShowStatusBarTopMargin(false)
            setLeftIcon(getDrawableCompat(context, R.drawable.ui_standard_back),null)
            setCenterContent(null)
        }

        // The width fills the parent and the height follows the bar's measured content.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return Pair(navigation, layoutParams)
    }
}
