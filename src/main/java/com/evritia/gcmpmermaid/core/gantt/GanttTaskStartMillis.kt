/*
 * Exposes GanttTask's startMillis property as a private property reference.
 */
package com.evritia.gcmpmermaid.core.gantt

import com.evritia.gcmpmermaid.core.gantt.upstream.mermaid.GanttTask

private val GanttTaskStartMillis = GanttTask::startMillis
