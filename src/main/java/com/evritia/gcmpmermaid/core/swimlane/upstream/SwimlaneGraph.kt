package com.evritia.gcmpmermaid.core.swimlane.upstream

/** Id of a node of the swimlane graph. */
typealias NodeId = String

/** An edge of the swimlane graph as the layering phases see it. */
data class GraphEdge(val id: String, val source: NodeId, val target: NodeId)

/** A node of the swimlane graph: a lane (with the nodes under it) or a node in a lane. */
class Node(
    val id: NodeId,
    val parentId: NodeId? = null,
    val isLane: Boolean = false,
    val hasLabel: Boolean = false,
)

/** The graph's nodes in declaration order. */
class GraphNodes(val items: List<Node>)

/** The swimlane graph the layering phases order. */
class Graph(nodes: List<Node>, val edges: List<GraphEdge>) {
    val nodes = GraphNodes(nodes)
    val nodesById: Map<NodeId, Node> = nodes.associateBy { it.id }
    val nodeIds: List<NodeId> = nodes.map { it.id }
}

/** An edge with the [weight] of the edges it stands for. */
internal data class WeightedEdge(val source: String, val target: String, val weight: Double)

/** Layout switches of the swimlane layering. */
internal data class LayoutOptions(
    /** Edges between different top lanes do not pull nodes together. */
    val laneAware: Boolean? = null,
    /** Rank hints of the nodes, when the layering has them. */
    val rankOf: Map<String, Int>? = null,
    /** The lane each node sits in. */
    val laneOf: ((String) -> String)? = null,
)

/** Plain string order (by UTF-16 code units); null sorts first. */
fun compareStrings(a: String?, b: String?): Int = when {
    a == b -> 0
    a == null -> -1
    b == null -> 1
    else -> a.compareTo(b).coerceIn(-1, 1)
}

/** Tie-break order of node ids. */
fun compareNodeIds(a: NodeId, b: NodeId): Int = compareStrings(a, b)

/** Each element's index in the list. */
fun <T> List<T>.toIndexMap(): Map<T, Int> = withIndex().associate { it.value to it.index }

/** Pairs of positions whose values are out of ascending order. */
fun List<Int>.countInversions(): Int {
    var count = 0
    for (i in indices) for (j in i + 1 until size) if (this[i] > this[j]) count++
    return count
}
