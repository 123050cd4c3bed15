package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabIcon
import com.ss.android.business.main.tab.TabItem
import com.ss.android.business.main.tab.TabTextColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy

object LiveTutorTabItemFactory : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // A title from LiveTutorService takes precedence, and the string resource is used only
        // when it returns null. An empty but non-null title is shown as is. There is no red dot,
        // and the dark selected icon reuses the unselected drawable.
        return TabItem.SingleTabItem(
            index,
            MainTabItemTag.LIVE_TUTOR,
            title = ElsaZoTutorServiceProxy.getAiTutorTabTitle()
                ?: getString(R.string.live_tutor_homepage_title),
            textColor = TabTextColor(
                textColorUnSelected = MainTabColors.textColor,
                textColorSelected = MainTabColors.selectedTextColor,
                textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = null,
            tabIcon = TabIcon(
                iconResSelected = R.drawable.main_live_tutor_select,
                iconResUnSelected = R.drawable.main_live_tutor_unselect,
                iconResUnSelectedDark = R.drawable.main_live_tutor_unselect,
                iconResUnSelectedProvider = null,
            )
        )
    }
}
