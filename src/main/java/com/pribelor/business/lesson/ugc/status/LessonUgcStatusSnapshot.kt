/*
 * Groups status items and counts them by status type; the counts default to tallies over items but
 * can be passed in separately, so they may disagree with the list.
 */
package com.pribelor.business.lesson.ugc.status

data class LessonUgcStatusSnapshot(
    val items: List<LessonUgcStatusItem> = emptyList(),
    val generatingCount: Int = items.count { it.statusType == LessonUgcStatusType.GENERATING },
    val succeededUnlearnedCount: Int = items.count { it.statusType == LessonUgcStatusType.SUCCEEDED_UNLEARNED },
    val failedCount: Int = items.count { it.statusType == LessonUgcStatusType.FAILED },
) {
    /** Lessons that wait for the user: generating, finished but not studied, or failed. */
    val pendingCount: Int
        get() = generatingCount + succeededUnlearnedCount + failedCount

    // True if the stored count is positive or any listed item is still generating, which covers
    // counts passed in as zero.
    val hasGenerating: Boolean
        get() = generatingCount > 0 || items.any { it.statusType == LessonUgcStatusType.GENERATING }
}
