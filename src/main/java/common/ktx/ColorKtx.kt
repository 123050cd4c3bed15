package common.ktx

import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils

/** [color] at the opacity [alpha] (0 to 1). */
fun withAlpha(color: Int, alpha: Float): Int = ColorAlphaUtils.withAlpha(alpha, color)
