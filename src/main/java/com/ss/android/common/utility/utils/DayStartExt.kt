package com.ss.android.common.utility.utils

import java.util.Calendar

/** The start (00:00:00.000, default time zone) of the day holding this epoch time. */
fun Long.toDayStartMillis(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
