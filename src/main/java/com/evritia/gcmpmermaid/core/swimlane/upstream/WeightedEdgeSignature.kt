/*
 * Joins an edge's source, target and weight with colons into one string.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private object WeightedEdgeSignature : (WeightedEdge) -> CharSequence {
    override fun invoke(edge: WeightedEdge): CharSequence =
        "${edge.source}:${edge.target}:${edge.weight}"
}
