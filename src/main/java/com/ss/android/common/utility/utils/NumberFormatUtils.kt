package com.ss.android.common.utility.utils

import java.text.NumberFormat

object NumberFormatUtils {
    /** [count] with the default locale's digit grouping, e.g. 1329 as "1,329". */
    @JvmStatic
    fun formatCount(count: Long): String = NumberFormat.getIntegerInstance().format(count)
}
