/*
 * Keeps the guide's date and count in the "ai_pro_guide" preference store through property
 * delegates; VERSION is a constant and is not stored.
 */
package com.pribelor.business.ppl.query.sub.copilot.util

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AiProGuideSp : HSharedPreferences("ai_pro_guide") {
    val VERSION = 3
    var date by SharedPreferenceDelegate(this, "date", "")
    var count by SharedPreferenceDelegate(this, "count", 0)
}
