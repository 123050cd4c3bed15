/*
 * Holds the start time, source, OCR subject, question, model and request id of one pro request.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorProTraceContext(
    val requestStartTimeMs: Long,
    val fromSource: String,
    val searchType: String?,
    val ocrSubject: String?,
    val questionId: String,
    val modelType: String,
    val requestId: String,
)
