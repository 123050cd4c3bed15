package com.framework.ui.util

import android.content.Context
import common.base.ui.util.DensityUtils

object DpUtils {
    fun dpToPx(context: Context, dp: Int): Float = DensityUtils.dp2px(context, dp)
}
