package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Ref

// Helpers of the multitree layer order (buildMultitreeLayerOrder), written from its calls; the
// first commit does not hold them.

/** Graph clean-up, adjacency and the orders the multitree layering starts from. */
internal object ListIndexUtil {
    /** Plain string order, as a comparator. */
    val stringOrder: Comparator<String> = Comparator(::compareStrings)

    fun compareIds(a: String, b: String): Int = compareNodeIds(a, b)

    /** The graph without self loops, repeated edges (same ends) and edges to unknown nodes. */
    fun normalize(graph: Graph): Graph {
        val known = graph.nodeIds.toSet()
        val seen = mutableSetOf<Pair<String, String>>()
        val edges = graph.edges.filter { it.source != it.target && it.source in known && it.target in known && seen.add(it.source to it.target) }
        return Graph(graph.nodes.items.distinctBy { it.id }, edges)
    }

    /** Every edge counts towards the predecessor and successor lists. */
    @Suppress("UNUSED_PARAMETER")
    fun predecessorSuccessorFn(edge: GraphEdge): Boolean = true

    class Links(
        val predecessors: Map<String, MutableList<String>>,
        val successors: Map<String, MutableList<String>>,
    )

    /** Each node's predecessors and successors over the edges [include] accepts, in edge order. */
    fun buildLinks(graph: Graph, include: (GraphEdge) -> Boolean): Links {
        val predecessors = graph.nodeIds.associateWith { mutableListOf<String>() }
        val successors = graph.nodeIds.associateWith { mutableListOf<String>() }
        for (edge in graph.edges.filter(include)) {
            predecessors[edge.target]?.add(edge.source)
            successors[edge.source]?.add(edge.target)
        }
        return Links(predecessors, successors)
    }

    /**
     * The order the edges imply: a topological order that takes the smallest id among the nodes
     * whose predecessors are all placed. Nodes on a cycle never become free and are left out.
     * Null when the graph has no edges, so no order is implied.
     */
    fun explicitOrder(graph: Graph): List<String>? {
        if (graph.edges.isEmpty()) return null
        val links = buildLinks(graph, ::predecessorSuccessorFn)
        val remaining = graph.nodeIds.associateWith { links.predecessors.getValue(it).size }.toMutableMap()
        val free = sortedSetOf(stringOrder)
        remaining.filterValues { it == 0 }.keys.forEach { free += it }
        val order = mutableListOf<String>()
        while (free.isNotEmpty()) {
            val id = free.first()
            free.remove(id)
            order += id
            for (next in links.successors.getValue(id)) {
                val left = remaining.getValue(next) - 1
                remaining[next] = left
                if (left == 0) free += next
            }
        }
        return order
    }
}

/** [child] hangs in the block-cut tree under each of [parents], the cut vertex of its block. */
internal data class TreeLink(val child: String, val parents: List<String>)

internal object TraversalUtils {
    /**
     * Tarjan's depth-first search for the blocks (biconnected components) of an undirected graph:
     * when the subtree under a tree edge (u, v) reaches no higher than u, the edges stacked since
     * (u, v) form a block cut off by u, and each of its other vertices gets a [TreeLink] to u.
     */
    fun tarjanDfs(
        timer: Ref.IntRef,
        discovery: MutableMap<String, Int>,
        low: MutableMap<String, Int>,
        neighbors: Map<String, List<String>>,
        edgeStack: ArrayList<Pair<String, String>>,
        links: ArrayList<TreeLink>,
        id: String,
        parent: String?,
    ) {
        discovery[id] = timer.element
        low[id] = timer.element
        timer.element++
        for (next in neighbors[id].orEmpty()) {
            if (next == parent) continue
            val seen = discovery[next]
            if (seen == null) {
                edgeStack += id to next
                tarjanDfs(timer, discovery, low, neighbors, edgeStack, links, next, id)
                low[id] = minOf(low.getValue(id), low.getValue(next))
                if (low.getValue(next) >= discovery.getValue(id)) {
                    val block = linkedSetOf<String>()
                    while (edgeStack.isNotEmpty()) {
                        val edge = edgeStack.removeAt(edgeStack.lastIndex)
                        block += edge.first
                        block += edge.second
                        if (edge == (id to next)) break
                    }
                    block.filter { it != id }.forEach { links += TreeLink(it, listOf(id)) }
                }
            } else if (seen < discovery.getValue(id)) {
                // A back edge to an ancestor.
                edgeStack += id to next
                low[id] = minOf(low.getValue(id), seen)
            }
        }
    }

