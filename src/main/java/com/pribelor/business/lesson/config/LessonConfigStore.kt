/*
 * Holds lesson-tab flags in a preferences store named "ai_lesson". Each Boolean property is
 * delegated with its own key and false as its starting value. cachedState stays in memory only.
 */
package com.pribelor.business.lesson.config

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object LessonConfigStore : HSharedPreferences("ai_lesson") {
    var showLesson by SharedPreferenceDelegate(this, "showLesson", false)
    var hasVisitedLessonTabValue by SharedPreferenceDelegate(this, "hasVisitedLessonTab", false)
    var needForceLesson by SharedPreferenceDelegate(this, "need_force_lesson_tab", false)
    var hasFirstTryInitLessonPage by SharedPreferenceDelegate(this, "has_first_try_init_lesson_tab", false)

    /**
     * Volatile, so a value written on one thread is seen by other threads. It is null until some
     * caller assigns it.
     */
    @Volatile
    var cachedState: ShowLessonState? = null

    data class ShowLessonState(val showLesson: Boolean)
}
