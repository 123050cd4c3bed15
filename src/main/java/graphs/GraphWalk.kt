package graphs

import graphlib.Graph

/** Depth-first walks over a [Graph]. */
object GraphWalk {
    /**
     * Visits the nodes reachable from [roots] depth first, each once, in preorder or (with
     * [postorder]) in postorder. Directed graphs follow successors, undirected ones neighbours.
     */
    fun dfs(graph: Graph<*, *, *>, roots: List<String>, postorder: Boolean): List<String> {
        val visited = HashSet<String>()
        val result = ArrayList<String>()
        fun visit(v: String) {
            if (!visited.add(v)) return
            if (!postorder) result += v
            (if (graph.isDirected) graph.successors(v) else graph.neighbors(v)).forEach(::visit)
            if (postorder) result += v
        }
        roots.forEach(::visit)
        return result
    }
}
