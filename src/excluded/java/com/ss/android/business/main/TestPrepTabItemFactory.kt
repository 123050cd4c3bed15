package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabIcon
import com.ss.android.business.main.tab.TabItem
import com.ss.android.business.main.tab.TabTextColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.flutter.MainTabItemTag

/**
 * This is a class rather than an object because the red-dot source comes from the MainActivity it
 * is given.
 */
class TestPrepTabItemFactory(private val activity: MainActivity) : (Int) -> TabItem {
    override fun invoke(index: Int): TabItem {
        // testPrepNewTagLiveData is read once per invoke, so the tab item keeps whatever instance
        // the activity held at that moment.
        return TabItem.SingleTabItem(
            index,
            MainTabItemTag.TEST_PREP,
            title = getString(R.string.search_homepage_test_prep),
            textColor = TabTextColor(
                textColorUnSelected = MainTabColors.textColor,
                textColorSelected = MainTabColors.selectedTextColor,
                textColorUnSelectedDark = withAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = activity.testPrepNewTagLiveData,
            tabIcon = TabIcon(
                iconResSelected = R.drawable.main_test_prep_select,
                iconResUnSelected = R.drawable.main_test_prep_unselect,
                iconResUnSelectedDark = R.drawable.main_test_prep_unselect,
                iconResUnSelectedProvider = null,
            )
        )
    }


}
