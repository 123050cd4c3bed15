/*
 * Persists the first show time and the show count of the tab-icon guide.
 */
package com.ss.android.business.guide.ai_lesson

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AiLessonTabIconGuidePrefs : HSharedPreferences("AiLessonTabIconGuideSp") {
    /**
     * These two flags are plain fields rather than stored values, so they go back to false
     * whenever the process restarts.
     */
    var tabIconGuideShown = false
    var tabIconGuideDismissed = false
    var firstGuideShowTimeMs by SharedPreferenceDelegate(this, "ai_lesson_tab_icon_guide_first_show_time_ms", 0L)
    var guideShowCount by SharedPreferenceDelegate(this, "ai_lesson_tab_icon_guide_show_count", 0)
}
