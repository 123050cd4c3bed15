/*
 * Lays out a compound graph of nodes and edges with a force-directed engine, and returns each
 * node's centre and visual bounds keyed by id. layout picks a random source, and relayout runs
 * runLayout twice, feeding the first result's centres into the second run. runLayout resolves
 * geometry, builds nested graphs through place and adds deduplicated edges. It then runs the
 * engine and shifts the result so its centre matches the centre of the input's outer visual
 * bounds. resolveNodes computes bounds bottom-up, so leaves come from their own size and compounds
 * from their children. Every failure is returned as ParseResult.Failure rather than thrown.
 */
package com.evritia.gcmpmermaid.core.architecture.upstream.fcose

import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.CoseNode
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.ConstraintSet
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.DoubleSource
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.LayoutEdge
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.LayoutEngine
import layoutbase.DimensionD
import layoutbase.Graph
import layoutbase.LayoutSettings
import layoutbase.PointD

import kotlin.random.Random

internal object FcoseAdapter {
    /**
     * An empty node list returns an empty map without building an engine. A seed of exactly 0.0f
     * uses the shared unseeded Random. Any other seed is truncated through Long to Int, so 2.7f
     * and 2.2f both start from state 2.
     */
    fun layout(options: LayoutOptions): ParseResult<Map<String, NodePlacement>, String> {
        if (options.nodes.isEmpty()) return ParseResult.Success(emptyMap())
        return if (options.seed == 0.0f) {
            relayout(options) { object : DoubleSource { override fun nextDouble() = Random.nextDouble() } }
        } else {
            // Every pass starts again from the configured seed.
            relayout(options) { DoubleSource(SeedState(options.seed.toLong().toInt())::nextDouble) }
        }
    }

    /**
     * Axis-aligned box in which y grows downward, since labels are placed below a node at larger y
     * values.
     */
    data class FcoseBounds(
        val left: Double,
        val top: Double,
        val right: Double,
        val bottom: Double,
    ) {
        /**
         * Smallest box holding both boxes. For example, (0,0,10,10) joined with (5,-2,20,8) gives
         * (0,-2,20,10).
         */
        fun union(other: FcoseBounds): FcoseBounds = FcoseBounds(
            minOf(left, other.left),
            minOf(top, other.top),
            maxOf(right, other.right),
            maxOf(bottom, other.bottom),
        )
    }

    /**
     * The body is the node's box. The visual box adds its label with a margin of 2, and the outer
     * box uses a margin of 3. A compound's body wraps its children's visualBounds, while
     * outerVisualBounds drives centring and the reported bounds.
     */
    private data class ResolvedCytoscapeNodeGeometry(
        val bodyBounds: FcoseBounds,
        val visualBounds: FcoseBounds,
        val outerVisualBounds: FcoseBounds,
    )

    /**
     * The state changes on every call, so one SeedState per DoubleSource yields a repeatable
     * sequence.
     */
    private class SeedState(var seed: Int) {
        // Mulberry32 step over the 32-bit state, scaled to [0, 1).
        fun nextDouble(): Double {
            // Int arithmetic wraps silently on overflow, and the mixing below depends on that
            // wrap.
            seed += 1831565813
            var t = seed
            t = (t xor (t ushr 15)) * (t or 1)
            t = t xor ((t xor (t ushr 7)) * (t or 61) + t)
            // toUInt reads the signed bits as a value in 0..2^32-1, so dividing by 2^32 lands in
            // [0, 1).
            return (t xor (t ushr 14)).toUInt().toDouble() / 4294967296.0
        }
    }

    private data class ResolvedGeometry(
        val left: Double,
        val top: Double,
        val width: Double,
        val height: Double,
    )

