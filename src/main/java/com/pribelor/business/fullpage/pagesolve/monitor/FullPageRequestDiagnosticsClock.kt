/*
 * Gives monotonic milliseconds from System.nanoTime, suited to durations, not wall-clock time.
 */
package com.pribelor.business.fullpage.pagesolve.monitor

internal object FullPageRequestDiagnosticsClock : () -> Long {
    override fun invoke(): Long = System.nanoTime() / 1_000_000L
}
