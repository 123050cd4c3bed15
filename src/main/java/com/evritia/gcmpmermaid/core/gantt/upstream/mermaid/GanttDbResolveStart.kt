/*
 * Returns the largest endMillis among the tasks, and maxOf throws on an empty list.
 */
package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

private object GanttDbResolveStart : (List<GanttTask>) -> Long {
    override fun invoke(tasks: List<GanttTask>): Long = tasks.maxOf { it.endMillis }
}
