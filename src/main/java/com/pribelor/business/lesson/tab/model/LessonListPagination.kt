/*
 * Says whether more items exist and gives the nullable cursor used to fetch them.
 */
package com.pribelor.business.lesson.tab.model

public data class LessonListPagination(
    val hasMore: Boolean,
    val nextCursor: String?,
)
