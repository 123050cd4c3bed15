/*
 * Builds the explore tab's descriptor for a given position. It uses the EXPLORE tag and a
 * localized title, with the shared main-tab text colors plus a grey at alpha 0.6 for unselected
 * text in dark mode. It sets no red dot and reuses one unselected drawable for light and dark.
 */
package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabIcon
import com.ss.android.business.main.tab.TabItem
import com.ss.android.business.main.tab.TabTextColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.flutter.MainTabItemTag

object ExploreTabItemFactory : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // A new item is created on every call, and index is passed through unchanged as the tab's
        // position.
        return TabItem.SingleTabItem(
            index,
            MainTabItemTag.EXPLORE,
            title = getString(R.string.reading_homepage_title),
            textColor = TabTextColor(
                textColorUnSelected = MainTabColors.textColor,
                textColorSelected = MainTabColors.selectedTextColor,
                textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = null,
            tabIcon = TabIcon(
                iconResSelected = R.drawable.main_explore_select,
                iconResUnSelected = R.drawable.main_explore_unselect,
                iconResUnSelectedDark = R.drawable.main_explore_unselect,
                iconResUnSelectedProvider = null,
            )
        )
    }
}
