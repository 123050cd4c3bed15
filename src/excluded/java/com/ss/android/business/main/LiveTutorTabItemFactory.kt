package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.ColorUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabColors
import com.ss.android.business.main.tab.TabIcons
import com.ss.android.business.main.tab.TabItem
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.android.service.glivetutor.LiveTutorService

object LiveTutorTabItemFactory : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // A title from LiveTutorService takes precedence, and the string resource is used only
        // when it returns null. An empty but non-null title is shown as is. There is no red dot,
        // and the dark selected icon reuses the unselected drawable.
        return TabItem.DefaultTabItem(
            index,
            MainTabItemTag.LIVE_TUTOR,
            title = LiveTutorService.getAiTutorTabTitle()
                ?: getString(R.string.live_tutor_homepage_title),
            colors = TabColors(
                normalColor = TabColorPalette.BlockA,
                selectedColor = TabColorPalette.BlockB,
                titleColorWithoutIcon = ColorUtils.applyAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = null,
            icons = TabIcons(
                iconSelected = R.drawable.main_live_tutor_select,
                iconNormal = R.drawable.main_live_tutor_unselect,
                iconSelectedDark = R.drawable.main_live_tutor_unselect,
                contentPageProviderGenerator = null,
            )
        )
    }
}
