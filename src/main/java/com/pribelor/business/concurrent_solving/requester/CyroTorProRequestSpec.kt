/*
 * Immutable set of parameters for one request; as a data class it has equals, hashCode, copy and
 * toString over all eleven fields.
 */
package com.pribelor.business.concurrent_solving.requester

internal data class CyroTorProRequestSpec(
    val localRequestId: String,
    val questionId: String,
    val modelKey: String,
    val fromSource: String,
    val searchType: String?,
    val ocrSubject: String?,
    val fromSolutionId: String?,
    val isRefresh: Boolean,
    val retryTimes: Long,
    val firstRequestTimestampMs: Long,
    val requestTimestampMs: Long
)
