package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Reverses the points of edges that are still marked as reversed.
 */
internal class ReversePointsForReversedEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (edge in graph.edges()) {
      val attrs = graph.edge(edge)
      if (attrs.reversed) {
        // Reversing the points makes them match the edge's direction once it is flipped back.
        attrs.points.reverse()
      }
    }
  }
}
