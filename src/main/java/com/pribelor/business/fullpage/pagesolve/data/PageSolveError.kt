/*
 * Error record: code, message, optional qid and solutionId, retry off by default.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class PageSolveError(
    val code: Int,
    val message: String,
    val qid: String? = null,
    val solutionId: String? = null,
    val canRetry: Boolean = false
)
