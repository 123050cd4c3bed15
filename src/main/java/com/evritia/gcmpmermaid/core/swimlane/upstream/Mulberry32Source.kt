/*
 * Generates seeded pseudo-random doubles from state held in a shared IntRef.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Ref

// Advances the mulberry32 state and returns a value in [0, 1).
private class Mulberry32Source(
    private val state: Ref.IntRef,
) : () -> Double {
    override fun invoke(): Double {
        state.element += 0x6D2B79F5.toInt()
        var t = state.element
        t = (t xor (t ushr 15)) * (t or 1)
        t = t xor (t + ((t xor (t ushr 7)) * (t or 61)))
        // The mask reads the signed Int as unsigned, so the output stays non-negative.
        val unsigned = (t xor (t ushr 14)).toLong() and 0xffff_ffffL
        return unsigned / 4_294_967_296.0
    }
}
