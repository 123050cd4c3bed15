package com.pribelor.business.concurrent_solving.requester

import action.SolvingEvent

internal class SafeEventSink(eventSink: (SolvingEvent) -> Unit) {

    private var eventSink: ((SolvingEvent) -> Unit)? = eventSink

    /**
     * Started and Failed clear the sink before delivery, and so does a sink that throws. After
     * that, every emit returns false.
     */
    @Synchronized
    fun emit(event: SolvingEvent): Boolean {
        val sink = eventSink ?: return false
        if (event is SolvingEvent.Started || event is SolvingEvent.Failed) {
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
