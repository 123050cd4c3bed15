package com.pribelor.business.lesson.tab.model

import com.melsatro.ailesson.api.v1.AiLessonUgc

public fun AiLessonUgc.AILessonSubjectTab.toLessonSegment(): LessonSegment? {
    // Tabs whose style is not 1 have no segment; scene 2 is MY_COURSE, any other scene FOR_YOU.
    if (style != 1) return null
    return when (scene) {
        2L -> LessonSegment.MY_COURSE
        else -> LessonSegment.FOR_YOU
    }
}

public fun LessonItem.CourseItem.matchesTargetLessonId(targetLessonId: String): Boolean {
    val targetScene = buildSceneKey(targetLessonId)
    // A blank id or a bare "ugc_" normalizes to empty and never matches.
    if (targetScene.isEmpty()) return false
    // For example, "ugc_42_unread" matches target "42" because both keys are "42".
    return lessonId == targetLessonId || buildSceneKey(lessonId) == targetScene
}

public fun LessonSegmentUiState.countLessonItems(): Int = items.count { it is LessonItem.CourseItem }

/** Normalizes a lesson id: trims it and strips the "ugc_" prefix and the state suffixes. */
public fun buildSceneKey(lessonId: String): String =
    lessonId.trim().removePrefix("ugc_").removeSuffix("_learning").removeSuffix("_unread").removeSuffix("_completed")

/** Index of the first tab whose sceneKey equals [sceneKey], or [fallbackIndex] when none does. */
public fun indexOfSceneKey(fallbackIndex: Int, sceneKey: String?, tabs: List<AiLessonUgc.AILessonSubjectTab>): Int =
    tabs.indexOfFirst { sceneKey != null && it.sceneKey == sceneKey }.takeIf { it >= 0 } ?: fallbackIndex
