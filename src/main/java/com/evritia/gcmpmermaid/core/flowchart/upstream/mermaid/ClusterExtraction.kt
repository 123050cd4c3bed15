package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.EdgeLabel
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.GraphLabel
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.LayoutNode
import graphlib.Graph

/** Mermaid's cluster handling before a dagre layout. */
internal object ClusterExtraction {
    private const val MaxDepth = 10

    /**
     * Moves edges that end on a cluster onto a node inside it (recording the cluster on the edge),
     * then lifts each cluster with no edge to the outside into a graph of its own, laid out
     * separately: the cluster's node in the outer graph becomes a group holding that graph.
     */
    class Extractor {
        private class ClusterEntry(var anchor: String, val data: LayoutNode, var externalConnections: Boolean = false)

        private val clusters = LinkedHashMap<String, ClusterEntry>()

        fun extract(graph: Graph<LayoutNode, EdgeLabel, GraphLabel>) {
            val descendants = HashMap<String, Set<String>>()
            for (id in graph.nodes()) {
                if (graph.children(id).isEmpty()) continue
                descendants[id] = descendantsOf(graph, id)
                clusters[id] = ClusterEntry(firstLeaf(graph, id), graph.node(id))
            }
            for ((id, entry) in clusters) {
                val inside = descendants.getValue(id)
                if (graph.edges().any { (it.v in inside) != (it.w in inside) }) entry.externalConnections = true
            }
            for ((id, entry) in clusters) {
                val parent = graph.parent(entry.anchor)
                if (parent != id && parent != null && clusters[parent]?.externalConnections == false) entry.anchor = parent
            }
            for (e in graph.edges()) {
                if (e.v !in clusters && e.w !in clusters) continue
                val edge = graph.edge(e)
                val v = anchorOf(e.v)
                val w = anchorOf(e.w)
                graph.removeEdge(e)
                if (v != e.v) {
                    graph.parent(v)?.let { clusters[it] }?.externalConnections = true
                    edge.tailId = e.v
                }
                if (w != e.w) {
                    graph.parent(w)?.let { clusters[it] }?.externalConnections = true
                    edge.headId = e.w
                }
                graph.setEdge(v, w, edge, e.name)
            }
            extract(graph, 0)
        }

        private fun anchorOf(id: String): String {
            val entry = clusters[id] ?: return id
            return if (entry.externalConnections) entry.anchor else id
        }

        private fun extract(graph: Graph<LayoutNode, EdgeLabel, GraphLabel>, depth: Int) {
            if (depth > MaxDepth) return
            val nodes = graph.nodes()
            if (nodes.none { graph.children(it).isNotEmpty() }) return
            for (node in nodes) {
                val entry = clusters[node] ?: continue
                if (entry.externalConnections || graph.children(node).isEmpty()) continue
                // A cluster without a direction of its own turns across the outer flow.
                val rankdir = entry.data.rankdir ?: if (graph.graph().rankdir == "TB") "LR" else "TB"
                val clusterGraph = Graph<LayoutNode, EdgeLabel, GraphLabel>(isCompound = true, isMultigraph = true)
                clusterGraph.graphLabel = GraphLabel(nodesep = 50f, ranksep = 50f, marginx = 8f, marginy = 8f, rankdir = rankdir)
                copy(node, graph, clusterGraph)
                graph.setNode(
                    node,
                    LayoutNode(shapeId = node, rankdir = entry.data.rankdir, isGroup = true, childGraph = clusterGraph, clusterData = entry.data),
                )
            }
            for (node in nodes) {
                val child = graph.nodeOrNull(node) ?: continue
                child.childGraph?.takeIf { child.isGroup }?.let { extract(it, depth + 1) }
            }
        }

        /** Moves everything under [clusterId] into [target], keeping nesting below the cluster and the edges among them. */
        private fun copy(clusterId: String, graph: Graph<LayoutNode, EdgeLabel, GraphLabel>, target: Graph<LayoutNode, EdgeLabel, GraphLabel>) {
            val moved = descendantsOf(graph, clusterId)
            for (v in moved) target.setNode(v, graph.node(v))
            for (v in moved) {
                val parent = graph.parent(v)
                if (parent != null && parent != clusterId) target.setParent(v, parent)
            }
            for (e in graph.edges()) {
                if (e.v in moved && e.w in moved) target.setEdge(e.v, e.w, graph.edge(e), e.name)
            }
            for (v in moved) graph.removeNode(v)
        }

        private fun descendantsOf(graph: Graph<LayoutNode, EdgeLabel, GraphLabel>, id: String): Set<String> {
            val result = LinkedHashSet<String>()
            fun walk(v: String) {
                for (child in graph.children(v)) {
                    result += child
                    walk(child)
                }
            }
            walk(id)
            return result
        }

        private fun firstLeaf(graph: Graph<LayoutNode, EdgeLabel, GraphLabel>, id: String): String {
            val children = graph.children(id)
            return if (children.isEmpty()) id else firstLeaf(graph, children.first())
        }
    }
}
