package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Swaps widths and heights for sideways layouts, so positioning can work top to bottom. */
internal class AdjustCoordinateSystem(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() = RankDirection.adjust(graph)
}
