/*
 * Holds the method, scene, source, start time, retry count and ids of one traced request.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorRequestTraceContext(
    val method: String,
    val scene: String,
    val fromSource: String,
    val searchType: String?,
    val requestStartTimeMs: Long,
    val retryCount: Long,
    val modelType: String,
    val requestId: String,
    val questionId: String?,
)
