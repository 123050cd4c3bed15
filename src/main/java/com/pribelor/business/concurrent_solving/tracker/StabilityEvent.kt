/*
 * Bundles an event type, its parameters (values may be null) and the uploadToSlardar flag.
 */
package com.pribelor.business.concurrent_solving.tracker

internal data class CyroTorStabilityEvent(
    val type: String,
    val params: Map<String, Any?>,
    val uploadToSlardar: Boolean,
)
