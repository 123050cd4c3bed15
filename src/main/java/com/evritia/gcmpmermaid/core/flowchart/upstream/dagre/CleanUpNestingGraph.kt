/*
 * Undoes the nesting-graph setup by deleting the dummy root named in the graph label, clearing
 * that name, and then dropping every edge whose label is flagged as a proxy.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph
import kotlin.jvm.functions.Function0

internal class CleanUpNestingGraph(private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) : Function0<Unit> {
    override fun invoke() {
        // This removes the dummy root that BuildNestingGraph added.
        graph.graph().rootName?.let { root ->
            graph.removeNode(root)
        }
        graph.graph().rootName = null
        // The edges are copied to a list because edges are removed inside the loop.
        for (v in graph.edges().toList()) {
            if (graph.edge(v).proxy) {
                graph.removeEdge(v)
            }
        }
    }
}
