/*
 * Keeps the rate popup's daily and lifetime counters in the preference file "language_study_rate",
 * each property bound by a delegate to its own key.
 */
package com.pribelor.business.drabetia.rate

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object DrabeTiaRatePrefs : HSharedPreferences("language_study_rate") {
    var dateKey: String by SharedPreferenceDelegate(this, "dateKey", "")
    /**
     * Stored under the key "todayShowCount", not under the property's name.
     */
    var todayAttemptCount: Int by SharedPreferenceDelegate(this, "todayShowCount", 0)
    var todayHasSubmitted: Boolean by SharedPreferenceDelegate(this, "todayHasSubmitted", false)
    /**
     * Reads -1 while nothing is stored, so an unset count differs from a stored 0.
     */
    var lifetimeSubmitCountRaw: Int by SharedPreferenceDelegate(this, "lifetimeSubmitCount", -1)
    var legacyLifetimeShowCount: Int by SharedPreferenceDelegate(this, "lifetimeShowCount", 0)
}
