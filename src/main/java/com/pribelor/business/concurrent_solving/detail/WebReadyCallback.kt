/*
 * Signals web readiness through the height gate. If a height is already known, onReady fires at
 * once; otherwise readiness is only marked as pending.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.web.AvailableHeightObserver

class WebReadyCallback(
    private val receiver: AvailableHeightObserver
) : () -> Unit {
    override fun `invoke`() {
        val gate = receiver.heightGate
        // Once the gate is ready, repeated calls do nothing.
        if (gate.ready) {
            return
        }
        if (gate.availableHeight != null) {
            gate.onReady.invoke()
        } else {
            gate.pendingReady = true
        }
    }
}
