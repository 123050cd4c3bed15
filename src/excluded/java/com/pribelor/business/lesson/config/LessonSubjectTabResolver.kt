package com.pribelor.business.lesson.config

import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString as getResourceString

object LessonSubjectTabResolver {

    /**
     * defaultTabs is invoked only when no remote tab survives the style filter.
     */
    fun resolve(
        defaultTabs: () -> List<AiLessonUgc.AILessonSubjectTab> = this::createDefaultTabs
    ): List<AiLessonUgc.AILessonSubjectTab> {
        // Only tab styles 1 and 2 are kept; anything else is dropped.
        val remoteTabs = UserToolsConfigSnapshotProxy.instance.getCurrentAiLessonSubjectTabs()
            .orEmpty()
            .filter { it.style == 1 || it.style == 2 }
        // A null remote list and one where every tab was filtered out both lead to the defaults.
        if (remoteTabs.isEmpty()) {
            return defaultTabs()
        }
        return remoteTabs
    }

    /**
     * A new list is built on each call, so the subject names are read from resources at call time.
     * Only the first entry uses style 2; the others use style 1.
     */
    private fun createDefaultTabs(): List<AiLessonUgc.AILessonSubjectTab> {
        return listOf(
            AiLessonUgc.AILessonSubjectTab().apply {
                subjectName = getResourceString(R.string.Scan_page_subject_Math)
                style = 2
                scene = 1
                subject = 100L
                sceneKey = "math"
            },
            AiLessonUgc.AILessonSubjectTab().apply {
                subjectName = getResourceString(R.string.Scan_page_subject_History)
                style = 1
                scene = 1
                subject = 14L
                sceneKey = "for_you"
            },
            AiLessonUgc.AILessonSubjectTab().apply {
                subjectName = getResourceString(R.string.lesson_tab_my_course)
                style = 1
                scene = 2
                subject = 0L
                sceneKey = "my_course"
            }
        )
    }
}
