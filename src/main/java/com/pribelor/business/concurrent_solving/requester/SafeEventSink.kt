package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.SolvingEvent2

internal class SafeEventSink(eventSink: (SolvingEvent2) -> Unit) {

    private var eventSink: ((SolvingEvent2) -> Unit)? = eventSink

    /**
     * Started and Failed clear the sink before delivery, and so does a sink that throws. After
     * that, every emit returns false.
     */
    @Synchronized
    fun emit(event: SolvingEvent2): Boolean {
        val sink = eventSink ?: return false
        if (event is SolvingEvent2.Started || event is SolvingEvent2.Failed) {
            eventSink = null
        }
        var emitted = false
        try {
            sink(event)
            emitted = true
        } finally {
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
