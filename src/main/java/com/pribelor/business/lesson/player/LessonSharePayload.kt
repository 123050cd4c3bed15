/*
 * Lesson data that the share panel tracks and shares. Title and desc may be null.
 */
package com.pribelor.business.lesson.player

data class LessonSharePayload(
    val lessonId: String,
    val imageUrl: String,
    val itemType: String,
    val title: String?,
    val desc: String?,
    val isCompleted: Boolean
)
