/*
 * Orders the nodes inside each layer of a layered graph to reduce edge crossings between adjacent
 * layers. sweepLayerOrder reorders a layer by the median positions of its neighbours in a fixed
 * layer, keeping nodes grouped by top lane in the given lane order. minimizeCrossings refines an
 * order by swapping adjacent same-lane nodes while the crossing count from countCrossings drops.
 * median and sortByHeuristic supply the ordering key both use.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

fun countCrossings(layerA: List<NodeId>, layerB: List<NodeId>, edges: List<GraphEdge>): Int {
  val aSet = layerA.toSet()
  val bSet = layerB.toSet()

  val indexA = layerA.toIndexMap()
  val indexB = layerB.toIndexMap()

  // Sorting by source index and then target index puts edges that share a source in ascending
  // target order, so they add no inversions. Each remaining inversion in the target indices is one
  // pair of crossing edges; pairs (0,1) and (1,0) give target sequence [1,0], which is one
  // crossing.
  val pairs = edges
    .filter { aSet.contains(it.source) && bSet.contains(it.target) }
    .map { indexA.getValue(it.source) to indexB.getValue(it.target) }
    .sortedWith(compareBy<Pair<Int, Int>>({ it.first }, { it.second }))

  val bIndices = pairs.map { it.second }
  return bIndices.countInversions()
}

fun sweepLayerOrder(
  previousLayer: List<NodeId>,
  currentLayer: List<NodeId>,
  edges: List<GraphEdge>,
  direction: SweepDirection,
  getTopLaneId: (NodeId) -> NodeId?,
  topLaneOrder: List<NodeId>,
): List<NodeId> {
  // previousPosition: 上一层每个节点在其层中的位置索引（0-based）。
  // fixedLayerPositions: 当前层节点 -> 其在固定层所连节点的位置列表。
  //   - 向下扫描（Down）：固定边为 from(previous) -> to(current)，因此按 to(current) 聚合 from(previous) 的位置。
  //   - 向上扫描（Up）：固定边为 from(current) -> to(next)，因此按 from(current) 聚合 to(next) 的位置。
  //   target=current 的节点在后续排序时读取 fixedLayerPositions[target] 的位置序列。
  val previousPosition = previousLayer.toIndexMap()
  val currentPosition = currentLayer.toIndexMap()
  val fixedLayerPositions = currentLayer.associateWith { mutableListOf<Int>() }

  // Down collects, for each current node, the positions of the previous-layer sources feeding it.
  // Up collects the positions of the previous-layer targets it feeds. Edges touching nodes outside
  // either layer are ignored.
  edges.forEach { e ->
    if (direction == SweepDirection.Down) {
      if (previousPosition.containsKey(e.source) && fixedLayerPositions.containsKey(e.target)) {
        fixedLayerPositions.getValue(e.target).add(previousPosition.getValue(e.source))
      }
      return@forEach
    }
    if (previousPosition.containsKey(e.target) && fixedLayerPositions.containsKey(e.source)) {
      fixedLayerPositions.getValue(e.source).add(previousPosition.getValue(e.target))
    }
  }

  // With no lane order, the whole layer is sorted as a single group.
  if (topLaneOrder.isEmpty()) {
    return sortByHeuristic(currentLayer, fixedLayerPositions, currentPosition).toMutableList()
  }

  // Nodes for which the resolver returns null gather under the null key and are placed separately
  // below.
  val groups = mutableMapOf<NodeId?, MutableList<NodeId>>()
  currentLayer.forEach { id ->
    val laneId = getTopLaneId(id)
    groups.getOrPut(laneId) { mutableListOf() }.add(id)
  }

  val result = mutableListOf<NodeId>()
  topLaneOrder.forEach { laneId ->
    val laneNodes = groups[laneId] ?: emptyList()
    if (laneNodes.isEmpty()) return@forEach
    result += sortByHeuristic(laneNodes, fixedLayerPositions, currentPosition)
  }

  // Lanes missing from topLaneOrder follow the listed ones, in the order their first node appears
  // in currentLayer, because mutableMapOf keeps insertion order.
  groups.forEach { (laneId, laneNodes) ->
    if (laneId != null && laneId !in topLaneOrder) result += sortByHeuristic(laneNodes, fixedLayerPositions, currentPosition)
  }

  val nonLane = groups[null] ?: emptyList()
  if (nonLane.isNotEmpty()) {
    val sortedNonLane = sortByHeuristic(nonLane, fixedLayerPositions, currentPosition)
    // Each non-lane node is inserted before the first placed node whose average fixed position is
    // larger, so with averages [0, 2, 5] a node averaging 3 lands at index 2. Placed nodes without
    // positions average infinity, so a finite node goes before them. A node without positions goes
    // to the end. Non-lane nodes inserted earlier count as placed nodes for later ones.
    sortedNonLane.forEach { id ->
      val positions = fixedLayerPositions[id] ?: emptyList()
      val avg = if (positions.isEmpty()) Double.POSITIVE_INFINITY else positions.sum().toDouble() / positions.size.toDouble()
      var insertIndex = result.size
      if (!avg.isInfinite() && !avg.isNaN()) {
        for (i in result.indices) {
          val laneId = result[i]
          val laneNodePositions = fixedLayerPositions[laneId] ?: emptyList()
          val laneAvg = if (laneNodePositions.isEmpty()) Double.POSITIVE_INFINITY else laneNodePositions.sum().toDouble() / laneNodePositions.size.toDouble()
          if (avg < laneAvg) {
            insertIndex = i
            break
          }
        }
      }
      result.add(insertIndex, id)
    }
  }

  return result
}

/**
 * Each pass tries swapping every neighbouring same-lane pair. A swap is kept only when the total
 * crossings with the previous layer, plus the next layer if given, strictly drop. Passes repeat
 * until one keeps nothing, and the strict drop of a non-negative count guarantees the loop ends.
 */
