package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabIcon
import com.ss.android.business.main.tab.TabItem
import com.ss.android.business.main.tab.TabTextColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.flutter.MainTabItemTag
import lesson.tab.LessonTabHelper

object LessonTabItemFactory : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // Its red-dot source comes from LessonTabHelper.
        return TabItem.SingleTabItem(
            index,
            MainTabItemTag.LESSON,
            title = getString(R.string.lesson_tab_title),
            textColor = TabTextColor(
                textColorUnSelected = MainTabColors.textColor,
                textColorSelected = MainTabColors.selectedTextColor,
                textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = LessonTabHelper.lessonTabRedDotLiveData,
            tabIcon = TabIcon(
                iconResSelected = R.drawable.main_lesson_select,
                iconResUnSelected = R.drawable.main_lesson_unselect,
                iconResUnSelectedDark = R.drawable.main_lesson_unselect,
                iconResUnSelectedProvider = null
            )
        )
    }
}
