/*
 * A share page URL with an optional title for sharing.
 */
package com.pribelor.business.lesson.player

data class LessonShareLinkResult(
    val sharePageUrl: String,
    val title: String?
)
