/*
 * Why a generated push is dropped, with the value each logs.
 */
package com.pribelor.business.quiz.push

internal enum class QuizGeneratedPushInvalidReason(
    val logValue: String
) {
    EMPTY_TITLE("empty_title"),
    EMPTY_CONTENT("empty_content")
}
