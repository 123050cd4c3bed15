package com.pribelor.business.fullpage.shortcut.checkanswer

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * Persists a guide show count and a last-shown value in the "check_answer" preference store
 * through property delegates. Both default to 0.
 */
object CheckAnswerGuidePrefs : HSharedPreferences("check_answer") {
    var guideShowCount by SharedPreferenceDelegate(this, "guide_show_count", 0)

    var guideShowLastDate by SharedPreferenceDelegate(this, "guide_show_last_date", 0)
}
