/*
 * Carries one lesson-generated result notice: its push scene, title, content, click action and
 * whether a discard is tracked.
 */
package com.pribelor.business.lesson.ugc.status

import com.ss.android.service.lesson.LessonGeneratedPushScene

internal data class LessonGeneratedNotice(
    val scene: LessonGeneratedPushScene,
    val title: CharSequence,
    val content: CharSequence,
    val onClick: () -> Unit,
    val trackingEnabled: Boolean = true,
)
