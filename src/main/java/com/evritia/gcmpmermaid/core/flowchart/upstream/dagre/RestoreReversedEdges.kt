package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Restores the original direction and name of every edge marked as reversed.
 */
internal class RestoreReversedEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    // The edges are copied because each reversed edge is removed and re-added.
    for (e in graph.edges().toList()) {
      val edg = graph.edge(e)
      if (edg.reversed) {
        graph.removeEdge(e)

        val forwardName = edg.forwardName
        edg.reversed = false
        edg.forwardName = null
        // The edge goes back as w to v under its stored original name.
        graph.setEdgeLabel(edg, e.w, e.v, forwardName)
      }
    }
  }
}
