/*
 * Persists when the AI lesson guide was first and last shown, in milliseconds, and whether the
 * second guide has appeared. Zero and false mean it has not happened yet.
 */
package com.ss.android.business.guide.ai_lesson

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object AiLessonGuidePrefs : HSharedPreferences("AiLessonGuideSp") {
    var storedLastGuideShowTimeMs by SharedPreferenceDelegate(this, "ai_lesson_guide_last_show_time_ms", 0L)
    var firstGuideShowTimeMs by SharedPreferenceDelegate(this, "ai_lesson_guide_first_show_time_ms", 0L)
    var hasShownSecondGuide by SharedPreferenceDelegate(this, "ai_lesson_guide_has_shown_second", false)
}
