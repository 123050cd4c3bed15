package com.pribelor.business.concurrent_solving.interaction

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds a reported flag that starts false; the sampling check can be replaced by passing another
 * provider.
 */
class CyroTorProSnapshotReportGate(
    val sampleHitProvider: () -> Boolean = ::cyroTorProSnapshotSampleHit,
) {
    val reported = AtomicBoolean(false)

    companion object
}
