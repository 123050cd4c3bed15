/*
 * An xy chart is laid out either vertically or horizontally.
 */
package com.evritia.gcmpmermaid.core.xychart.upstream.mermaid

internal enum class XyChartOrientation {
    Vertical,
    Horizontal,
}
