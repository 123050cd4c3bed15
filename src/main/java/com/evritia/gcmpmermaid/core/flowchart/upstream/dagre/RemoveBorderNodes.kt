package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph
import kotlin.math.abs

/**
 * Sizes and centers every compound node between its border nodes and its
 * highest-ranked predecessor and successor, then removes all border nodes.
 */
internal class RemoveBorderNodes(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    for (v in graph.nodes()) {
      val children = graph.children(v)
      if (children.isEmpty()) {
        continue
      }
      // Nodes with no children are skipped, and so is any node missing a border node or a
      // rank entry; those nodes keep their size and position.
      val node = graph.node(v)
      val borderLeft = graph.node(node.borderLeft ?: continue)
      val borderRight = graph.node(node.borderRight ?: continue)
      val maxPredecessorRank = node.predecessorsByRank.entries.maxByOrNull { it.key }?.key ?: continue
      val maxPredecessor = node.predecessorsByRank[maxPredecessorRank] ?: continue
      val maxPredecessorNode = graph.node(maxPredecessor)
      val maxSuccessorRank = node.successorsByRank.entries.maxByOrNull { it.key }?.key ?: continue
      val maxSuccessor = node.successorsByRank[maxSuccessorRank] ?: continue
      val maxSuccessorNode = graph.node(maxSuccessor)

      // Example: predecessor x 10 and successor x 70 give width 60 and center x 40.
      node.width = abs(maxSuccessorNode.x - maxPredecessorNode.x)
      node.height = abs(borderRight.y - borderLeft.y)
      node.x = maxPredecessorNode.x + node.width / 2f
      node.y = borderLeft.y + node.height / 2f
    }

    // Border nodes are only helpers for the bounds above.
    for (id in graph.nodes().toList()) {
      val node = graph.node(id)
      if (node.type == "border") {
        graph.removeNode(id)
      }
    }
  }
}
