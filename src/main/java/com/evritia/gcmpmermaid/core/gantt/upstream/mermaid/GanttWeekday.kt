/*
 * The seven weekdays in order, so Monday has ordinal 0 and Sunday has ordinal 6.
 */
package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

enum class GanttWeekday {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday,
}