    // Runs the layout a second time, starting from the centres found by the first run.
    private fun relayout(
        options: LayoutOptions,
        randomSource: () -> DoubleSource,
    ): ParseResult<Map<String, NodePlacement>, String> {
        /**
         * If the first pass fails, its error is returned at once and the second pass is never
         * attempted.
         */
        val first = when (val result = runLayout(options, randomSource())) {
            is ParseResult.Success -> result.value
            is ParseResult.Failure -> return ParseResult.Failure(result.error)
        }
        /**
         * Only the node centres change, so the second run's resolved geometry and centring target
         * both come from the first run's output. The factory gives the second run a new source,
         * which for a nonzero seed replays the same sequence.
         */
        return when (
            val result = runLayout(
                LayoutOptions(
                    nodes = options.nodes.map { node -> node.withCenter(first.getValue(node.id).centerX, first.getValue(node.id).centerY) },
                    edges = options.edges,
                    alignmentConstraint = options.alignmentConstraint,
                    relativePlacementConstraint = options.relativePlacementConstraint,
                    iterations = options.iterations,
                    seed = options.seed,
                ),
                randomSource(),
            )
        ) {
            is ParseResult.Success -> ParseResult.Success(result.value)
            is ParseResult.Failure -> ParseResult.Failure(result.error)
        }
    }