fun minimizeCrossings(
  previousLayer: List<NodeId>,
  currentLayer: List<NodeId>,
  edges: List<GraphEdge>,
  subsequentLayer: List<NodeId>?,
  getTopLaneId: (NodeId) -> NodeId?,
): List<NodeId> {
  // 最小化时参考相邻层约束：
  // - prevEdges：previous -> current
  // - nextEdges：current -> next（仅当存在 next 层时）
  // affinity：仅允许同一所属分组（topLaneId）内的节点调换，避免破坏泳道顺序。
  val nodes = currentLayer.toMutableList()
  val prevSet = previousLayer.toSet()
  val currentSet = currentLayer.toSet()
  val nextSet = subsequentLayer?.toSet()

  val prevEdges = edges.filter { prevSet.contains(it.source) && currentSet.contains(it.target) }
  val nextEdges = nextSet?.let {
    edges.filter { e -> currentSet.contains(e.source) && it.contains(e.target) }
  }

  val topLaneById = currentLayer.associateWith { getTopLaneId(it) }

  var crossA = countCrossings(previousLayer, nodes, prevEdges)
  if (subsequentLayer != null && nextEdges != null) crossA += countCrossings(nodes, subsequentLayer, nextEdges)

  var improved = true
  while (improved) {
    val n = nodes.size.coerceAtLeast(0)
    improved = false
    for (i in 0 until n - 1) {
      val a = nodes[i]
      val b = nodes[i + 1]
      // Two nodes without a lane both map to null, so they may swap with each other but never with
      // a node that has a lane.
      if (topLaneById[a] != topLaneById[b]) continue

      nodes[i] = b
      nodes[i + 1] = a

      // The full count is recomputed for every trial swap, so a pass costs one or two
      // countCrossings calls per adjacent pair.
      var nextCrossA = countCrossings(previousLayer, nodes, prevEdges)
      if (subsequentLayer != null && nextEdges != null) nextCrossA += countCrossings(nodes, subsequentLayer, nextEdges)

      if (nextCrossA < crossA) {
        crossA = nextCrossA
        improved = true
      } else {
        // A swap that ties or worsens the count is undone, so the result is never worse than the
        // input order.
        nodes[i] = a
        nodes[i + 1] = b
      }
    }
  }

  return nodes
}

/**
 * An empty list yields positive infinity, which sortByHeuristic sorts last. An even-sized list
 * averages its two middle values, so [4, 1, 3, 2] gives 2.5.
 */
fun median(positions: List<Int>): Double {
  if (positions.isEmpty()) return Double.POSITIVE_INFINITY
  val sorted = positions.sorted()
  return if (sorted.size % 2 == 1) sorted[(sorted.size - 1) / 2].toDouble() else (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) * 0.5
}

fun sortByHeuristic(
  nodeIds: List<NodeId>,
  fixedLayerPositions: Map<NodeId, List<Int>>,
  currentPosition: Map<NodeId, Int>,
): List<NodeId> {
  // Nodes without a finite median are placed after those with one.
  fun compare(aId: NodeId, bId: NodeId): Int {
    val medianA = median(fixedLayerPositions[aId] ?: emptyList())
    val medianB = median(fixedLayerPositions[bId] ?: emptyList())
    // Two nodes both lacking neighbours have equal infinite medians and land here, keeping their
    // current relative order. Ids missing from currentPosition count as index 0, and
    // compareNodeIds breaks any remaining tie.
    if (medianA == medianB) {
      val aIndex = currentPosition[aId] ?: 0
      val bIndex = currentPosition[bId] ?: 0
      if (aIndex != bIndex) return aIndex - bIndex
      return compareNodeIds(aId, bId)
    }
    val aInf = medianA.isInfinite() || medianA.isNaN()
    val bInf = medianB.isInfinite() || medianB.isNaN()
    if (aInf) return 1
    if (bInf) return -1
    return medianA.compareTo(medianB)
  }

  return nodeIds.sortedWith { a, b -> compare(a, b) }
}
