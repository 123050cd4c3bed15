/*
 * Returns monotonic milliseconds from System.nanoTime, which are meaningful only as differences,
 * not as wall-clock time.
 */
package com.pribelor.business.concurrent_solving.tracker

internal object CyroTorCymemexRequestTraceClock : () -> Long {
    override fun invoke(): Long = System.nanoTime() / 1_000_000L
}
