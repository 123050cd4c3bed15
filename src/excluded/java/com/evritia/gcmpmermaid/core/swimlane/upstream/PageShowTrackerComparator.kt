package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal object PageShowTrackerComparator : Lambda<Int>(2), Function2<PageShowTracker, PageShowTracker, Int> {
    override fun invoke(first: PageShowTracker, second: PageShowTracker): Int {
        val d = getSideRatio(first)
        val d1 = getSideRatio(second)
        // A larger side ratio sorts first; ratios within 1e-9 fall back to ascending index.
        return if (Math.abs(d - d1) > 1.0E-9) d1.compareTo(d) else first.index - second.index
    }
}
