package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Makes room for edge labels: every edge spans twice its ranks at half the rank spacing, so a
 * label can take the rank in between; side labels widen the edge by their offset.
 */
internal class MakeSpaceForEdgeLabels(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    val label = graph.graph()
    label.ranksep /= 2f
    for (e in graph.edges()) {
      val edge = graph.edge(e)
      edge.minLen *= 2
      if (edge.labelPos.lowercase() != "c") {
        if (label.rankdir == "TB" || label.rankdir == "BT") edge.width += edge.labelOffset else edge.height += edge.labelOffset
      }
    }
  }
}
