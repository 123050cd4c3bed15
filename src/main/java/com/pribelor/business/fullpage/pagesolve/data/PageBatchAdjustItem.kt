/*
 * Pairs a question id with the new area that question should take.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class PageBatchAdjustItem(
    val qid: String,
    val newArea: QuestionArea
)
