/*
 * Persists a date key and a daily show count as delegated properties backed by the
 * "ai_lesson_rate" preference store.
 */
package com.pribelor.business.lesson.rate

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object LessonRatePrefs : HSharedPreferences("ai_lesson_rate") {
    private val dateKeyStore = SharedPreferenceDelegate(this, "dateKey", "")
    var dateKey by dateKeyStore

    private val todayShowCountStore = SharedPreferenceDelegate(this, "todayShowCount", 0)
    /**
     * LessonRateDayChecker sets this back to zero on the first check of each new date.
     */
    var todayShowCount by todayShowCountStore
}
