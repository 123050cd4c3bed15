/*
 * Pairs the lesson close payload with the optional source segment name.
 */
package com.pribelor.business.lesson.player

data class LessonPlayerReturnPayload(
    val closePayload: LessonClosePayload,
    val sourceSegmentName: String?
)
