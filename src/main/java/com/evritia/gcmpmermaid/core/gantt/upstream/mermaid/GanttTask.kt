package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

/** A Gantt task's place in the source and its span, in epoch milliseconds. */
internal data class GanttTask(
    val order: Int,
    val startMillis: Long,
    val endMillis: Long,
)
