package com.pribelor.business.concurrent_solving.tracker

/**
 * Bundles an event type with its parameters; values in the map may be null.
 */
internal data class CyroTorTechEvent(
    val type: String,
    val params: Map<String, Any?>,
)
