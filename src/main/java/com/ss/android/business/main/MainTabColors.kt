package com.ss.android.business.main

import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

/**
 * Title colours of the home and profile tabs: grey when unselected, dark when selected.
 */
internal object MainTabColors {
    val textColor: Int
        get() = ContextCompat.getColor(BaseApplication.instance, R.color.ui_standard_color_grey_text5)

    val selectedTextColor: Int
        get() = ContextCompat.getColor(BaseApplication.instance, R.color.ui_standard_color_grey_text1)
}
