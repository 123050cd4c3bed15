/*
 * Builds a text key from a point's coordinates in thousandths, e.g. (1.23456, 2.0) gives
 * "1235,2000".
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.math.round

private object PointKeyFormatter : (Point2D) -> CharSequence {
    override fun invoke(point: Point2D): CharSequence =
        "${round(point.x * 1000).toLong()},${round(point.y * 1000).toLong()}"
}