    /**
     * Adds [id] and the tree below it (through [children], depth first, in child order) to
     * [ordered], and [id] to [componentOrder] as the start of a component; nothing when [id] was
     * collected before.
     */
    fun collect(
        visited: MutableSet<String>,
        ordered: MutableList<String>,
        children: Map<String, List<String>>,
        componentOrder: MutableList<String>,
        id: String,
    ) {
        if (id in visited) return
        componentOrder += id
        val stack = mutableListOf(id)
        while (stack.isNotEmpty()) {
            val current = stack.removeAt(stack.lastIndex)
            if (!visited.add(current)) continue
            ordered += current
            children[current].orEmpty().asReversed().forEach { if (it !in visited) stack += it }
        }
    }
}

/** The multitree the layering builds: each node's chosen parent and children, and what was found on the way. */
internal class MultitreeState(
    val parents: MutableMap<String, String?>,
    val children: MutableMap<String, MutableList<String>>,
    val roots: List<String>,
    val componentById: Map<String, Int>,
    val treeLinks: List<TreeLink>,
    val childLinks: Map<String, List<String>>,
    val neighbors: Map<String, List<String>>,
    val order: List<String>,
    val componentOrder: List<String>,
    val defaultOrder: List<String>,
)

internal object CrossCountWalker {
    /**
     * Counts, for each child of [id] in the multitree, the layer crossings of the edges whose
     * lowest common ancestor lies in the child's subtree, into `crossMemo[id][child]`; returns the
     * count of [id]'s own subtree. Each node is walked once.
     */
    fun visit(
        nodeIndex: Map<String, Int>,
        visited: MutableSet<String>,
        state: MultitreeState,
        rankOf: Map<String, Int>,
        crossMemo: MutableMap<String, MutableMap<String, Int>>,
        layerCrossCounts: List<Map<Int, Int>>,
        id: String,
    ): Int {
        if (!visited.add(id)) return 0
        var total = nodeIndex[id]?.let { layerCrossCounts[it].values.sum() } ?: 0
        for (child in state.children[id].orEmpty()) {
            val count = visit(nodeIndex, visited, state, rankOf, crossMemo, layerCrossCounts, child)
            crossMemo.getOrPut(id) { mutableMapOf() }[child] = count
            total += count
        }
        return total
    }
}

internal object LayerPlacement {
    /** The smallest rank in the subtree of [id] (a node without a rank counts as 0), memoised in [memo]. */
    fun computeMinimumLayer(id: String, rankOf: Map<String, Int>, children: Map<String, List<String>>, memo: MutableMap<String, Int>): Int {
        memo[id]?.let { return it }
        // Written before the children are visited, so a node met again is not walked twice.
        memo[id] = rankOf[id] ?: 0
        var minimum = rankOf[id] ?: 0
        for (child in children[id].orEmpty()) minimum = minOf(minimum, computeMinimumLayer(child, rankOf, children, memo))
        memo[id] = minimum
        return minimum
    }

    /** Appends [id] to its rank's layer and then its children, in [orderChildren]'s order; each node once. */
    fun placeSubtree(
        layered: MutableSet<String>,
        rankOf: Map<String, Int>,
        layers: MutableList<MutableList<String>>,
        orderChildren: (String) -> List<String>,
        id: String,
    ) {
        if (!layered.add(id)) return
        val rank = rankOf[id] ?: 0
        while (layers.size <= rank) layers.add(mutableListOf())
        layers[rank].add(id)
        for (child in orderChildren(id)) placeSubtree(layered, rankOf, layers, orderChildren, child)
    }
}

/** Orders ids by their place in [index]; ids not in it come last. */
internal class LayerMapComparator(private val index: Map<String, Int>) : Comparator<String> {
    override fun compare(a: String, b: String): Int = (index[a] ?: Int.MAX_VALUE).compareTo(index[b] ?: Int.MAX_VALUE)
}

/** [order] first, then plain id order for ties. */
internal class RankedComparator(private val order: Comparator<String>) : Comparator<String> {
    override fun compare(a: String, b: String): Int = order.compare(a, b).takeIf { it != 0 } ?: compareNodeIds(a, b)
}
