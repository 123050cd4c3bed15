package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Takes self edges out of the graph and keeps them on their node until they are placed. */
internal class RemoveSelfEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (e in graph.edges()) {
      if (e.v == e.w) {
        graph.node(e.v).selfEdges += SelfEdge(e, graph.edge(e))
        graph.removeEdge(e)
      }
    }
  }
}
