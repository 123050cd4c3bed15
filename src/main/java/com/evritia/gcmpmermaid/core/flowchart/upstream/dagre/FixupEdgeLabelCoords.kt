/*
 * Moves edge labels at the "l" and "r" positions to one side of their x; labels without labelX are
 * skipped.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Moves left and right positioned edge labels beside the edge by their offset.
 */
internal class FixupEdgeLabelCoords(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (edge in graph.edges()) {
      val label = graph.edge(edge)
      val labelX = label.labelX ?: continue

      // Example with "r": labelX 100, width 30 and offset 10 narrow the width to 20, then give 100
      // + 10 + 10 = 120.
      if (label.labelPos in setOf("l", "r")) {
        label.width -= label.labelOffset
      }

      var adjustedX = labelX
      when (label.labelPos) {
        "l" -> adjustedX = adjustedX - label.width / 2f - label.labelOffset
        "r" -> adjustedX = adjustedX + label.width / 2f + label.labelOffset
      }
      label.labelX = adjustedX
    }
  }
}
