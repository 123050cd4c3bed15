package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/** Adds a left and a right border node on every rank a subgraph spans, chained rank to rank. */
internal class AddBorderSegments(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    fun dfs(v: String) {
      graph.children(v).forEach(::dfs)
      val node = graph.node(v)
      val minRank = node.minRank ?: return
      val maxRank = checkNotNull(node.maxRank)
      node.predecessorsByRank.clear()
      node.successorsByRank.clear()
      for (rank in minRank..maxRank) {
        addBorderNode("borderLeft", "_bl", v, node.predecessorsByRank, rank)
        addBorderNode("borderRight", "_br", v, node.successorsByRank, rank)
      }
    }
    graph.children().forEach(::dfs)
  }

  private fun addBorderNode(borderType: String, prefix: String, subgraph: String, byRank: MutableMap<Int, String>, rank: Int) {
    val previous = byRank[rank - 1]
    val current = FormulaNodes.addNode(graph, "border", LayoutGraphNode(position = rank, borderType = borderType), prefix)
    byRank[rank] = current
    graph.setParent(current, subgraph)
    if (previous != null) graph.setEdge(previous, current, EdgeLabel(weight = 1f))
  }
}
