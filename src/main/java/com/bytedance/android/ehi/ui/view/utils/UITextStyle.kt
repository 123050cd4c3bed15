package com.bytedance.android.ehi.ui.view.utils

import androidx.compose.ui.text.font.FontWeight

/** The design system's headline styles for sheet titles: 20 and 18 bold. */
object UITextStyle {
    val Headline5 = TextStyles.style(20, 26, FontWeight.Bold)
    val Headline6 = TextStyles.body18Bold
}
