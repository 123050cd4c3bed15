/*
 * Orders edge-side records by sideAlignment, highest first. Values within 1.0E-9 count as equal,
 * and then the lower edgeIndex sorts first.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal object PageShowTrackerComparator : Lambda<Int>(2), Function2<EdgeSideInfo, EdgeSideInfo, Int> {
    override fun invoke(first: EdgeSideInfo, second: EdgeSideInfo): Int {
        val d = sideAlignment(first)
        val d1 = sideAlignment(second)
        return if (Math.abs(d - d1) > 1.0E-9) d1.compareTo(d) else first.edgeIndex - second.edgeIndex
    }
}
