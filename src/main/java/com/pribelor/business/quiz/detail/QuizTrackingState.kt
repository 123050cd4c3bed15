/*
 * Optional analytics fields of a quiz; null ones are left out of events.
 */
package com.pribelor.business.quiz.detail

data class QuizTrackingState(
    val querySource: String?,
    val contentType: String?,
    val pitchSubject: String?,
    val intentionType: String?
)
