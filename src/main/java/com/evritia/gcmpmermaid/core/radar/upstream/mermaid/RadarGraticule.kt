/*
 * Two-valued enum choosing between Circle and Polygon for the graticule.
 */
package com.evritia.gcmpmermaid.core.radar.upstream.mermaid

enum class RadarGraticule {
    Circle,
    Polygon,
}
