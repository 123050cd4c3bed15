package com.pribelor.business.concurrent_solving.interaction

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * Holds a reported flag that starts false; the sampling check can be replaced by passing another
 * sampler, and the feature gate's sample hit by passing another provider.
 */
// Samples about one render in 100000; the flag lets at most one report through.
internal class CyroTorProSnapshotReportGate(
    val sampler: () -> Boolean = { Random.nextInt(100000) == 0 },
    val sampleHitProvider: () -> Boolean = ::cyroTorProSnapshotSampleHit,
) {
    // It is never reset, so after one report this gate lets no later render through.
    val reported = AtomicBoolean(false)

    companion object
}
