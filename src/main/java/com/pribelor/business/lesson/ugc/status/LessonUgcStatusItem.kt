/*
 * Holds one lesson's status; only statusType is required, and updatedAtMs defaults to the clock
 * reading at object construction.
 */
package com.pribelor.business.lesson.ugc.status

data class LessonUgcStatusItem(
    val lessonId: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val coverUrl: String? = null,
    val progressPercent: Int? = null,
    val generatingWords: String? = null,
    val statusType: LessonUgcStatusType,
    val source: String? = null,
    val updatedAtMs: Long = System.currentTimeMillis(),
)
