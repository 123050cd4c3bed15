package com.evritia.gcmpmermaid.core.swimlane.upstream

/**
 * File-private, so it stays separate from LabelSegmentOrientation despite identical values.
 */
private enum class Orientation {
    Horizontal,
    Vertical
}
