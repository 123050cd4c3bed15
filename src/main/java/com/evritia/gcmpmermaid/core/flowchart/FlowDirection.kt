/*
 * Enumerates the four flowchart directions: both vertical and both horizontal.
 */
package com.evritia.gcmpmermaid.core.flowchart

enum class FlowDirection {
    TopToBottom,
    BottomToTop,
    LeftToRight,
    RightToLeft,
}
