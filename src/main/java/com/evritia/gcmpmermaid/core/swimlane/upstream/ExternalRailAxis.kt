package com.evritia.gcmpmermaid.core.swimlane.upstream

/**
 * File-private axis enum, kept apart from Orientation and LabelSegmentOrientation.
 */
private enum class ExternalRailAxis {
    Horizontal,
    Vertical
}
