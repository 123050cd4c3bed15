/*
 * Computes a left-to-right order of node ids for each rank by turning the graph into a forest and
 * placing subtrees rank by rank. Walking a default order, each node picks one already-seen
 * predecessor as its parent. The forest, the undirected components and the Tarjan links are
 * bundled into MultitreeState. A breadth-first pass gives each node's parent index and depth,
 * which fill a binary-lifting table used to find the lowest common ancestor of each rank-spanning
 * edge. Those per-layer counts, crossing data from CrossCountWalker and minimum layers then decide
 * how each parent's children are ordered during placement.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max

/**
 * Returns one list per rank index, each with node ids in placement order and duplicates removed.
 */
internal fun buildMultitreeLayerOrder(
    graph: Graph,
    rankOf: Map<String, Int>,
    laneOf: (String) -> String,
): List<List<String>> {
    val opts = LayoutOptions(rankOf = rankOf, laneOf = laneOf)
    val normalized = ListIndexUtil.normalize(graph)
    val incoming = ListIndexUtil.buildLinks(normalized, ListIndexUtil::predecessorSuccessorFn).predecessors
    // Because sortedWith is stable, predecessors that ChooseParentComparator treats as equal stay
    // in stringOrder.
    incoming.values.forEach { values -> values.sortWith(ListIndexUtil.stringOrder) }

    // The explicit order from the normalized graph is used when present, otherwise ids sorted by
    // stringOrder; defaultIndex gives each id its position for the comparators.
    val defaultOrder = ListIndexUtil.explicitOrder(normalized) ?: normalized.nodeIds.sortedWith(ListIndexUtil.stringOrder)
    val defaultIndex = defaultOrder.withIndex().associate { (index, id) -> id to index }

    val parentOf = mutableMapOf<String, String?>()
    val childrenOf = normalized.nodeIds.associateWith { mutableListOf<String>() }.toMutableMap()

    defaultOrder.forEach { id ->
        val preds = incoming[id].orEmpty().filter { it in parentOf }
        if (preds.isEmpty()) {
            if (id !in parentOf) parentOf[id] = null
            return@forEach
        }
        val ranked = ChooseParentComparator(laneOf, laneOf(id), opts.rankOf, defaultIndex)
        // The predecessor that comes first in ChooseParentComparator's order wins, and the child
        // joins only that parent's list.
        val selected = preds.sortedWith { first, second -> ranked(first, second) }.first()
        parentOf[id] = selected
        childrenOf.getValue(selected).add(id)
    }

    // Ids absent from defaultOrder got no entry above, so they become roots.
    normalized.nodeIds.forEach { id ->
        if (id !in parentOf) parentOf[id] = null
    }

    val roots = normalized.nodeIds.filter { parentOf[it] == null }
        .distinct()
        .sortedWith(RankedComparator(LayerMapComparator(defaultIndex)))

    val undirected = normalized.nodeIds.associateWith { mutableSetOf<String>() }.toMutableMap()
    for (edge in normalized.edges) {
        undirected.getValue(edge.source).add(edge.target)
        undirected.getValue(edge.target).add(edge.source)
    }
    val undirectedSorted = undirected.mapValues { (_, values) -> values.sortedWith(ListIndexUtil.stringOrder) }.toMutableMap()

    // Connected components of the undirected graph, found with an iterative depth-first search.
    val underlyingComponentById = mutableMapOf<String, Int>()
    var componentCount = 0
    for (id in undirectedSorted.keys) {
        if (id in underlyingComponentById) continue
        val stack = mutableListOf(id)
        while (stack.isNotEmpty()) {
            val current = stack.removeAt(stack.lastIndex)
            // A node can be pushed several times before it is popped, so repeats are skipped here.
            if (current in underlyingComponentById) continue
            underlyingComponentById[current] = componentCount
            for (next in undirectedSorted[current].orEmpty()) {
                if (next !in underlyingComponentById) stack.add(next)
            }
        }
        componentCount++
    }

    // Tarjan's search over the undirected graph.
    val discovery = mutableMapOf<String, Int>()
    val low = mutableMapOf<String, Int>()
    val edgeStack = arrayListOf<Pair<String, String>>()
    val tarjan = arrayListOf<TreeLink>()
    val timer = Ref.IntRef()
    // The shared timer keeps discovery numbers unique across restarts in separate components.
    for (id in undirectedSorted.keys) {
        if (id !in discovery) {
            TraversalUtils.tarjanDfs(timer, discovery, low, undirectedSorted, edgeStack, tarjan, id, null)
        }
    }

    val childLinks = normalized.nodeIds.associateWith { arrayListOf<String>() }.toMutableMap()
    for (link in tarjan) {
        for (parent in link.parents) {
            childLinks.getOrPut(parent) { arrayListOf() }.add(link.child)
        }
    }

    val ordered = mutableListOf<String>()
    val componentOrder = mutableListOf<String>()
    val visited = linkedSetOf<String>()
    // Roots are collected first in sorted order; the pass over defaultOrder then picks up the
    // rest, and visited prevents repeats.
    for (rootId in roots) {
        TraversalUtils.collect(visited, ordered, childrenOf, componentOrder, rootId)
    }
    for (id in defaultOrder) {
        TraversalUtils.collect(visited, ordered, childrenOf, componentOrder, id)
    }

    val state = MultitreeState(parentOf, childrenOf, roots, underlyingComponentById, tarjan, childLinks, undirectedSorted, ordered, componentOrder, defaultOrder)
    val multitreeChildren = state.children
    graph.nodeIds.forEach { id -> if (multitreeChildren[id] == null) multitreeChildren[id] = mutableListOf() }

    val nodes = graph.nodeIds.toList()
    val nodeIndex = nodes.withIndex().associate { (index, id) -> id to index }
    val count = nodes.size
    val aux = IntArray(count) { -1 }
    val preorderNumber = IntArray(count) { 0 }

    val queue = arrayListOf<String>()
    val queued = mutableSetOf<String>()
    for (id in nodes) {
        val parent = state.parents[id]
        val idx = nodeIndex[id] ?: continue
        if (parent == null) {
            aux[idx] = -1
            preorderNumber[idx] = 0
            if (queued.add(id)) queue.add(id)
        }
    }
    var pointer = 0
    while (pointer < queue.size) {
        val parentId = queue[pointer++]
        val parentIdx = nodeIndex[parentId] ?: continue
        for (childId in multitreeChildren[parentId].orEmpty()) {
            // A child that is already queued keeps the parent and depth from its first discovery.
            if (!queued.add(childId)) continue
            val childIdx = nodeIndex[childId] ?: continue
            aux[childIdx] = parentIdx
            preorderNumber[childIdx] = preorderNumber[parentIdx] + 1
            queue.add(childId)
        }
    }
    // Nodes that the breadth-first pass never reached become parentless at depth 0.
    for (id in nodes) {
        if (queued.add(id)) {
            val idx = nodeIndex[id] ?: continue
            aux[idx] = -1
            preorderNumber[idx] = 0
        }
    }

    // Binary lifting table: jump[k][i] is the 2^k-th ancestor of node i, or -1.
    val log = max(1, ceil(ln(max(1, count).toDouble()) / ln(2.0)).toInt() + 1)
    val jump = Array(log) { IntArray(count) { -1 } }
    for (index in 0 until count) {
        jump[0][index] = aux[index]
    }
    for (layerIndex in 1 until log) {
        for (index in 0 until count) {
            val middle = jump[layerIndex - 1][index]
            // Level k applies level k-1 twice, and -1 means the chain ran past a root.
            jump[layerIndex][index] = if (middle == -1) -1 else jump[layerIndex - 1][middle]
        }
    }

    // For every edge spanning layers, count it per layer at the lowest common ancestor of its ends.
    val layerCrossCounts = List(count) { mutableMapOf<Int, Int>() }
    for (edge in graph.edges) {
        var upper = edge.source
        var lower = edge.target
        var upperRank = rankOf[upper] ?: continue
        var lowerRank = rankOf[lower] ?: continue
        // Orients the edge so that upperRank until lowerRank is a valid range; an edge within a
        // single rank crosses no layer.
        if (upperRank > lowerRank) {
            val swapId = upper
            upper = lower
            lower = swapId
            val swapRank = lowerRank
            lowerRank = upperRank
            upperRank = swapRank
        }
        if (upperRank == lowerRank) continue
        var deep = nodeIndex[upper] ?: continue
        var shallow = nodeIndex[lower] ?: continue
        val ancestor = run {
            if (deep == -1 || shallow == -1) return@run -1
            if (preorderNumber[deep] < preorderNumber[shallow]) {
                val swapIndex = deep
                deep = shallow
                shallow = swapIndex
            }
            val diff = preorderNumber[deep] - preorderNumber[shallow]
            // Lifts the deeper end by the depth difference bit by bit, so a difference of 5
            // (binary 101) jumps 1 and then 4.
            for (bit in 0 until log) {
                if (((diff shr bit) and 1) != 0) {
                    deep = jump[bit][deep]
                    if (deep == -1) return@run -1
                }
            }
            if (deep == shallow) return@run deep
            // Both ends jump together while their targets differ, which stops them just below the
            // common ancestor; ends in different trees stop at their roots, whose parent is -1.
            for (bit in log - 1 downTo 0) {
                val nextDeep = jump[bit][deep]
                val nextShallow = jump[bit][shallow]
                if (nextDeep != -1 && nextShallow != -1 && nextDeep != nextShallow) {
                    shallow = nextShallow
                    deep = nextDeep
                }
            }
            jump[0][deep]
        }
        if (ancestor != -1) {
            val counts = layerCrossCounts[ancestor]
            // Ranks 1 and 3 add one to layers 1 and 2.
            for (layer in upperRank until lowerRank) {
                counts[layer] = (counts[layer] ?: 0) + 1
            }
        }
    }

    val crossMemo = mutableMapOf<String, MutableMap<String, Int>>()
    val visitedCross = linkedSetOf<String>()
    for (rootId in state.roots) {
        if (rootId !in visitedCross) {
            CrossCountWalker.visit(nodeIndex, visitedCross, state, rankOf, crossMemo, layerCrossCounts, rootId)
        }
    }
    for (id in nodes) {
        if (id !in visitedCross) {
            CrossCountWalker.visit(nodeIndex, visitedCross, state, rankOf, crossMemo, layerCrossCounts, id)
        }
    }

    // layerMemo is shared across roots, so each node's minimum layer is computed once.
    val sccRoots = state.roots.sortedWith(NodesByRankComparator(rankOf)::invoke)
    val layerMemo = mutableMapOf<String, Int>()
    for (id in sccRoots) {
        LayerPlacement.computeMinimumLayer(id, rankOf, multitreeChildren, layerMemo)
    }

    fun orderChildren(parent: String): List<String> {
        val childList = multitreeChildren[parent].orEmpty()
        if (childList.isEmpty()) return emptyList()
        val parentRank = rankOf[parent] ?: 0
        val belowLayers = mutableListOf<Pair<String, Int>>()
        val sameLayer = mutableListOf<String>()
        val crossMap = crossMemo[parent]
        for (childId in childList) {
            // A child with no memoized layer counts as being at the parent's rank.
            val childRank = layerMemo[childId] ?: parentRank
            if (childRank > parentRank) belowLayers.add(childId to childRank)
            else sameLayer.add(childId)
        }
        belowLayers.sortWith { a, b ->
            val diff = a.second - b.second
            if (diff == 0) ListIndexUtil.compareIds(a.first, b.first) else diff
        }
        // Children at the parent's rank are sorted by their crossMemo count for this parent, with
        // a missing count taken as 0, then by layer and then by id; counts of 2 and 0 put the 0
        // child first.
        sameLayer.sortWith { x, y ->
            val aCross = crossMap?.get(x) ?: 0
            val bCross = crossMap?.get(y) ?: 0
            if (aCross != bCross) {
                aCross - bCross
            } else {
                val aRank = layerMemo[x] ?: parentRank
                val bRank = layerMemo[y] ?: parentRank
                if (aRank != bRank) aRank - bRank else ListIndexUtil.compareIds(x, y)
            }
        }
        // Children at the parent's rank come before deeper children, which are sorted by layer and
        // then by id.
        return sameLayer + belowLayers.map { it.first }
    }

    var maxLayer = 0
    for (id in graph.nodeIds) {
        maxLayer = max(maxLayer, rankOf[id] ?: 0)
    }
    val layers = MutableList(maxLayer + 1) { mutableListOf<String>() }
    val layered = linkedSetOf<String>()
    for (rootId in sccRoots) {
        LayerPlacement.placeSubtree(layered, rankOf, layers, ::orderChildren, rootId)
    }
    // Nodes that no subtree placed are appended to their rank's layer, and a missing rank counts
    // as 0.
    for (id in graph.nodeIds) {
        if (layered.add(id)) {
            val rank = rankOf[id] ?: 0
            while (layers.size <= rank) layers.add(mutableListOf())
            layers[rank].add(id)
        }
    }
    return layers.map { it.distinct() }
}
