/*
 * For every edge, inserts at the start of its point list where the source node's boundary meets
 * the line toward the first point, and appends where the target node's boundary meets the line
 * from the last point.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import graphlib.Graph

/**
 * Adds the points where each edge meets the boundaries of its source and target nodes.
 */
internal class AssignNodeIntersects(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (edge in graph.edges()) {
      val label = graph.edge(edge)
      val sourceNode = graph.node(edge.v)
      val targetNode = graph.node(edge.w)

      // An edge with no points aims each end at the other node's center, and both ends are read
      // before any insert.
      val firstPoint = label.points.firstOrNull() ?: ScenePoint(targetNode.x, targetNode.y)
      val lastPoint = label.points.lastOrNull() ?: ScenePoint(sourceNode.x, sourceNode.y)

      label.points.add(0, LayoutHelpers.boundaryPoint(sourceNode, firstPoint))
      label.points.add(LayoutHelpers.boundaryPoint(targetNode, lastPoint))
    }
  }
}
