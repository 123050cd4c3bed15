/*
 * Holds one sample question: ids, stem text, area and answer.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class PastedQuestionSample(
    val qid: String,
    val solutionId: String,
    val stem: String,
    val area: QuestionArea,
    val answer: String,
)
