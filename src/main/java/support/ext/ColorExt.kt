package support.ext

import com.bytedance.android.ehi.ui.view.utils.withAlpha as colorWithAlpha

/** This colour at [alpha] (0 to 1) opacity. */
fun Int.withAlpha(alpha: Float): Int = colorWithAlpha(alpha, this)
