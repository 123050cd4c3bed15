/*
 * Returns the current wall-clock time in milliseconds.
 */
package com.pribelor.business.concurrent_solving.tracker

internal object CyroTorTechTrackerClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
