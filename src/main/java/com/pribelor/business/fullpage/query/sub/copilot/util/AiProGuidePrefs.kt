/*
 * Persists a last shown date and a show count under the "ai_pro_guide" preferences, beside a
 * version constant.
 */
package com.pribelor.business.fullpage.query.sub.copilot.util

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AiProGuidePrefs : HSharedPreferences("ai_pro_guide") {
    const val CURRENT_VERSION = 3
    var lastShownDate: String by SharedPreferenceDelegate(this, "date", "")
    var shownCount: Int by SharedPreferenceDelegate(this, "count", 0)
}
