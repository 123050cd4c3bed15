package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.web.AvailableHeightObserver

internal class NormalAnswerWebReady(
    private val receiver: AvailableHeightObserver,
) : () -> Unit {
    override fun invoke() {
        val heightGate = receiver.heightGate
        // Once the gate is disposed, ready calls are ignored and nothing is kept pending.
        if (!heightGate.isDisposed) {
            // Notify right away once a height is known, otherwise remember the pending readiness
            if (heightGate.currentHeight != null) {
                heightGate.onReady()
            } else {
                heightGate.isReadyPending = true
            }
        }
    }
}
