/*
 * Picks between a horizontal and a vertical direction.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

internal enum class Orientation {
    Horizontal,
    Vertical
}
