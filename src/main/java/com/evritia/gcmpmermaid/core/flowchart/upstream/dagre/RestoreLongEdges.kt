package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import graphlib.Graph

/**
 * Restores the original edges from their proxy node chains, collecting the
 * chain positions as edge points and the label node's box as the edge label.
 */
internal class RestoreLongEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    // The list is copied because the walk removes nodes from the graph.
    for (nodeId in graph.graph().nodeOrder.toList()) {
      var currentNodeId = nodeId
      var node = graph.node(currentNodeId)
      val edge = requireNotNull(node.edgeKey)
      val label = requireNotNull(node.edgeLabel)

      graph.setEdge(edge, label)

      // Only the chain's end node has a null type, so the walk stops there.
      while (node.type != null) {
        val previousNodeId = currentNodeId
        // The successor is looked up before the node is removed, since removal drops its edges.
        currentNodeId = graph.successors(currentNodeId).first()
        graph.removeNode(previousNodeId)
        label.points.add(ScenePoint(node.x, node.y))
        if (node.type == "edge-label") {
          label.labelX = node.x
          label.labelY = node.y
          label.width = node.width
          label.height = node.height
        }
        node = graph.node(currentNodeId)
      }
    }
  }
}
