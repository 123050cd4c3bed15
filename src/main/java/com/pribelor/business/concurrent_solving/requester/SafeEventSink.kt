/*
 * Wraps an event callback so it stops receiving events after a terminal event or after the
 * callback throws; emit and close share the instance monitor.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexLaunchEvent

internal class SafeEventSink(eventSink: (CymemexLaunchEvent) -> Unit) {

    private var eventSink: ((CymemexLaunchEvent) -> Unit)? = eventSink

    @Synchronized
    fun emit(event: CymemexLaunchEvent): Boolean {
        val sink = eventSink ?: return false
        // Started and Failed are terminal: the sink is cleared before the call, so a Failed after
        // Started returns false without reaching it.
        if (event is CymemexLaunchEvent.Started || event is CymemexLaunchEvent.Failed) {
            eventSink = null
        }
        var emitted = false
        try {
            sink(event)
            emitted = true
        } finally {
            // If the sink throws, it is dropped and the exception propagates, so true is returned
            // only after a call that did not throw.
            if (!emitted) {
                eventSink = null
            }
        }
        return true
    }

    @Synchronized
    fun close() {
        eventSink = null
    }
}
