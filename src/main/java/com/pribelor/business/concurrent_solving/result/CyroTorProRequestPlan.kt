/*
 * Immutable data that holds one question id with several model keys, a source and an optional
 * search type and OCR subject.
 */
package com.pribelor.business.concurrent_solving.result

internal data class CyroTorProRequestPlan(
    val questionId: String,
    val modelKeys: List<String>,
    val fromSource: String,
    val searchType: String?,
    val ocrSubject: String?
)
