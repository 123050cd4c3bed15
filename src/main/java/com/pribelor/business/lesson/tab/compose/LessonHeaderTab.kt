/*
 * Holds one header tab's title text and its badge count for rendering.
 */
package com.pribelor.business.lesson.tab.compose

internal data class LessonHeaderTab(
    val title: String,
    val badgeCount: Int,
)
