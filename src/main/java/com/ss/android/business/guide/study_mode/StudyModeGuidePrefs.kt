package com.ss.android.business.guide.study_mode

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * When the study mode guide was last shown (ms); 0 until it has been shown.
 */
object StudyModeGuidePrefs : HSharedPreferences("StudyModeGuideSp") {
    var storedGuideShowTimeMs by SharedPreferenceDelegate(this, "study_mode_guide_show_time_ms", 0L)
}
