/*
 * Describes one lesson list fetch for a scene, starting from a nullable cursor and asking for 20
 * items unless told otherwise.
 */
package com.pribelor.business.lesson.tab.model

public data class LessonListRequest(
    val scene: LessonListScene,
    val sceneNum: Long,
    val cursor: String?,
    val limit: Int = 20,
)
