/*
 * Computes, in a supplied time zone, midnight of the day containing a timestamp and the midnights
 * 1, 7 and 30 calendar days before it.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import java.util.Calendar
import java.util.TimeZone

internal object TutorChatDates {
    private const val ZERO = 0

    class DayRange(
        dateMillis: Long,
        timeZone: TimeZone
    ) {
        val startOfDay: Long
        val oneDayAgo: Long
        val sevenDaysAgo: Long
        val thirtyDaysAgo: Long

        /**
         * Truncates to 00:00:00.000 local time; for example, 15:30 on the 10th becomes midnight of
         * the 10th, so oneDayAgo is midnight of the 9th.
         */
        init {
            val calendar = Calendar.getInstance(timeZone)
            calendar.timeInMillis = dateMillis
            calendar.set(Calendar.HOUR_OF_DAY, ZERO)
            calendar.set(Calendar.MINUTE, ZERO)
            calendar.set(Calendar.SECOND, ZERO)
            calendar.set(Calendar.MILLISECOND, ZERO)
            startOfDay = calendar.timeInMillis
            oneDayAgo = shiftDays(startOfDay, timeZone, 1)
            sevenDaysAgo = shiftDays(startOfDay, timeZone, 7)
            thirtyDaysAgo = shiftDays(startOfDay, timeZone, 30)
        }
    }

    private fun shiftDays(dateMillis: Long, timeZone: TimeZone, days: Int): Long {
        val calendar = Calendar.getInstance(timeZone)
        calendar.timeInMillis = dateMillis
        // Steps back by calendar days rather than 24-hour spans, so the result stays at local
        // midnight across daylight-saving changes and rolls over month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return calendar.timeInMillis
    }
}
