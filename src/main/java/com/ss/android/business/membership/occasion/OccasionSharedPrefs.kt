/*
 * Stores four Long values, each defaulting to 0, in the "Occasion" preferences through delegates:
 * a last-time and a today-count for solving and for advanced-model use, shared through the single
 * instance.
 */
package com.ss.android.business.membership.occasion

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

class OccasionSharedPrefs : HSharedPreferences("Occasion") {
    private val lastSolvingTimesPref: SharedPreferenceDelegate<Long> = SharedPreferenceDelegate(this, "lastSolvingTimes", 0L)
    private val todaySolvingCountPref: SharedPreferenceDelegate<Long> = SharedPreferenceDelegate(this, "todaySolvingCount", 0L)
    /**
     * Stored keys differ from property names, so renaming a property keeps the data, but changing
     * a key string leaves existing values behind.
     */
    private val lastAdvanceUseTimesPref: SharedPreferenceDelegate<Long> = SharedPreferenceDelegate(this, "lastAdvanceModelSolvingTimes", 0L)
    private val todayAdvanceUseCountPref: SharedPreferenceDelegate<Long> = SharedPreferenceDelegate(this, "todayAdvanceModelSolvingCount", 0L)
    var lastSolvingTimes: Long by lastSolvingTimesPref
    var todaySolvingCount: Long by todaySolvingCountPref
    var lastAdvanceUseTimes: Long by lastAdvanceUseTimesPref
    var todayAdvanceUseCount: Long by todayAdvanceUseCountPref
    companion object {
        val instance: OccasionSharedPrefs = OccasionSharedPrefs()
    }
}
