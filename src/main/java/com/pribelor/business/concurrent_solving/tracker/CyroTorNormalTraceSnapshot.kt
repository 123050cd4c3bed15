/*
 * Holds the question and solution fields that each milestone event is reported with.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorNormalTraceSnapshot(
    val questionId: String?,
    val solutionId: String?,
    val solutionType: String,
    val modelType: String,
    val ocrSubject: String?,
)
