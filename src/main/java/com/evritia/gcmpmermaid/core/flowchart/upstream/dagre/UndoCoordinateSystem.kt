/*
 * Maps laid-out coordinates back to the requested rank direction. y is negated first for "bt" and
 * "rl", and then x and y are swapped for "lr" and "rl". For "rl" this means a node at (10, 40)
 * becomes (10, -40) and then (-40, 10).
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import graphlib.Graph

/**
 * Undoes the rank direction transform: flips y for "bt"/"rl" and swaps x and y
 * for "lr"/"rl" on nodes, edge points and edge labels.
 */
internal class UndoCoordinateSystem(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    val rankDir = graph.graph().rankdir.lowercase()
    if (rankDir == "bt" || rankDir == "rl") {
      for (nodeId in graph.nodes()) {
        graph.node(nodeId).y = -graph.node(nodeId).y
      }

      for (edge in graph.edges()) {
        val attrs = graph.edge(edge)
        for (index in attrs.points.indices) {
          attrs.points[index] = attrs.points[index].copy(y = -attrs.points[index].y)
        }
        // A null labelY stays null.
        attrs.labelY = attrs.labelY?.let { -it }
      }
    }

    val swappedRankDir = graph.graph().rankdir.lowercase()
    if (swappedRankDir == "lr" || swappedRankDir == "rl") {
      for (nodeId in graph.nodes()) {
        val node = graph.node(nodeId)
        val temp = node.x
        node.x = node.y
        node.y = temp
      }

      for (edge in graph.edges()) {
        val attrs = graph.edge(edge)
        for (index in attrs.points.indices) {
          val point = attrs.points[index]
          attrs.points[index] = ScenePoint(point.y, point.x)
        }

        // The swap runs when either coordinate is set, so a lone labelY moves into labelX and
        // labelY becomes null.
        if (attrs.labelX != null || attrs.labelY != null) {
          val temp = attrs.labelX
          attrs.labelX = attrs.labelY
          attrs.labelY = temp
        }
      }

      RankDirection.restore(graph)
    }
  }
}
