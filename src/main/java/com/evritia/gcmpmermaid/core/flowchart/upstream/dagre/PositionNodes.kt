package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Gives every ranked node its centre: y rank by rank, each rank as high as its tallest node plus
 * the rank spacing; x by Brandes and Köpf's method, the balance of four vertical alignments
 * (up/down, left/right) each compacted horizontally.
 */
internal class PositionNodes(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    val layering = FormulaNodes.layerMatrix(graph)
    var prevY = 0f
    for (layer in layering) {
      val maxHeight = layer.maxOfOrNull { graph.node(it).height }?.coerceAtLeast(0f) ?: 0f
      for (v in layer) graph.node(v).y = prevY + maxHeight / 2f
      prevY += maxHeight + graph.graph().ranksep
    }
    for ((v, x) in positionX(layering)) graph.node(v).x = x
  }

  private fun isDummy(v: String) = graph.node(v).type != null

  private fun positionX(layering: List<List<String>>): Map<String, Float> {
    val conflicts = HashMap<String, MutableSet<String>>()
    findType1Conflicts(layering, conflicts)
    findType2Conflicts(layering, conflicts)
    val alignments = LinkedHashMap<String, Map<String, Float>>()
    for (vert in listOf("u", "d")) {
      var adjusted = if (vert == "u") layering else layering.reversed()
      for (horiz in listOf("l", "r")) {
        if (horiz == "r") adjusted = adjusted.map { it.reversed() }
        val neighbours: (String) -> List<String> = if (vert == "u") graph::predecessors else graph::successors
        val (root, align) = verticalAlignment(adjusted, conflicts, neighbours)
        var xs = horizontalCompaction(adjusted, root, align, horiz == "r")
        if (horiz == "r") xs = xs.mapValues { -it.value }
        alignments[vert + horiz] = xs
      }
    }
    val smallest = alignments.values.minByOrNull { xs ->
      var max = Float.NEGATIVE_INFINITY
      var min = Float.POSITIVE_INFINITY
      for ((v, x) in xs) {
        val halfWidth = graph.node(v).width / 2f
        max = maxOf(max, x + halfWidth)
        min = minOf(min, x - halfWidth)
      }
      max - min
    } ?: return emptyMap()
    // Align every layout to the narrowest: left ones on its left edge, right ones on its right.
    val alignToMin = smallest.values.minOrNull() ?: 0f
    val alignToMax = smallest.values.maxOrNull() ?: 0f
    for ((key, xs) in alignments.entries.toList()) {
      if (xs === smallest || xs.isEmpty()) continue
      val delta = if (key[1] == 'l') alignToMin - xs.values.min() else alignToMax - xs.values.max()
      if (delta != 0f) alignments[key] = xs.mapValues { it.value + delta }
    }
    val align = graph.graph().align?.lowercase()
    return alignments.getValue("ul").mapValues { (v, _) ->
      if (align != null) {
        alignments.getValue(align).getValue(v)
      } else {
        val xs = alignments.values.map { it.getValue(v) }.sorted()
        (xs[1] + xs[2]) / 2f
      }
    }
  }

  private fun addConflict(conflicts: MutableMap<String, MutableSet<String>>, v: String, w: String) {
    val (a, b) = if (v > w) w to v else v to w
    conflicts.getOrPut(a) { HashSet() } += b
  }

  private fun hasConflict(conflicts: Map<String, Set<String>>, v: String, w: String): Boolean {
    val (a, b) = if (v > w) w to v else v to w
    return conflicts[a]?.contains(b) == true
  }

  /** Marks non-inner segments that cross an inner segment (one between two dummies). */
  private fun findType1Conflicts(layering: List<List<String>>, conflicts: MutableMap<String, MutableSet<String>>) {
    for (index in 1 until layering.size) {
      val prevLayer = layering[index - 1]
      val layer = layering[index]
      var k0 = 0
      var scanPos = 0
      val lastNode = layer.lastOrNull()
      layer.forEachIndexed { i, v ->
        val w = if (isDummy(v)) graph.predecessors(v).firstOrNull { isDummy(it) } else null
        val k1 = w?.let { graph.node(it).order } ?: prevLayer.size
        if (w != null || v == lastNode) {
          for (scanNode in layer.subList(scanPos, i + 1)) {
            for (u in graph.predecessors(scanNode)) {
              val uPos = graph.node(u).order
              if ((uPos < k0 || k1 < uPos) && !(isDummy(u) && isDummy(scanNode))) addConflict(conflicts, u, scanNode)
            }
          }
          scanPos = i + 1
          k0 = k1
        }
      }
    }
  }

  /** Marks dummy segments that cross a subgraph border. */
  private fun findType2Conflicts(layering: List<List<String>>, conflicts: MutableMap<String, MutableSet<String>>) {
    fun scan(south: List<String>, southPos: Int, southEnd: Int, prevNorthBorder: Int, nextNorthBorder: Int) {
      for (i in southPos until southEnd) {
        val v = south[i]
        if (!isDummy(v)) continue
        for (u in graph.predecessors(v)) {
          val uNode = graph.node(u)
          if (uNode.type != null && (uNode.order < prevNorthBorder || uNode.order > nextNorthBorder)) addConflict(conflicts, u, v)
        }
      }
    }
    for (index in 1 until layering.size) {
      val north = layering[index - 1]
      val south = layering[index]
      var prevNorthPos = -1
      var nextNorthPos = 0
      var southPos = 0
      south.forEachIndexed { southLookahead, v ->
        if (graph.node(v).type == "border") {
          val predecessors = graph.predecessors(v)
          if (predecessors.isNotEmpty()) {
            nextNorthPos = graph.node(predecessors.first()).order
            scan(south, southPos, southLookahead, prevNorthPos, nextNorthPos)
            southPos = southLookahead
            prevNorthPos = nextNorthPos
          }
        }
        scan(south, southPos, south.size, nextNorthPos, north.size)
      }
    }
  }

  /** Lines nodes up with their median neighbour into blocks; returns each node's block root and its next in the block. */
  private fun verticalAlignment(
    layering: List<List<String>>,
    conflicts: Map<String, Set<String>>,
    neighbours: (String) -> List<String>,
  ): Pair<Map<String, String>, Map<String, String>> {
    val root = HashMap<String, String>()
    val align = HashMap<String, String>()
    val pos = HashMap<String, Int>()
    for (layer in layering) layer.forEachIndexed { order, v -> root[v] = v; align[v] = v; pos[v] = order }
    for (layer in layering) {
      var prevIdx = -1
      for (v in layer) {
        val ws = neighbours(v).filter { it in pos }.sortedBy { pos.getValue(it) }
        if (ws.isEmpty()) continue
        val mp = (ws.size - 1) / 2.0
        for (i in kotlin.math.floor(mp).toInt()..kotlin.math.ceil(mp).toInt()) {
          val w = ws[i]
          if (align[v] == v && prevIdx < pos.getValue(w) && !hasConflict(conflicts, v, w)) {
            align[w] = v
            root[v] = root.getValue(w)
            align[v] = root.getValue(v)
            prevIdx = pos.getValue(w)
          }
        }
      }
    }
    return root to align
  }

  /** Places blocks as far left as the separations allow, then pulls each right toward its successors. */
  private fun horizontalCompaction(
    layering: List<List<String>>,
    root: Map<String, String>,
    align: Map<String, String>,
    reverseSep: Boolean,
  ): Map<String, Float> {
    val xs = HashMap<String, Float>()
    val blockNodes = LinkedHashSet<String>()
    val blockEdges = LinkedHashMap<Pair<String, String>, Float>()
    val label = graph.graph()
    for (layer in layering) {
      var u: String? = null
      for (v in layer) {
        val vRoot = root.getValue(v)
        blockNodes += vRoot
        if (u != null) {
          val key = root.getValue(u) to vRoot
          blockEdges[key] = maxOf(separation(label, v, u, reverseSep), blockEdges[key] ?: 0f)
        }
        u = v
      }
    }
    val inEdges = blockEdges.entries.groupBy({ it.key.second }, { it.key.first to it.value })
    val outEdges = blockEdges.entries.groupBy({ it.key.first }, { it.key.second to it.value })
    val borderType = if (reverseSep) "borderLeft" else "borderRight"

    fun iterate(setXs: (String) -> Unit, nextNodes: (String) -> List<String>) {
      val stack = ArrayList(blockNodes)
      val visited = HashSet<String>()
      while (stack.isNotEmpty()) {
        val elem = stack.removeAt(stack.lastIndex)
        if (elem in visited) {
          setXs(elem)
        } else {
          visited += elem
          stack += elem
          stack += nextNodes(elem)
        }
      }
    }
    iterate({ elem ->
      xs[elem] = inEdges[elem].orEmpty().fold(0f) { acc, (u, sep) -> maxOf(acc, xs.getValue(u) + sep) }
    }, { elem -> inEdges[elem].orEmpty().map { it.first } })
    iterate({ elem ->
      val min = outEdges[elem].orEmpty().fold(Float.POSITIVE_INFINITY) { acc, (w, sep) -> minOf(acc, xs.getValue(w) - sep) }
      if (min != Float.POSITIVE_INFINITY && graph.node(elem).borderType != borderType) xs[elem] = maxOf(xs.getValue(elem), min)
    }, { elem -> outEdges[elem].orEmpty().map { it.first } })
    return align.keys.associateWith { v -> xs.getValue(root.getValue(v)) }
  }

  /** Least distance between the centres of neighbours [v] and [w] in a rank. */
  private fun separation(label: GraphLabel, v: String, w: String, reverseSep: Boolean): Float {
    val vLabel = graph.node(v)
    val wLabel = graph.node(w)
    var sum = vLabel.width / 2f
    var delta = when (vLabel.labelPos?.lowercase()) {
      "l" -> -vLabel.width / 2f
      "r" -> vLabel.width / 2f
      else -> 0f
    }
    if (delta != 0f) sum += if (reverseSep) delta else -delta
    sum += (if (vLabel.type != null) label.edgesep else label.nodesep) / 2f
    sum += (if (wLabel.type != null) label.edgesep else label.nodesep) / 2f
    sum += wLabel.width / 2f
    delta = when (wLabel.labelPos?.lowercase()) {
      "l" -> wLabel.width / 2f
      "r" -> -wLabel.width / 2f
      else -> 0f
    }
    if (delta != 0f) sum += if (reverseSep) delta else -delta
    return sum
  }
}
