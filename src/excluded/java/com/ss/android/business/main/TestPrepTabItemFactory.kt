package com.ss.android.business.main

import android.graphics.Color
import com.bytedance.android.ehi.ui.view.utils.ColorUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.TabColors
import com.ss.android.business.main.tab.TabIcons
import com.ss.android.business.main.tab.TabItem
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
        return TabItem.DefaultTabItem(
            index,
            MainTabItemTag.TEST_PREP,
            title = getString(R.string.search_homepage_test_prep),
            colors = TabColors(
                normalColor = TabColorPalette.BlockA,
                selectedColor = TabColorPalette.BlockB,
                titleColorWithoutIcon = ColorUtils.applyAlpha(0.6f, Color.parseColor("#9ca2ac"))
            ),
            redDotLiveData = activity.testPrepNewTagLiveData,
            icons = TabIcons(
                iconSelected = R.drawable.main_test_prep_select,
                iconNormal = R.drawable.main_test_prep_unselect,
                iconSelectedDark = R.drawable.main_test_prep_unselect,
                contentPageProviderGenerator = null,
            )
        )
    }


}