    private fun runLayout(
        options: LayoutOptions,
        random: DoubleSource,
    ): ParseResult<Map<String, NodePlacement>, String> {
        val resolved = when (val result = resolveNodes(options.nodes)) {
            is ParseResult.Success -> result.value
            is ParseResult.Failure -> return ParseResult.Failure(result.error)
        }
        // Union of every node's outer bounds before layout. Its centre is where the finished
        // layout gets shifted to.
        val allBounds = unionBounds(resolved.values.map { it.outerVisualBounds })
            ?: return ParseResult.Failure("fCoSE received no node geometry")
        val nodeIds = options.nodes.mapTo(mutableSetOf()) { it.id }
        val seenPairs = mutableSetOf<Set<String>>()
        // Drops edges with an endpoint missing from the input, self-loops, and repeats of an
        // unordered pair. A->B followed by B->A keeps only the first, because setOf ignores order,
        // and seenPairs.add runs last so rejected edges never register a pair.
        val edges = options.edges.filter { edge ->
            edge.sourceId in nodeIds && edge.targetId in nodeIds && edge.sourceId != edge.targetId && seenPairs.add(setOf(edge.sourceId, edge.targetId))
        }
        // The mean of the kept edges' lengths; with none kept, it falls back to the first raw
        // edge's value, or to 50. For example, lengths 40 and 60 give 50, which makes the tenth
        // setting 5.0.
        val idealLength = if (edges.isEmpty()) {
            options.edges.firstOrNull()?.idealLength ?: 50.0
        } else {
            edges.sumOf { it.idealLength } / edges.size.toDouble()
        }
        // Only idealLength, iterations and idealLength / 10 depend on the input; every other
        // argument is fixed.
        val settings = LayoutSettings(
            true,
            idealLength,
            0.1,
            options.iterations,
            0.25,
            1.0,
            3.8,
            1.5,
            0.3,
            idealLength / 10.0,
            1,
        )
        val layout = LayoutEngine(settings, random, idealLength)
        val graphManager = layout.graphManager
        // The root graph hangs under a fresh node, linked both ways and registered with the graph
        // manager, before place adds any nodes to it.
        val root = graphManager.layout.newGraph()
        val rootNode = graphManager.layout.newNode()
        graphManager.graphs.add(root)
        root.parent = rootNode
        rootNode.childGraph = root
        graphManager.root = root
        val nodesById = LinkedHashMap<String, CoseNode>()
        val childrenByParent = options.nodes.groupBy { it.parent }
        // A node whose parent id is absent from the input counts as top-level. Its entry under
        // that missing id in childrenByParent is never visited.
        val rootNodes = options.nodes.filter { it.parent == null || it.parent !in nodeIds }
        place(root, rootNodes, childrenByParent, resolved, layout, nodesById)
        for (edge in edges) {
            val source = nodesById[edge.sourceId] ?: return ParseResult.Failure("fCoSE edge ${edge.id} references unknown source ${edge.sourceId}")
            val target = nodesById[edge.targetId] ?: return ParseResult.Failure("fCoSE edge ${edge.id} references unknown target ${edge.targetId}")
            val layoutEdge = LayoutEdge()
            // Endpoints owned by the same graph get an intra-graph edge stored on that graph.
            // Endpoints in different graphs, such as nodes in two compounds, get an inter-graph
            // edge held by the graph manager.
            if (source.owner?.let { sourceGraph -> sourceGraph === target.owner } == true) {
                layoutEdge.isInterGraph = false
                layoutEdge.source = source
                layoutEdge.target = target
                val graph = source.owner!!
                graph.edges.add(layoutEdge)
                source.edges.add(layoutEdge)
                if (target !== source) target.edges.add(layoutEdge)
            } else {
                layoutEdge.isInterGraph = true
                layoutEdge.source = source
                layoutEdge.target = target
                graphManager.edges.add(layoutEdge)
                source.edges.add(layoutEdge)
                target.edges.add(layoutEdge)
            }
            // Each edge keeps its own ideal length and elasticity; the averaged value only feeds
            // the settings.
            layoutEdge.idealLength = edge.idealLength
            layoutEdge.elasticity = edge.elasticity
        }
        // An empty relative-placement list is passed as null.
        layout.constraintSet = ConstraintSet(options.alignmentConstraint, options.relativePlacementConstraint.takeIf { it.isNotEmpty() })
        when (val executed = layout.run()) {
            is ParseResult.Failure -> return ParseResult.Failure(executed.error)
            is ParseResult.Success -> Unit
        }
        // For example, if allBounds spans x 0..100 (centre 50) and raw spans 200..300 (centre
        // 250), then dx is -200.
        val raw = unionBounds(nodesById.values.map { FcoseBounds(it.rect.x, it.rect.y, it.rect.x + it.rect.width, it.rect.y + it.rect.height) })
            ?: return ParseResult.Failure("fCoSE produced no node geometry")
        val dx = (allBounds.left + allBounds.right) / 2.0 - (raw.left + raw.right) / 2.0
        val dy = (allBounds.top + allBounds.bottom) / 2.0 - (raw.top + raw.bottom) / 2.0
        // Moves each rect through its centre and leaves width and height unchanged.
        nodesById.values.forEach { node ->
            val centerX = node.centerX() + dx
            val centerY = node.centerY() + dy
            node.rect.x = centerX - node.rect.width / 2.0
            node.rect.y = centerY - node.rect.height / 2.0
        }
        // Re-resolving from the shifted centres makes compound bounds and labels follow the final
        // layout instead of the engine's compound rects.
        val centeredNodes = options.nodes.map { node ->
            val position = nodesById.getValue(node.id)
            node.withCenter(position.centerX(), position.centerY())
        }
        val centeredResolved = when (val result = resolveNodes(centeredNodes)) {
            is ParseResult.Success -> result.value
            is ParseResult.Failure -> return ParseResult.Failure(result.error)
        }
        // Ids used as some node's parent, including absent parents. That is harmless because it is
        // only queried for placed ids.
        val hasChildren = options.nodes.mapNotNull { it.parent }.toSet()
        return ParseResult.Success(
            nodesById.mapValues { (id, node) ->
                val geometry = centeredResolved.getValue(id)
                val visualBounds = geometry.outerVisualBounds
                // Compounds report the centre of their recomputed body, while leaves report the
                // engine's centre. Bounds always come from outerVisualBounds.
                NodePlacement(
                    id = id,
                    centerX = if (id in hasChildren) {
                        (geometry.bodyBounds.left + geometry.bodyBounds.right) / 2.0
                    } else {
                        node.centerX()
                    },
                    centerY = if (id in hasChildren) {
                        (geometry.bodyBounds.top + geometry.bodyBounds.bottom) / 2.0
                    } else {
                        node.centerY()
                    },
                    boundsX = visualBounds.left,
                    boundsY = visualBounds.top,
                    boundsWidth = visualBounds.right - visualBounds.left,
                    boundsHeight = visualBounds.bottom - visualBounds.top,
                )
            },
        )
    }

