package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

import java.time.Clock

/**
 * Reads the system UTC clock on every call, so each invocation returns a fresh value.
 */
private object GanttDbNowProvider : () -> Long {
    override fun invoke(): Long {
        // Reading the field makes sure a_2 is initialized before the clock is read.
        ps0.a_2.a
        return ps0.d_2(Clock.systemUTC().instant()).a()
    }
}
