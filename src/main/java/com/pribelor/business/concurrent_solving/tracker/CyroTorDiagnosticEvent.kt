/*
 * Pairs a diagnostic type name with its parameters for a tracker sink.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorDiagnosticEvent(
    val type: String,
    val params: Map<String, Any>,
)
