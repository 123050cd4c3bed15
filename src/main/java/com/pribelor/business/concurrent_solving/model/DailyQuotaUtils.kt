/*
 * Decides whether a daily allowance can be used, from a last reset timestamp and counters, using
 * calendar days in the device default time zone.
 */
package com.pribelor.business.concurrent_solving.model

import java.util.Calendar
import java.util.TimeZone

/**
 * 每日次数判定：maxCount 大于 0 且 usedCount 未达上限时，
 * 若上次时间戳非正或不在今天（默认时区）则返回 true。
 */
internal object DailyQuotaUtils {

    const val defaultCount = 0

    fun isDailyQuotaAvailable(
        nowMillis: Long,
        lastResetDateMillis: Long,
        usedCount: Int,
        maxCount: Int
    ): Boolean {
        if (maxCount <= defaultCount) return false
        if (usedCount >= maxCount) return false
        // A non-positive timestamp counts as never reset; otherwise quota is available only on a
        // different calendar day, so maxCount 3, usedCount 1 and a reset earlier today give false.
        if (lastResetDateMillis <= defaultCount) return true
        return !isSameDay(nowMillis, lastResetDateMillis, TimeZone.getDefault())
    }

    // 按给定时区比较 ERA / YEAR / DAY_OF_YEAR 判定是否同一天。
    fun isSameDay(nowMillis: Long, otherMillis: Long, timeZone: TimeZone): Boolean {
        val nowCalendar = Calendar.getInstance(timeZone).apply { timeInMillis = nowMillis }
        val lastCalendar = Calendar.getInstance(timeZone).apply {
            timeInMillis = otherMillis
        }
        return nowCalendar.get(Calendar.ERA) == lastCalendar.get(Calendar.ERA) &&
            nowCalendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR) &&
            nowCalendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR)
    }
}
