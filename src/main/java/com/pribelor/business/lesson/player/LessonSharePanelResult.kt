/*
 * Outcome of the share panel: success on a channel, failure with a type and a message, or a cancel
 * that has no channel.
 */
package com.pribelor.business.lesson.player

sealed class LessonSharePanelResult {
    abstract val channel: LessonShareChannel?

    data class Success(override val channel: LessonShareChannel) : LessonSharePanelResult()

    data class Failure(
        override val channel: LessonShareChannel?,
        val failType: String,
        val errorMessage: String
    ) : LessonSharePanelResult()

    data class Cancel(val errorMessage: String) : LessonSharePanelResult() {
        override val channel: LessonShareChannel? = null
    }
}
