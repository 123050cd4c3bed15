/*
 * Lists four side values: Top, Bottom, Left and Right.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

internal enum class OrthogonalSide {
    Top,
    Bottom,
    Left,
    Right
}
