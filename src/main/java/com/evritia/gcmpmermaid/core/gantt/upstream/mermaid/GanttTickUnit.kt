/*
 * Tick units, each paired with an approximate length in milliseconds.
 */
package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

enum class GanttTickUnit(val approxMillis: Double) {
    Millisecond(1.0),
    Second(1000.0),
    Minute(60_000.0),
    Hour(3_600_000.0),
    Day(86_400_000.0),
    Week(604_800_000.0),
    /**
     * Month is Year divided by 12, and Year is 365.2425 days of 86_400_000 ms.
     */
    Month(2_629_746_000.0),
    Year(31_556_952_000.0),
}