    /**
     * Depth-first pass that creates one CoseNode per spec, attaches it to parentGraph and records
     * it in nodesById. It recurses into a new child graph for any node that has children.
     */
    private fun place(
        parentGraph: Graph,
        nodes: List<NodeSpec>,
        childrenByParent: Map<String?, List<NodeSpec>>,
        resolved: Map<String, ResolvedCytoscapeNodeGeometry>,
        layout: LayoutEngine,
        nodesById: MutableMap<String, CoseNode>,
    ) {
        nodes.forEach { node ->
            val geometry = resolved.getValue(node.id)
            // A leaf uses its spec's own size around its centre. A compound uses its resolved body
            // shrunk by 1 on each side, so a body spanning 0..100 gives left 1 and width 98.
            val rect = if (childrenByParent[node.id].isNullOrEmpty()) {
                ResolvedGeometry(
                    left = node.centerX - node.width / 2.0,
                    top = node.centerY - node.height / 2.0,
                    width = node.width,
                    height = node.height,
                )
            } else {
                ResolvedGeometry(
                    left = geometry.bodyBounds.left + 1.0,
                    top = geometry.bodyBounds.top + 1.0,
                    width = (geometry.bodyBounds.right - 1.0) - (geometry.bodyBounds.left + 1.0),
                    height = (geometry.bodyBounds.bottom - 1.0) - (geometry.bodyBounds.top + 1.0),
                )
            }
            val position = CoseNode(layout.graphManager, layout, PointD(rect.left, rect.top), DimensionD(rect.width, rect.height))
            position.id = node.id
            // Every node gets the same fixed repulsion.
            position.nodeRepulsion = 4500.0
            position.padding = node.padding
            position.owner = parentGraph
            parentGraph.nodes.add(position)
            nodesById[node.id] = position
            val children = childrenByParent[node.id].orEmpty()
            if (children.isNotEmpty()) {
                val childGraph = layout.newGraph()
                layout.graphManager.graphs.add(childGraph)
                childGraph.parent = position
                position.childGraph = childGraph
                place(childGraph, children, childrenByParent, resolved, layout, nodesById)
            }
        }
    }

