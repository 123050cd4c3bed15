package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Puts the dummy nodes of each long edge into the subgraphs the edge passes through: up from the
 * source to the lowest common ancestor, then down toward the target, by the ranks each subgraph
 * spans.
 */
internal class ParentDummyChains(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    val postorderNums = postorder()
    for (chainStart in graph.graph().nodeOrder) {
      var v = chainStart
      val edgeObj = checkNotNull(graph.node(v).edgeKey)
      val (path, lca) = findPath(postorderNums, edgeObj.v, edgeObj.w)
      var pathIdx = 0
      var pathV: String?
      var ascending = true
      while (v != edgeObj.w) {
        val rank = FontWeightConstants.positionOf(graph.node(v))
        if (ascending) {
          while (true) {
            pathV = path[pathIdx]
            if (pathV == lca || (graph.node(pathV!!).maxRank ?: Int.MAX_VALUE) >= rank) break
            pathIdx++
          }
          if (path[pathIdx] == lca) ascending = false
        }
        if (!ascending) {
          while (pathIdx < path.size - 1 && (path[pathIdx + 1]?.let { graph.node(it).minRank } ?: Int.MAX_VALUE) <= rank) pathIdx++
        }
        graph.setParent(v, path[pathIdx])
        v = graph.successors(v).first()
      }
    }
  }

  /** The subgraphs from [v] up to the lowest common ancestor of [v] and [w] and down to [w]. */
  private fun findPath(postorderNums: Map<String, Pair<Int, Int>>, v: String, w: String): Pair<List<String?>, String?> {
    val low = minOf(postorderNums.getValue(v).first, postorderNums.getValue(w).first)
    val lim = maxOf(postorderNums.getValue(v).second, postorderNums.getValue(w).second)
    val vPath = ArrayList<String?>()
    var parent: String? = v
    do {
      parent = graph.parent(parent!!)
      vPath += parent
    } while (parent != null && (postorderNums.getValue(parent).first > low || lim > postorderNums.getValue(parent).second))
    val lca = parent
    val wPath = ArrayList<String?>()
    parent = graph.parent(w)
    while (parent != lca) {
      wPath += parent
      parent = graph.parent(parent!!)
    }
    return (vPath + wPath.reversed()) to lca
  }

  /** (low, lim) of every node in a postorder walk of the nesting tree. */
  private fun postorder(): Map<String, Pair<Int, Int>> {
    val result = HashMap<String, Pair<Int, Int>>()
    var lim = 0
    fun dfs(v: String) {
      val low = lim
      graph.children(v).forEach(::dfs)
      result[v] = low to lim++
    }
    graph.children().forEach(::dfs)
    return result
  }
}
