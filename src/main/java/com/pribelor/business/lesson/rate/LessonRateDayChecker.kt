/*
 * Resets the persisted daily show count to zero whenever the stored date key differs from today's
 * date, formatted yyyy-MM-dd in the device's time zone.
 */
package com.pribelor.business.lesson.rate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LessonRateDayChecker {

    fun checkAndResetDaily() {
        val todayKey = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(Date())
        if (LessonRatePrefs.dateKey != todayKey) {
            LessonRatePrefs.dateKey = todayKey
            LessonRatePrefs.todayShowCount = 0
        }
    }
}
