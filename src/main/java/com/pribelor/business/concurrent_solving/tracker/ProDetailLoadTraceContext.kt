/*
 * Holds the start time, ids, model type and source of one pro detail load.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorProDetailLoadTraceContext(
    val startedAtMs: Long,
    val logId: Long,
    val modelType: String,
    val questionId: String?,
    val solutionId: String,
    val fromSource: String,
    val searchType: String?,
)
