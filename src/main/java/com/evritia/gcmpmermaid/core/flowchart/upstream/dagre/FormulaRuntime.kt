package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

/** Entries of the node ordering step. */
internal object FormulaRuntime {
    /**
     * Nodes [vs] that move together within a rank, their place [order] in the rank before
     * sorting, and the barycenter [sortKey] of their neighbours with its total [weight] (both
     * null when they have no neighbours in the fixed rank).
     */
    class Entry(
        var vs: List<String>,
        var order: Int,
        var sortKey: Double? = null,
        var weight: Double? = null,
    ) {
        internal var indegree = 0
        internal val incoming = ArrayList<Entry>()
        internal val outgoing = ArrayList<Entry>()
        internal var merged = false
    }
}
