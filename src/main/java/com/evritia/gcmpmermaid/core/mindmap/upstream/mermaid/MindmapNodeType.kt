package com.evritia.gcmpmermaid.core.mindmap.upstream.mermaid

/** Shapes of mindmap nodes, by the brackets around their text. */
enum class MindmapNodeType {
    /** Bare text. */
    Default,
    /** `[text]` */
    Rect,
    /** `(text)` */
    RoundedRect,
    /** `((text))` */
    Circle,
    /** `)text(` */
    Cloud,
    /** `))text((` */
    Bang,
    /** `{{text}}` */
    Hexagon,
}
