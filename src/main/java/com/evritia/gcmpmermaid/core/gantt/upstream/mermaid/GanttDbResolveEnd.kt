/*
 * Returns the smallest startMillis among the tasks, and minOf throws on an empty list.
 */
package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

private object GanttDbResolveEnd : (List<GanttTask>) -> Long {
    override fun invoke(tasks: List<GanttTask>): Long = tasks.minOf { it.startMillis }
}
