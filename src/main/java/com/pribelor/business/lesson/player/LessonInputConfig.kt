/*
 * Input settings: defaultText and styleMode are required, and the other fields may be null.
 */
package com.pribelor.business.lesson.player

data class LessonInputConfig(
    val lessonId: String?,
    val inputRequestId: String?,
    val placeholder: String?,
    val defaultText: String,
    val styleMode: LessonInputStyleMode,
    val initialSendEnabled: Boolean?
)
