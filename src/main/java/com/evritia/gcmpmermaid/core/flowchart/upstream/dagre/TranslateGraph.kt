package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ScenePoint
import graphlib.Graph
import kotlin.jvm.internal.Ref

/**
 * Moves the layout so its top-left corner sits at the graph margins and
 * stores the resulting graph width and height.
 */
internal class TranslateGraph(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    // The bounds are held in refs so that extendBounds can update them in place.
    val originX = Ref.FloatRef()
    // The minimums start at positive infinity so the first extent always replaces them.
    originX.element = Float.POSITIVE_INFINITY
    val maxX = Ref.FloatRef()
    val originY = Ref.FloatRef()
    originY.element = Float.POSITIVE_INFINITY
    val maxY = Ref.FloatRef()

    for (nodeId in graph.nodes()) {
      val node = graph.node(nodeId)
      DagreLayout.extendBounds(originX, maxX, originY, maxY, node.x, node.y, node.width, node.height)
    }

    for (edge in graph.edges()) {
      val label = graph.edge(edge)
      // Edge labels count toward the bounds only when both coordinates are set.
      val labelX = label.labelX ?: continue
      val labelY = label.labelY ?: continue
      DagreLayout.extendBounds(originX, maxX, originY, maxY, labelX, labelY, label.width, label.height)
    }

    // Shifting the origin back by the margin leaves the smallest extent at the margin after
    // translation.
    originX.element -= graph.graph().marginx
    originY.element -= graph.graph().marginy

    for (nodeId in graph.nodes()) {
      val node = graph.node(nodeId)
      node.x -= originX.element
      node.y -= originY.element
    }

    for (edge in graph.edges()) {
      val label = graph.edge(edge)
      for (index in label.points.indices) {
        val point = label.points[index]
        label.points[index] = ScenePoint(point.x - originX.element, point.y - originY.element)
      }
      label.labelX = label.labelX?.minus(originX.element)
      label.labelY = label.labelY?.minus(originY.element)
    }

    // Example: extents from 50 to 250 with marginx 20 give origin 30 and width 240, which is the
    // 200 span plus a margin on each side.
    graph.graph().width = maxX.element - originX.element + graph.graph().marginx
    graph.graph().height = maxY.element - originY.element + graph.graph().marginy
  }
}
