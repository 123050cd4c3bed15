/*
 * Seven use-case arrow styles, with reversed forms for the circle and cross arrows.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

internal enum class UsecaseArrowType {
    SolidArrow,
    BackArrow,
    LineSolid,
    CircleArrow,
    CrossArrow,
    CircleArrowReversed,
    CrossArrowReversed,
}
