package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import graphlib.Graph

/** Turns each selfedge dummy back into its self edge, looping out to the dummy's place. */
internal class PositionSelfEdges(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (v in graph.nodes()) {
      val node = graph.node(v)
      if (node.type != "selfedge") continue
      val e = checkNotNull(node.e)
      val label = checkNotNull(node.label)
      val selfNode = graph.node(e.v)
      val x = selfNode.x + selfNode.width / 2f
      val y = selfNode.y
      val dx = node.x - x
      val dy = selfNode.height / 2f
      graph.setEdge(e, label)
      graph.removeNode(v)
      label.points = mutableListOf(
        ScenePoint(x + 2 * dx / 3, y - dy),
        ScenePoint(x + 5 * dx / 6, y - dy),
        ScenePoint(x + dx, y),
        ScenePoint(x + 5 * dx / 6, y + dy),
        ScenePoint(x + 2 * dx / 3, y + dy),
      )
      label.labelX = node.x
      label.labelY = node.y
    }
  }
}
