package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

import java.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toKotlinInstant

/**
 * Reads the system UTC clock on every call, so each invocation returns a fresh value.
 */
@OptIn(ExperimentalTime::class)
private object GanttDbNowProvider : () -> Long {
    override fun invoke(): Long {
        // Reading the field makes sure Instant is initialized before the clock is read.
        Instant.Companion
        return Clock.systemUTC().instant().toKotlinInstant().toEpochMilliseconds()
    }
}
