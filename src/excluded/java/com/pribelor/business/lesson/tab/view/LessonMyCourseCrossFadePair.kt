package com.pribelor.business.lesson.tab.view

import app.scene.LessonCourseViewHolder
import app.scene.MyCourseViewHolder

/**
 * Outgoing is the generating card, incoming the ready card with the same stableId.
 */
internal data class LessonMyCourseCrossFadePair(
    val outgoing: MyCourseViewHolder,
    val incoming: LessonCourseViewHolder
)
