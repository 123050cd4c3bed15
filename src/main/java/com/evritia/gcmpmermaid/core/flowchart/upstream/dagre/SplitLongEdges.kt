package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Splits every edge longer than one rank into a chain of one-rank edges through dummy nodes; the
 * dummy on the label rank takes the label's size. The first dummy of each chain is recorded.
 */
internal class SplitLongEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    graph.graph().nodeOrder = mutableListOf()
    for (e in graph.edges()) {
      var v = e.v
      var vRank = FontWeightConstants.positionOf(graph.node(v))
      val w = e.w
      val wRank = FontWeightConstants.positionOf(graph.node(w))
      if (wRank == vRank + 1) continue
      val edgeLabel = graph.edge(e)
      graph.removeEdge(e)
      var index = 0
      vRank++
      while (vRank < wRank) {
        edgeLabel.points = mutableListOf()
        val attrs = LayoutGraphNode(position = vRank, edgeKey = e, edgeLabel = edgeLabel)
        val dummy = FormulaNodes.addNode(graph, "edge", attrs, "_d")
        if (vRank == edgeLabel.labelRank) {
          attrs.width = edgeLabel.width
          attrs.height = edgeLabel.height
          attrs.type = "edge-label"
          attrs.labelPos = edgeLabel.labelPos
        }
        graph.setEdge(v, dummy, EdgeLabel(weight = edgeLabel.weight), e.name)
        if (index == 0) graph.graph().nodeOrder += dummy
        v = dummy
        index++
        vRank++
      }
      graph.setEdge(v, w, EdgeLabel(weight = edgeLabel.weight), e.name)
    }
  }
}
