/*
 * Assigns an integer rank to the nodes of a non-compound copy of the layout graph and picks the
 * algorithm from the ranker string in the graph label. "longest-path" and "tight-tree" call the
 * Endpoints helpers directly, and any other value runs network simplex. That loop seeds ranks by
 * longest path and builds a tight spanning tree. It then repeatedly swaps the tree edge returned
 * by nextEdge for the crossing edge with the smallest cut value, and recomputes tree labels and
 * ranks after each swap until no edge or replacement is found.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.Graph
import graphs.GraphWalk
import kotlin.jvm.functions.Function0

internal class RankNodes(private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) : Function0<Unit> {
    override fun invoke() {
        // Rank a non-compound view of the graph with the configured ranker.
        val networkSimplexResult = FormulaNodes.copyOf(graph)
        // Any ranker value other than these two strings falls through to network simplex.
        when (networkSimplexResult.graph().ranker) {
            "longest-path" -> Endpoints.longestPath(networkSimplexResult)
            "tight-tree" -> {
                Endpoints.longestPath(networkSimplexResult)
                Endpoints.tightTreeOf(networkSimplexResult)
            }

            else -> {
                // Network simplex runs on a copy that merges parallel edges and shares
                // the node labels, so the ranks land on the original nodes.
                val simplified = Graph<LayoutGraphNode, EdgeLabel, GraphLabel>()
                simplified.graphLabel = networkSimplexResult.graph()
                networkSimplexResult.nodes().forEach { v -> simplified.setNode(networkSimplexResult.node(v), v) }
                networkSimplexResult.edges().forEach { e ->
                    val edge = simplified.edgeBetween(e.v, e.w, null)
                    simplified.setEdge(
                        EdgeLabel(
                            weight = (edge?.weight ?: 0f) + networkSimplexResult.edge(e).weight,
                            minLen = maxOf(edge?.minLen ?: 1, networkSimplexResult.edge(e).minLen),
                        ),
                        e.v,
                        e.w,
                        null,
                    )
                }

                Endpoints.longestPath(simplified)
                val tightTree = Endpoints.tightTreeOf(simplified)
                // The tree's low and lim labels are recomputed from its first node before ranks
                // are derived from the tree. The same pair of calls repeats after every swap so
                // that the subtree tests below see the current tree.
                tightTree.nodes()
                    .firstOrNull()
                    ?.let { first -> Endpoints.dfsFix(LinkedHashSet(), tightTree, first, 1, null) }
                Endpoints.updateRanks(tightTree, simplified)

                while (true) {
                    // Returning here ends invoke once nextEdge has no edge left to take out of the
                    // tree.
                    val edge = Endpoints.nextEdge(tightTree) ?: return
                    // The tree edge may be stored in either direction, so the orientation that
                    // exists in simplified decides which endpoint counts as the tail.
                    val exchange = if (simplified.hasEdge(edge.v, edge.w)) {
                        edge.v to edge.w
                    } else {
                        edge.w to edge.v
                    }
                    var rootNode = tightTree.node(exchange.first)
                    val underNode = tightTree.node(exchange.second)
                    var flip = false
                    // The endpoint with the smaller lim becomes the subtree root. flip records
                    // that this is the edge's head, which inverts the side of the cut a candidate
                    // must start on.
                    if (rootNode.lim > underNode.lim) {
                        rootNode = underNode
                        flip = true
                    }

                    // Edges that cross from inside the subtree under rootNode to outside it
                    val candidates = simplified.edges()
                        .filter { candidate ->
                            flip == tightTree.node(candidate.v).lim.let { rootNode.low <= it && it <= rootNode.lim } &&
                                flip != tightTree.node(candidate.w).lim.let { rootNode.low <= it && it <= rootNode.lim }
                        }

                    // If no edge crosses the cut, invoke returns and the ranks computed so far
                    // stand.
                    val edgeToSwap = candidates.minByOrNull { Endpoints.cutValue(simplified, it) } ?: return

                    tightTree.removeEdge(edge)
                    // The replacement enters the tree with a TreeEdgeLabel of 0, and its real
                    // value comes from the relabelling that follows.
                    tightTree.setEdge(TreeEdgeLabel(0), edgeToSwap.v, edgeToSwap.w, null)

                    tightTree.nodes()
                        .firstOrNull()
                        ?.let { first -> Endpoints.dfsFix(LinkedHashSet(), tightTree, first, 1, null) }
                    Endpoints.updateRanks(tightTree, simplified)

                    // If every node has a parent, this round skips the re-rank pass and moves on
                    // to the next swap.
                    val root = tightTree.nodes()
                        .firstOrNull { n -> tightTree.node(n).parent == null }
                        ?: continue

                    // Re-rank every node from its tree parent, walking down from the root
                    for (v in GraphWalk.dfs(tightTree, listOf(root), false).drop(1)) {
                        val parent = tightTree.node(v).parent ?: continue
                        // The edge to the parent may run either way in simplified. flipped marks
                        // the parent→v direction, and a pair with no edge between them is skipped.
                        var edgeToBeUpdated = simplified.edgeBetween(v, parent, null)
                        var flipped = false
                        if (edgeToBeUpdated == null) {
                            edgeToBeUpdated = simplified.edgeBetween(parent, v, null) ?: continue
                            flipped = true
                        }

                        // For example, a parent at rank 4 with edge v→parent of minLen 2 puts v at
                        // 2, while an edge parent→v puts v at 6.
                        simplified.node(v).position =
                            FontWeightConstants.positionOf(simplified.node(parent)) +
                                if (flipped) edgeToBeUpdated.minLen else -edgeToBeUpdated.minLen
                    }
                }
            }
        }
    }
}
