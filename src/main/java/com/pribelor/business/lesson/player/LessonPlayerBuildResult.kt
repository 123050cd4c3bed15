/*
 * Outcome of building a player URL: Success holds the trimmed id, resolved style, URL and fallback
 * flag, while Failure defaults to an empty id.
 */
package com.pribelor.business.lesson.player

sealed class LessonPlayerBuildResult {
    data class Success(
        val lessonId: String,
        val style: String,
        val url: String,
        val usedFallbackStyle: Boolean
    ) : LessonPlayerBuildResult()

    data class Failure(
        val failType: String = "empty_lesson_id",
        val errorMessage: String = "lessonId is empty"
    ) : LessonPlayerBuildResult()
}
