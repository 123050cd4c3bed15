package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Puts a dummy right of each node for every self edge it has, in the node's rank. */
internal class InsertSelfEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (layer in FormulaNodes.layerMatrix(graph)) {
      var orderShift = 0
      layer.forEachIndexed { i, v ->
        val node = graph.node(v)
        node.order = i + orderShift
        for (selfEdge in node.selfEdges) {
          orderShift++
          FormulaNodes.addNode(
            graph,
            "selfedge",
            LayoutGraphNode(
              width = selfEdge.label.width,
              height = selfEdge.label.height,
              position = node.position,
              order = i + orderShift,
              e = selfEdge.e,
              label = selfEdge.label,
            ),
            "_se",
          )
        }
        node.selfEdges.clear()
      }
    }
  }
}
