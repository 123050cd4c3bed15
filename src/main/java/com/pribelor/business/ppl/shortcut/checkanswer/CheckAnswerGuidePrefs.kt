/*
 * Persists in the check_answer preference store how many times the guide was shown and its last
 * date value, both defaulting to 0.
 */
package com.pribelor.business.ppl.shortcut.checkanswer

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object CheckAnswerGuidePrefs : HSharedPreferences("check_answer") {
    var guideShowCount by SharedPreferenceDelegate(this, "guide_show_count", 0)
    var guideShowLastDate by SharedPreferenceDelegate(this, "guide_show_last_date", 0)
}
