/*
 * Gives graph edges a fixed order by comparing id, then source, then target with compareStrings.
 * It moves to the next field only when the previous one ties.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal object ProperLayeringComparator : Lambda<Int>(2), Function2<GraphEdge, GraphEdge, Int> {
    override fun invoke(b3: GraphEdge, b31: GraphEdge): Int {
        var f = compareStrings(b3.id, b31.id)
        if (f == 0) {
            f = compareStrings(b3.source, b31.source)
            if (f == 0) {
                f = compareStrings(b3.target, b31.target)
            }
        }
        return f
    }
}
