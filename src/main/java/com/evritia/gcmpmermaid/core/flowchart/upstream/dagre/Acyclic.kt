package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.EdgeKey
import graphlib.Graph

/** Finds the edges that close cycles by depth-first search. */
internal object Acyclic {
    /**
     * Searches from [v] unless already [visited]; an edge back to a node on the [stack] goes to
     * [edges].
     */
    fun dfs(
        visited: MutableSet<String>,
        stack: MutableSet<String>,
        graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>,
        edges: MutableList<EdgeKey>,
        v: String,
    ) {
        if (!visited.add(v)) return
        stack += v
        for (e in graph.outEdges(v)) {
            if (e.w in stack) edges += e else dfs(visited, stack, graph, edges, e.w)
        }
        stack -= v
    }
}
