/*
 * Orders weighted edges by source, then target, with compareStrings; weight is ignored, so edges
 * sharing both compare equal.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private object WeightedEdgeComparator : (WeightedEdge, WeightedEdge) -> Int {
    override fun invoke(a: WeightedEdge, b: WeightedEdge): Int {
        val sourceCompare = compareStrings(a.source, b.source)
        return if (sourceCompare != 0) sourceCompare else compareStrings(a.target, b.target)
    }
}