    /**
     * Memoised depth-first resolution of node geometry. Duplicate ids are rejected up front,
     * because associateBy would keep only the last one. The visiting set catches parent cycles:
     * with A under B and B under A, resolving A reaches B and then A again.
     */
    private fun resolveNodes(nodes: List<NodeSpec>): ParseResult<Map<String, ResolvedCytoscapeNodeGeometry>, String> {
        val byId = nodes.associateBy { it.id }
        if (byId.size != nodes.size) return ParseResult.Failure("fCoSE received duplicate node ids")
        val childrenByParent = nodes.groupBy { it.parent }
        val resolved = mutableMapOf<String, ResolvedCytoscapeNodeGeometry>()
        fun resolve(node: NodeSpec, visiting: MutableSet<String>): ParseResult<ResolvedCytoscapeNodeGeometry, String> {
            // The memo check means a node reached both as a child and from the top-level loop is
            // computed only once.
            resolved[node.id]?.let { return ParseResult.Success(it) }
            if (!visiting.add(node.id)) {
                return ParseResult.Failure("Cytoscape compound hierarchy contains a cycle at ${node.id}")
            }
            val children = childrenByParent[node.id].orEmpty()
            val geometry = if (children.isEmpty()) {
                // For example, centre (50,40) with size 20x10 gives a body of (39,34,61,46), which
                // is the box widened by 1 on each side.
                val bodyBounds = FcoseBounds(
                    left = node.centerX - node.width / 2.0 - 1.0,
                    top = node.centerY - node.height / 2.0 - 1.0,
                    right = node.centerX + node.width / 2.0 + 1.0,
                    bottom = node.centerY + node.height / 2.0 + 1.0,
                )
                ResolvedCytoscapeNodeGeometry(
                    bodyBounds = bodyBounds,
                    visualBounds = bottomLabelBounds(node, bodyBounds, margin = 2.0),
                    outerVisualBounds = bottomLabelBounds(node, bodyBounds, margin = 3.0),
                )
            } else {
                val resolvedChildren = mutableListOf<ResolvedCytoscapeNodeGeometry>()
                children.forEach { child ->
                    when (val result = resolve(child, visiting)) {
                        is ParseResult.Success -> resolvedChildren += result.value
                        is ParseResult.Failure -> return ParseResult.Failure(result.error)
                    }
                }
                // Wraps the children's visualBounds, not their outer bounds.
                val childVisualBounds = unionBounds(resolvedChildren.map { it.visualBounds })
                    ?: return ParseResult.Failure("Compound ${node.id} has no visual child bounds")
                // For example, padding 10 gives an inset of 11.5, so children spanning x 0..100
                // produce a body from -11.5 to 111.5.
                val inset = node.padding + 1.5
                val bodyBounds = FcoseBounds(
                    left = childVisualBounds.left - inset,
                    top = childVisualBounds.top - inset,
                    right = childVisualBounds.right + inset,
                    bottom = childVisualBounds.bottom + inset,
                )
                ResolvedCytoscapeNodeGeometry(
                    bodyBounds = bodyBounds,
                    visualBounds = topLabelBounds(node, bodyBounds, margin = 2.0),
                    outerVisualBounds = topLabelBounds(node, bodyBounds, margin = 3.0),
                )
            }
            // Clearing the mark after computing means a later path to this node hits the memo
            // instead of being reported as a cycle.
            visiting.remove(node.id)
            resolved[node.id] = geometry
            return ParseResult.Success(geometry)
        }
        // Each top-level call starts with a fresh visiting set, and the first failure aborts the
        // whole resolution.
        nodes.forEach { node -> resolve(node, mutableSetOf()).also { if (it is ParseResult.Failure) return ParseResult.Failure(it.error) } }
        return ParseResult.Success(resolved)
    }

    /**
     * Needs both labelWidth and labelHeight; otherwise the bounds are returned unchanged. The
     * label box is centred on the node's x and starts at the node's unexpanded bottom edge, padded
     * on every side by margin.
     */
    private fun bottomLabelBounds(node: NodeSpec, bounds: FcoseBounds, margin: Double): FcoseBounds {
        val labelWidth = node.labelWidth ?: return bounds
        val labelHeight = node.labelHeight ?: return bounds
        val top = node.centerY + node.height / 2.0
        return bounds.union(
            FcoseBounds(
                left = node.centerX - labelWidth / 2.0 - margin,
                top = top - margin,
                right = node.centerX + labelWidth / 2.0 + margin,
                bottom = top + labelHeight + margin,
            ),
        )
    }

    /**
     * The label box is centred on the body's horizontal middle and starts 1.5 above the body's
     * bottom. For example, bottom 200, labelHeight 12 and margin 2 give a top of 196.5 and a
     * bottom of 212.5.
     */
    private fun topLabelBounds(node: NodeSpec, bounds: FcoseBounds, margin: Double): FcoseBounds {
        val labelWidth = node.labelWidth ?: return bounds
        val labelHeight = node.labelHeight ?: return bounds
        val centerX = (bounds.left + bounds.right) / 2.0
        val top = bounds.bottom - 1.5
        return bounds.union(
            FcoseBounds(
                left = centerX - labelWidth / 2.0 - margin,
                top = top - margin,
                right = centerX + labelWidth / 2.0 + margin,
                bottom = top + labelHeight + margin,
            ),
        )
    }

    /**
     * Returns null for an empty list so that each caller can choose its own failure message.
     */
    private fun unionBounds(bounds: List<FcoseBounds>): FcoseBounds? {
        if (bounds.isEmpty()) return null
        return FcoseBounds(
            left = bounds.minOf { it.left },
            top = bounds.minOf { it.top },
            right = bounds.maxOf { it.right },
            bottom = bounds.maxOf { it.bottom },
        )
    }
}
