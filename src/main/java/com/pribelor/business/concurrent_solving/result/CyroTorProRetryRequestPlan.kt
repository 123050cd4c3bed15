/*
 * Immutable data like CyroTorProRequestPlan, but it holds a single model key for one question.
 */
package com.pribelor.business.concurrent_solving.result

internal data class CyroTorProRetryRequestPlan(
    val questionId: String,
    val modelKey: String,
    val fromSource: String,
    val searchType: String?,
    val ocrSubject: String?
)
