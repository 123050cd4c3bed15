package com.bytedance.android.ehi.ui.view.utils

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renvenia.android.h.intelligence.R

/**
 * The design system's Compose text styles in the Roboto family: the font size is in the name, with
 * its fixed line height (22 with 28, 18 with 25, 16 with 23, 15 and 14 with 21, 12 with 18).
 */
object TextStyles {

    internal val roboto = FontFamily(
        Font(R.font.ehi_ui_roboto_regular, FontWeight.Normal),
        Font(R.font.ehi_ui_roboto_medium, FontWeight.Medium),
        Font(R.font.ehi_ui_roboto_bold, FontWeight.Bold),
        Font(R.font.ehi_ui_roboto_black, FontWeight.Black),
    )

    internal fun style(size: Int, lineHeight: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight, fontFamily = roboto)

    val title22Bold = style(22, 28, FontWeight.Bold)
    val body18Bold = style(18, 25, FontWeight.Bold)
    val body18Medium = style(18, 25, FontWeight.Medium)
    val body16Medium = style(16, 23, FontWeight.Medium)
    val body16Regular = style(16, 23, FontWeight.Normal)
    val body15Medium = style(15, 21, FontWeight.Medium)
    val body14Medium = style(14, 21, FontWeight.Medium)
    val body14Regular = style(14, 21, FontWeight.Normal)
    val caption12Regular = style(12, 18, FontWeight.Normal)
}
