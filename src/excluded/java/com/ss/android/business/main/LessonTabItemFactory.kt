package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.ColorUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabColors
import com.ss.android.business.main.tab.TabIcons
import com.ss.android.business.main.tab.TabItem
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.flutter.MainTabItemTag
import lesson.MainTabProvider

object LessonTabItemFactory : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // One palette value serves as both the normal and the dark selected icon, where the other
        // tabs pass drawable resources.
        val iconImageColor = TabColorPalette.IconImageColor
        // This is the only tab here that supplies a content page provider, LessonPageProvider. Its
        // red-dot source comes from MainTabProvider.
        return TabItem.DefaultTabItem(
            index,
            MainTabItemTag.LESSON,
            title = getString(R.string.lesson_tab_title),
            colors = TabColors(
                normalColor = TabColorPalette.BlockA,
                selectedColor = TabColorPalette.BlockB,
                titleColorWithoutIcon = ColorUtils.applyAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = MainTabProvider.getLessonTabRedDotLiveData(),
            icons = TabIcons(
                iconSelected = R.drawable.main_lesson_select,
                iconNormal = iconImageColor,
                iconSelectedDark = iconImageColor,
                contentPageProviderGenerator = LessonPageProvider
            )
        )
    }
}
