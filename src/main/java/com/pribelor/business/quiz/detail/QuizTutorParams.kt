/*
 * Session, quiz and question a tutor input belongs to, with optional tracking fields.
 */
package com.pribelor.business.quiz.detail

internal data class QuizTutorParams(
    val quizSessionID: String,
    val quizID: String,
    val questionID: String,
    val querySource: String?,
    val contentType: String?,
    val pitchSubject: String?,
    val intentionType: String?,
    val fullyRank: Int?
)
