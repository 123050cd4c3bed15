/*
 * One share channel entry, enabled unless the caller says otherwise.
 */
package com.pribelor.business.lesson.player

data class LessonShareChannelItem(
    val channel: LessonShareChannel,
    val isEnabled: Boolean = true
)
