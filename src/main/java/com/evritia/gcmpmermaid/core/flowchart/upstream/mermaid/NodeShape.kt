package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

/** Outline of a flowchart node, for finding where edges meet it. */
enum class NodeShape {
    Rectangle,
    Ellipse,
    Diamond,
    Hexagon,
}
