/*
 * Builds the schedule tab's descriptor for a given position. It uses the SCHEDULE tag, a localized
 * title, and the shared main-tab text colors with a grey at alpha 0.6 for unselected dark-mode
 * text. It shows no red dot and uses the schedule drawables, with one unselected icon for light
 * and dark.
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

object ScheduleTabItemFactory : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // Each call returns a new item, and index is passed through unchanged as the tab's
        // position.
        return TabItem.SingleTabItem(
            index,
            MainTabItemTag.SCHEDULE,
            title = getString(R.string.personal_agent_schedule_tab_title),
            textColor = TabTextColor(
                textColorUnSelected = MainTabColors.textColor,
                textColorSelected = MainTabColors.selectedTextColor,
                textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = null,
            tabIcon = TabIcon(
                iconResSelected = R.drawable.main_schedule_select,
                iconResUnSelected = R.drawable.main_schedule_unselect,
                iconResUnSelectedDark = R.drawable.main_schedule_unselect,
                iconResUnSelectedProvider = null,
            )
        )
    }
}
