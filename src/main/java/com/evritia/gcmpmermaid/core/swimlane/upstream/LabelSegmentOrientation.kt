package com.evritia.gcmpmermaid.core.swimlane.upstream

/**
 * Picks whether a segment's position is measured against label width or height.
 */
internal enum class LabelSegmentOrientation {
    Horizontal,
    Vertical
}
