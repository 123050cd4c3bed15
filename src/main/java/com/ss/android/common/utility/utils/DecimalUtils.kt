package com.ss.android.common.utility.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Prices as the pages show them: rounded half up to two decimals, so 4.995 becomes 5.0. */
object DecimalUtils {
    fun roundToTwoDecimals(value: Float): Float =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()
}
