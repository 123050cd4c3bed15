package com.evritia.gcmpmermaid.core.swimlane.upstream

/**
 * Axis of an external rail, kept apart from Orientation and LabelSegmentOrientation.
 */
internal enum class ExternalRailAxis {
    Horizontal,
    Vertical
}
