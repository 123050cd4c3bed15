package com.pribelor.business.lesson.ugc.status

/**
 * The defaults describe the state before any query: an empty snapshot, not polling, not loaded, no
 * error.
 */
data class LessonUgcStatusState(
    val snapshot: LessonUgcStatusSnapshot = LessonUgcStatusSnapshot(),
    val isPolling: Boolean = false,
    val hasLoaded: Boolean = false,
    val lastFailType: String? = null,
    val lastErrorMessage: String? = null,
    /** Set once the create page reports a lesson created. */
    val hasCreatedLesson: Boolean = false,
)
