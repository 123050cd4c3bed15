/*
 * A debug guide service whose two reset calls do nothing.
 */
package com.ss.android.service.guide

import androidx.annotation.Keep

@Keep
class AiLessonGuideDebugServiceNoop {

    fun resetGuideShown() = Unit

    fun resetStudyModeGuideShown() = Unit
}
