/*
 * Three xy chart axis placements, private to this file; there is no Right.
 */
package com.evritia.gcmpmermaid.core.xychart

private enum class XyAxisPosition {
    Left,
    Top,
    Bottom,
}
