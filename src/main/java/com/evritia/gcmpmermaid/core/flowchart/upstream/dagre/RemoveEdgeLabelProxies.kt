package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Removes the edge label proxies, leaving their rank on the edge as its label rank. */
internal class RemoveEdgeLabelProxies(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (v in graph.nodes()) {
      val node = graph.node(v)
      if (node.type == EdgeLabelProxies.tag) {
        graph.edge(checkNotNull(node.e)).labelRank = node.position
        graph.removeNode(v)
      }
    }
  }
}
