package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Gives each subgraph the ranks of its top and bottom border nodes, and the graph its highest rank. */
internal class AssignRankMinMax(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    var maxRank = 0
    for (v in graph.nodes()) {
      val node = graph.node(v)
      val top = node.borderLeft ?: continue
      node.minRank = graph.node(top).position
      node.maxRank = graph.node(checkNotNull(node.borderRight)).position
      maxRank = maxOf(maxRank, node.maxRank ?: 0)
    }
    graph.graph().maxRank = maxRank
  }
}
