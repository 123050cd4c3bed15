/*
 * Immutable record of one edit request's identifiers, qids, round, url and status. finishTimestamp
 * and errorCode are nullable, but errorMessage is not.
 */
package com.pribelor.business.fullpage.debug

data class PageSolveEditRequestLogEntry(
    val startTimestamp: Long,
    val requestId: String,
    val pageId: String,
    val qids: List<String>,
    val localRound: Long,
    val url: String,
    val logId: String,
    val status: PageSolveEditRequestStatus,
    val finishTimestamp: Long?,
    val errorCode: Int?,
    val errorMessage: String
)
