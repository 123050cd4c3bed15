/*
 * Works out which top-level lane each node sits under and the order in which those lanes are laid
 * out. createTopLaneResolver walks parent links once for every graph node and memoizes the
 * outermost ancestor. prioritizeTopLanes puts the caller's preferred parentless lanes first, then
 * the rest in graph order.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

/**
 * The returned lambda only reads the memo filled eagerly below. Ids absent from graph.nodeIds
 * resolve to null, and so do parentless nodes, including the top lanes themselves.
 */
fun createTopLaneResolver(graph: Graph): (NodeId) -> NodeId? {
  val memo = mutableMapOf<NodeId, NodeId?>()

  fun resolve(nodeId: NodeId): NodeId? {
    if (memo.containsKey(nodeId)) return memo[nodeId]
    val node = graph.nodesById[nodeId] ?: run {
      memo[nodeId] = null
      return null
    }

    val parentId = node.parentId ?: run {
      memo[nodeId] = null
      return null
    }

    // Recursion reaches the root first, so for a chain C -> B -> A where A has no parent, both B
    // and C resolve to A.
    val parentTopLane = resolve(parentId)
    val result = when {
      parentTopLane != null -> parentTopLane
      else -> parentId
    }

    memo[nodeId] = result
    return result
  }

  graph.nodeIds.forEach { resolve(it) }
  return { nodeId -> memo[nodeId] }
}

fun findTopLanes(graph: Graph): List<NodeId> {
  return graph.nodes.items
    .filter { it.isLane && it.parentId == null }
    .map { it.id }
    .distinct()
}

/**
 * Unknown or repeated preferred ids are dropped: with top lanes [A, B, C] and preferred [C, X, C],
 * the result is [C, A, B].
 */
fun prioritizeTopLanes(graph: Graph, preferredTopLaneIds: List<NodeId>?): List<NodeId> {
  val allTopLanes = findTopLanes(graph)
  if (preferredTopLaneIds.isNullOrEmpty()) return allTopLanes

  val allSet = allTopLanes.toSet()
  val seen = mutableSetOf<NodeId>()
  val out = mutableListOf<NodeId>()

  for (id in preferredTopLaneIds) {
    if (allSet.contains(id) && seen.add(id)) out.add(id)
  }

  for (id in allTopLanes) {
    if (seen.add(id)) out.add(id)
  }

  return out
}
