package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph

/**
 * Orders the nodes within each rank to reduce crossings: a depth-first initial order, then
 * barycenter sweeps down and up the ranks (subgraphs kept contiguous), keeping the order with the
 * fewest crossings once four sweeps in a row bring no improvement.
 */
internal class OrderNodes(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {

  /** The nodes of one rank with their subgraphs, and the weighted edges to the fixed neighbour rank. */
  private inner class Layer(val rank: Int, val downward: Boolean) {
    val nodes: Set<String> = graph.nodes().filterTo(LinkedHashSet()) { v ->
      val node = graph.node(v)
      node.position == rank || (node.minRank != null && node.minRank!! <= rank && rank <= node.maxRank!!)
    }

    fun children(v: String?): List<String> = (if (v == null) graph.children() else graph.children(v)).filter { it in nodes }

    fun parent(v: String): String? = graph.parent(v)

    /** Neighbours in the fixed rank, with the summed weight of the edges to each. */
    fun neighbours(v: String): Map<String, Double> {
      val result = LinkedHashMap<String, Double>()
      val edges = if (downward) graph.inEdges(v) else graph.outEdges(v)
      for (e in edges) {
        val u = if (e.v == v) e.w else e.v
        result[u] = (result[u] ?: 0.0) + graph.edge(e).weight
      }
      return result
    }

    fun borderLeft(v: String?): String? = v?.let { graph.node(it).predecessorsByRank[rank] }

    fun borderRight(v: String?): String? = v?.let { graph.node(it).successorsByRank[rank] }
  }

  override fun invoke() {
    val maxRank = graph.nodes().mapNotNull { graph.node(it).position }.maxOrNull() ?: return
    val downLayers = (1..maxRank).map { Layer(it, true) }
    val upLayers = (maxRank - 1 downTo 0).map { Layer(it, false) }

    assignOrder(initOrder())
    var bestCrossings = Double.POSITIVE_INFINITY
    var best: List<List<String>> = FormulaNodes.layerMatrix(graph)
    var i = 0
    var lastBest = 0
    while (lastBest < 4) {
      sweep(if (i % 2 == 1) downLayers else upLayers, i % 4 >= 2)
      val layering = FormulaNodes.layerMatrix(graph)
      val crossings = crossCount(layering)
      if (crossings < bestCrossings) {
        lastBest = 0
        best = layering
        bestCrossings = crossings
      }
      i++
      lastBest++
    }
    assignOrder(best)
  }

  private fun assignOrder(layering: List<List<String>>) {
    for (layer in layering) layer.forEachIndexed { index, v -> graph.node(v).order = index }
  }

  /** Ranks filled depth first from the nodes of the lowest rank, so connected nodes start close. */
  private fun initOrder(): List<List<String>> {
    val simpleNodes = graph.nodes().filter { graph.children(it).isEmpty() }
    val maxRank = simpleNodes.maxOfOrNull { FontWeightConstants.positionOf(graph.node(it)) } ?: -1
    val layers = List(maxRank + 1) { ArrayList<String>() }
    val visited = HashSet<String>()
    fun dfs(v: String) {
      if (!visited.add(v)) return
      layers[FontWeightConstants.positionOf(graph.node(v))] += v
      graph.successors(v).forEach(::dfs)
    }
    simpleNodes.sortedBy { FontWeightConstants.positionOf(graph.node(it)) }.forEach(::dfs)
    return layers
  }

  private fun sweep(layers: List<Layer>, biasRight: Boolean) {
    val constraints = LinkedHashSet<Pair<String, String>>()
    for (layer in layers) {
      val sorted = sortSubgraph(layer, null, constraints, biasRight)
      sorted.vs.forEachIndexed { index, v -> graph.node(v).order = index }
      addSubgraphConstraints(layer, constraints, sorted.vs)
    }
  }

  /** Sorts the children of [v] (the top level when null) by barycenter, subgraphs first. */
  private fun sortSubgraph(layer: Layer, v: String?, constraints: Set<Pair<String, String>>, biasRight: Boolean): FormulaRuntime.Entry {
    var movable = layer.children(v)
    val bl = layer.borderLeft(v)
    val br = layer.borderRight(v)
    if (bl != null) movable = movable.filter { it != bl && it != br }
    val subgraphs = HashMap<String, FormulaRuntime.Entry>()
    val barycenters = movable.mapIndexed { index, w -> barycenter(layer, w, index) }
    for (entry in barycenters) {
      val w = entry.vs.single()
      if (layer.children(w).isNotEmpty()) {
        val result = sortSubgraph(layer, w, constraints, biasRight)
        subgraphs[w] = result
        if (result.sortKey != null) mergeBarycenters(entry, result)
      }
    }
    val entries = resolveConflicts(barycenters, constraints)
    for (entry in entries) entry.vs = entry.vs.flatMap { w -> subgraphs[w]?.vs ?: listOf(w) }
    val result = sort(entries, biasRight)
    if (bl != null && br != null) {
      result.vs = listOf(bl) + result.vs + br
      val blPred = layer.neighbours(bl).keys.firstOrNull()
      val brPred = layer.neighbours(br).keys.firstOrNull()
      if (blPred != null && brPred != null) {
        val weight = result.weight ?: 0.0
        val sum = (result.sortKey ?: 0.0) * weight
        result.sortKey = (sum + graph.node(blPred).order + graph.node(brPred).order) / (weight + 2)
        result.weight = weight + 2
      }
    }
    return result
  }

  private fun barycenter(layer: Layer, v: String, index: Int): FormulaRuntime.Entry {
    val neighbours = layer.neighbours(v)
    if (neighbours.isEmpty()) return FormulaRuntime.Entry(listOf(v), index)
    val weight = neighbours.values.sum()
    val sum = neighbours.entries.sumOf { (u, w) -> w * graph.node(u).order }
    return FormulaRuntime.Entry(listOf(v), index, sum / weight, weight)
  }

  private fun mergeBarycenters(target: FormulaRuntime.Entry, other: FormulaRuntime.Entry) {
    val targetKey = target.sortKey
    if (targetKey != null) {
      val targetWeight = target.weight!!
      val otherWeight = other.weight!!
      target.sortKey = (targetKey * targetWeight + other.sortKey!! * otherWeight) / (targetWeight + otherWeight)
      target.weight = targetWeight + otherWeight
    } else {
      target.sortKey = other.sortKey
      target.weight = other.weight
    }
  }

  /**
   * Keeps subgraphs that an earlier rank put in some order in that order: an entry that would
   * sort before one it must follow is merged with it.
   */
  private fun resolveConflicts(entries: List<FormulaRuntime.Entry>, constraints: Set<Pair<String, String>>): List<FormulaRuntime.Entry> {
    val mapped = LinkedHashMap<String, FormulaRuntime.Entry>()
    entries.forEachIndexed { index, entry ->
      mapped[entry.vs.single()] = FormulaRuntime.Entry(entry.vs, index, entry.sortKey, entry.weight)
    }
    for ((v, w) in constraints) {
      val entryV = mapped[v] ?: continue
      val entryW = mapped[w] ?: continue
      entryW.indegree++
      entryV.outgoing += entryW
    }
    val sourceSet = mapped.values.filterTo(ArrayList()) { it.indegree == 0 }
    val result = ArrayList<FormulaRuntime.Entry>()
    while (sourceSet.isNotEmpty()) {
      val entry = sourceSet.removeAt(sourceSet.lastIndex)
      result += entry
      for (uEntry in entry.incoming.reversed()) {
        if (uEntry.merged) continue
        val uKey = uEntry.sortKey
        val vKey = entry.sortKey
        if (uKey == null || vKey == null || uKey >= vKey) mergeEntries(entry, uEntry)
      }
      for (wEntry in entry.outgoing) {
        wEntry.incoming += entry
        if (--wEntry.indegree == 0) sourceSet += wEntry
      }
    }
    return result.filter { !it.merged }
  }

  private fun mergeEntries(target: FormulaRuntime.Entry, source: FormulaRuntime.Entry) {
    var sum = 0.0
    var weight = 0.0
    target.weight?.takeIf { it != 0.0 }?.let { sum += target.sortKey!! * it; weight += it }
    source.weight?.takeIf { it != 0.0 }?.let { sum += source.sortKey!! * it; weight += it }
    target.vs = source.vs + target.vs
    target.sortKey = sum / weight
    target.weight = weight
    target.order = minOf(source.order, target.order)
    source.merged = true
  }

  /** Sorts entries with a barycenter by it; the others keep their place. */
  private fun sort(entries: List<FormulaRuntime.Entry>, biasRight: Boolean): FormulaRuntime.Entry {
    val comparator = SortComparator(biasRight)
    val sortable = entries.filter { it.sortKey != null }.sortedWith { a, b -> comparator(a, b) }
    val unsortable = entries.filter { it.sortKey == null }.sortedByDescending { it.order }.toMutableList()
    val vs = ArrayList<String>()
    var sum = 0.0
    var weight = 0.0
    var vsIndex = 0
    fun consumeUnsortable() {
      while (unsortable.isNotEmpty() && unsortable.last().order <= vsIndex) {
        vs += unsortable.removeAt(unsortable.lastIndex).vs
        vsIndex++
      }
    }
    consumeUnsortable()
    for (entry in sortable) {
      vsIndex += entry.vs.size
      vs += entry.vs
      sum += entry.sortKey!! * entry.weight!!
      weight += entry.weight!!
      consumeUnsortable()
    }
    vs += unsortable.reversed().flatMap { it.vs }
    return if (weight != 0.0) FormulaRuntime.Entry(vs, 0, sum / weight, weight) else FormulaRuntime.Entry(vs, 0)
  }

  /** Records that sibling subgraphs met in [vs] keep their order in the ranks that follow. */
  private fun addSubgraphConstraints(layer: Layer, constraints: MutableSet<Pair<String, String>>, vs: List<String>) {
    val previous = HashMap<String, String>()
    var rootPrevious: String? = null
    for (v in vs) {
      var child = layer.parent(v)
      while (child != null) {
        val parent = layer.parent(child)
        val previousChild: String?
        if (parent != null) {
          previousChild = previous[parent]
          previous[parent] = child
        } else {
          previousChild = rootPrevious
          rootPrevious = child
        }
        if (previousChild != null && previousChild != child) {
          constraints += previousChild to child
          break
        }
        child = parent
      }
    }
  }

  /** Weighted number of edge crossings between consecutive ranks. */
  private fun crossCount(layering: List<List<String>>): Double {
    var count = 0.0
    for (index in 1 until layering.size) {
      val southPos = layering[index].withIndex().associate { it.value to it.index }
      val edges = layering[index - 1].withIndex().flatMap { (northPos, v) ->
        graph.outEdges(v).mapNotNull { e -> southPos[e.w]?.let { Triple(northPos, it, graph.edge(e).weight.toDouble()) } }
      }
      for (a in edges.indices) for (b in a + 1 until edges.size) {
        val (n1, s1, w1) = edges[a]
        val (n2, s2, w2) = edges[b]
        if ((n1 < n2 && s1 > s2) || (n1 > n2 && s1 < s2)) count += w1 * w2
      }
    }
    return count
  }
}
