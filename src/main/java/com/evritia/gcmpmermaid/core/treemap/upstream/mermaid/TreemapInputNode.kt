package com.evritia.gcmpmermaid.core.treemap.upstream.mermaid

/** A treemap entry as parsed: a section with [children] or a leaf with its own [value]. */
internal data class TreemapInputNode(
    val name: String,
    val value: Double? = null,
    val children: List<TreemapInputNode>? = null,
)
