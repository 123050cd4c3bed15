package com.evritia.gcmpmermaid.core.kanban

/**
 * The `@{ key: value, ... }` metadata block of a kanban node (ticket, assigned, priority, ...), key
 * to scalar text, as KanbanParser collects it (written from that use; the first commit has no more
 * of it).
 */
internal data class FontWeightConstants(val values: Map<String, String>)
