/*
 * Holds per-load values that are copied into every emitted event's params.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorNormalTraceContext(
    val loadingStartTimeMs: Long,
    val fromSource: String,
    val searchType: String?,
    val requestId: String,
)
