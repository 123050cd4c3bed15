package graphlib

/** Names one edge of a [Graph]: from [v] to [w], told apart from parallel edges by [name]. */
data class EdgeKey(val v: String, val w: String, val name: String? = null)

/**
 * A graph with labelled nodes, edges and a graph label, for the dagre layout port. Node and edge
 * order is insertion order. A compound graph gives nodes a parent; a multigraph keeps parallel
 * edges apart by name; an undirected graph stores each edge once whichever way it is named.
 */
class Graph<N : Any, E : Any, G : Any>(
    val isCompound: Boolean = false,
    val isMultigraph: Boolean = false,
    val isDirected: Boolean = true,
) {
    lateinit var graphLabel: G

    val nodeMap = LinkedHashMap<String, N>()
    private val edgeMap = LinkedHashMap<EdgeKey, E>()
    private val inMap = HashMap<String, LinkedHashSet<EdgeKey>>()
    private val outMap = HashMap<String, LinkedHashSet<EdgeKey>>()
    private val parentMap = HashMap<String, String>()
    private val childrenMap = LinkedHashMap<String?, LinkedHashSet<String>>()

    fun graph(): G = graphLabel

    fun nodes(): List<String> = nodeMap.keys.toList()

    fun hasNode(v: String): Boolean = nodeMap.containsKey(v)

    fun node(v: String): N = nodeMap[v] ?: throw NoSuchElementException("Graph has no node '$v'")

    fun nodeOrNull(v: String): N? = nodeMap[v]

    fun setNode(v: String, label: N) {
        if (!nodeMap.containsKey(v)) {
            inMap[v] = LinkedHashSet()
            outMap[v] = LinkedHashSet()
            if (isCompound) childrenMap.getOrPut(null) { LinkedHashSet() }.add(v)
        }
        nodeMap[v] = label
    }

    /** Same as setNode(v, label), with the label first. */
    fun setNode(label: N, v: String) = setNode(v, label)

    fun removeNode(v: String) {
        if (!nodeMap.containsKey(v)) return
        if (isCompound) {
            childrenMap[parentMap.remove(v)]?.remove(v)
            children(v).forEach { setParent(it, null) }
            childrenMap.remove(v)
        }
        (inMap.getValue(v) + outMap.getValue(v)).forEach(::removeEdge)
        inMap.remove(v)
        outMap.remove(v)
        nodeMap.remove(v)
    }

    /** Moves [v] under [parent]; null moves it to the top level. */
    fun setParent(v: String, parent: String?) {
        check(isCompound) { "Cannot set parent in a non-compound graph" }
        var ancestor = parent
        while (ancestor != null) {
            require(ancestor != v) { "Setting $parent as parent of $v would create a cycle" }
            ancestor = parentMap[ancestor]
        }
        childrenMap[parentMap[v]]?.remove(v)
        if (parent == null) parentMap.remove(v) else parentMap[v] = parent
        childrenMap.getOrPut(parent) { LinkedHashSet() }.add(v)
    }

    fun parent(v: String): String? = if (isCompound) parentMap[v] else null

    /** Children of [v]; with no argument, the top-level nodes. */
    fun children(v: String? = null): List<String> = when {
        isCompound -> childrenMap[v]?.toList().orEmpty()
        v == null -> nodes()
        else -> emptyList()
    }

    fun edges(): List<EdgeKey> = edgeMap.keys.toList()

    private fun key(v: String, w: String, name: String?): EdgeKey {
        val edgeName = if (isMultigraph) name else null
        return if (!isDirected && v > w) EdgeKey(w, v, edgeName) else EdgeKey(v, w, edgeName)
    }

    fun edge(e: EdgeKey): E = edgeMap[key(e.v, e.w, e.name)] ?: throw NoSuchElementException("Graph has no edge $e")

    fun edgeBetween(v: String, w: String, name: String? = null): E? = edgeMap[key(v, w, name)]

    fun hasEdge(v: String, w: String, name: String? = null): Boolean = edgeMap.containsKey(key(v, w, name))

    /** Sets the label of the edge from [v] to [w] named [name], adding it (and missing end nodes' slots) if new. */
    fun setEdge(v: String, w: String, label: E, name: String? = null) {
        require(name == null || isMultigraph) { "Cannot name an edge in a non-multigraph" }
        val edgeKey = key(v, w, name)
        if (!edgeMap.containsKey(edgeKey)) {
            check(hasNode(v) && hasNode(w)) { "Edge $v -> $w names a node the graph does not have" }
            outMap.getValue(edgeKey.v).add(edgeKey)
            inMap.getValue(edgeKey.w).add(edgeKey)
        }
        edgeMap[edgeKey] = label
    }

    /** Same as setEdge(v, w, label, name), with the label first. */
    fun setEdge(label: E, v: String, w: String, name: String?) = setEdge(v, w, label, name)

    fun setEdge(e: EdgeKey, label: E) = setEdge(e.v, e.w, label, e.name)

    fun setEdgeLabel(label: E, v: String, w: String, name: String?) = setEdge(v, w, label, name)

    fun removeEdge(e: EdgeKey) {
        val edgeKey = key(e.v, e.w, e.name)
        if (edgeMap.remove(edgeKey) != null) {
            outMap[edgeKey.v]?.remove(edgeKey)
            inMap[edgeKey.w]?.remove(edgeKey)
        }
    }

    /** Edges into [v], from [u] only when given. */
    fun inEdges(v: String, u: String? = null): List<EdgeKey> =
        if (!isDirected) nodeEdges(v, u) else inMap[v].orEmpty().filter { u == null || it.v == u }

    /** Edges out of [v], to [w] only when given. */
    fun outEdges(v: String, w: String? = null): List<EdgeKey> =
        if (!isDirected) nodeEdges(v, w) else outMap[v].orEmpty().filter { w == null || it.w == w }

    /** Edges into or out of [v], between [v] and [w] only when given. */
    fun nodeEdges(v: String, w: String? = null): List<EdgeKey> =
        (inMap[v].orEmpty().filter { w == null || it.v == w } + outMap[v].orEmpty().filter { w == null || it.w == w }).distinct()

    fun predecessors(v: String): List<String> = inMap[v].orEmpty().map { it.v }.distinct()

    fun successors(v: String): List<String> = outMap[v].orEmpty().map { it.w }.distinct()

    fun neighbors(v: String): List<String> = (predecessors(v) + successors(v)).distinct()

    /** Nodes with no edge coming in. */
    fun sources(): List<String> = nodeMap.keys.filter { inMap.getValue(it).isEmpty() }
}
