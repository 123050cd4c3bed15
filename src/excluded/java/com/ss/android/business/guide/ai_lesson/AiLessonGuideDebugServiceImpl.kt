package com.ss.android.business.guide.ai_lesson

import androidx.annotation.Keep
import com.ss.android.business.guide.study_mode.StudyModeGuidePrefs
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import lesson.tab.LessonTabHelper

@Keep
class AiLessonGuideDebugServiceImpl {

    /**
     * Clears all AI lesson guide and tab icon guide state, plus the lesson tab visited flag, so
     * both guides can show again.
     */
    fun resetGuideShown() {
        AiLessonGuidePrefs.firstGuideShowTimeMs = 0L
        AiLessonGuidePrefs.hasShownSecondGuide = false
        AiLessonGuidePrefs.storedLastGuideShowTimeMs = 0L
        AiLessonTabIconGuidePrefs.firstGuideShowTimeMs = 0L
        AiLessonTabIconGuidePrefs.guideShowCount = 0
        AiLessonTabIconGuidePrefs.tabIconGuideShown = false
        AiLessonTabIconGuidePrefs.tabIconGuideDismissed = false
        LessonTabHelper.resetLessonTabVisitedForDebug()
    }

    /**
     * Clears the stored study mode guide time and the tutor tab visited flag for debugging.
     */
    fun resetStudyModeGuideShown() {
        StudyModeGuidePrefs.storedGuideShowTimeMs = 0L
        ElsaZoTutorServiceProxy.resetStudyModeTutorTabVisitedForDebug()
    }
}
