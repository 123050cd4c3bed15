/*
 * Turns a parsed flowchart into positioned node boxes, cluster boxes and edge routes by building a
 * compound dagre graph, laying it out and reading the results back. layout builds the graph from
 * the document, splitting each self-loop into three legs through two dummy nodes. It then runs
 * cluster extraction, after which extractClusters lays out each extracted child graph before the
 * graph that holds it. collectClusterRects and then layoutSelfLoops walk the same nested graphs
 * with accumulated offsets, so child-graph coordinates land in one shared frame, and the second
 * reads the bounds the first fills. The finished plan is then shifted by the configured extra top
 * and bottom space.
 */
package com.evritia.gcmpmermaid.core.flowchart

import com.evritia.gcmpmermaid.core.AssetMetrics
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.MermaidConfig
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.DagreLayout
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.EdgeLabel
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.GraphLabel
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.LayoutNode
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.SelfEdge
import com.evritia.gcmpmermaid.core.flowchart.upstream.dagre.SelfLoopInfo
import com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid.ClusterExtraction
import com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid.Intersections
import com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid.NodeShape
import com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid.PathClipper
import graphlib.Graph
import java.util.Locale
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

object FlowDagreLayout {
    /**
     * Returns Failure when cluster extraction throws IllegalArgumentException or
     * IllegalStateException, or when a nested cluster lacks data or a measured root. A plain node
     * id missing from nodeSizes throws NoSuchElementException from getValue instead.
     * edgeLabelSizes is keyed by position in document.edges.
     */
    fun layout(
        document: FlowDocument,
        nodeSizes: Map<String, AssetMetrics>,
        nodeShapeLayouts: Map<String, NodeShape>,
        edgeLabelSizes: Map<Int, AssetMetrics>,
        options: MermaidConfig,
        extraIds: List<String>? = null
    ): ParseResult<PositionedGraph, ParseError> {
        // Compound so subgraphs can parent nodes; multigraph so parallel edges between the same
        // pair stay apart by their names.
        val graph = Graph<LayoutNode, EdgeLabel, GraphLabel>(
            isCompound = true,
            isMultigraph = true
        )
        // Spacing comes from the config, while both margins are fixed at 8.
        graph.graphLabel = GraphLabel(
            nodesep = options.nodeSpacing,
            ranksep = options.rankSpacing,
            marginx = 8f,
            marginy = 8f,
            rankdir = toRankdir(document.direction)
        )

        val subgraphsById = document.subgraphs.associateBy(Subgraph::id)
        // Depth is the number of ancestors found by following parentId, so a top-level subgraph
        // has depth 0 and its direct child has depth 1.
        val subgraphDepths = document.subgraphs.associate { subgraph ->
            subgraph.id to generateSequence(subgraph.parentId) { parent -> subgraphsById[parent]?.parentId }.count()
        }
        // A node listed in several subgraphs goes under the deepest one. If outer (depth 0) and
        // inner (depth 1) both list A, A's parent is inner. At equal depth, the first in document
        // order wins.
        val parentClusterByNode = document.nodes.keys.associateWith { nodeId ->
            document.subgraphs
                .filter { subgraph -> nodeId in subgraph.childIds }
                .maxByOrNull { subgraph -> subgraphDepths.getValue(subgraph.id) }
                ?.id
        }

        // Idempotent. A subgraph node gets no width or height here and only carries its own
        // direction, if set, as rankdir.
        fun ensureNode(id: String) {
            if (graph.hasNode(id)) return
            val subgraph = subgraphsById[id]
            if (subgraph != null) {
                graph.setNode(
                    id,
                    LayoutNode(
                        shapeId = id,
                        rankdir = subgraph.direction?.let(::toRankdir)
                    )
                )
            } else {
                // Any id that is not a subgraph must have a size entry, including extra ids, or
                // getValue throws.
                val metrics = nodeSizes.getValue(id)
                graph.setNode(
                    id,
                    LayoutNode(
                        width = metrics.width,
                        height = metrics.height,
                        shapeId = id
                    )
                )
            }
        }

        // One leg of a self-loop; only the middle leg carries the label size.
        fun selfLoopLabel(label: EdgeLabel, edgeId: String, index: Int, carriesLabel: Boolean): EdgeLabel =
            label.copy(
                width = if (carriesLabel) label.width else 0f,
                height = if (carriesLabel) label.height else 0f,
                points = mutableListOf(),
                selfLoop = SelfLoopInfo(id = edgeId, index = index),
                original = label
            )

        // Document nodes come first, then subgraphs, then extra ids; distinct makes each id
        // processed once.
        val nodeIds = document.nodes.keys + document.subgraphs.map(Subgraph::id) + extraIds.orEmpty()
        nodeIds.distinct().forEach { nodeId ->
            ensureNode(nodeId)
            // Subgraphs use their declared parent and plain nodes use their deepest containing
            // subgraph. ensureNode runs before setParent so the parent exists even when its id
            // comes later in the list.
            val parentId = subgraphsById[nodeId]?.parentId ?: parentClusterByNode[nodeId]
            parentId?.let {
                ensureNode(it)
                graph.setParent(nodeId, it)
            }
        }

        // The edge's position indexes the label sizes and is stored as flowEdgeIndex, which
        // layoutSelfLoops uses to key edgeLayouts.
        document.edges.forEachIndexed { index, edge ->
            val labelSize = edgeLabelSizes[index]
            // An edge without a measured label gets a 0 by 0 label.
            val label = EdgeLabel(
                minLen = edge.minlen,
                weight = 1f,
                width = labelSize?.width ?: 0f,
                height = labelSize?.height ?: 0f,
                labelPos = "c",
                flowEdgeIndex = index
            )
            if (edge.from == edge.to) {
                // A self-loop is routed through two tiny dummy nodes that share the node's parent.
                val node = edge.from
                // Dummy ids and edge names derive from the node id and edge index. Node "A" at
                // index 3 gives "A---A---3---1", "A---A---3---2" and edges "A-cyclic-special-3-0"
                // to "-2".
                val specialId = "$node---$node---$index"
                val first = "$specialId---1"
                val second = "$specialId---2"
                // The parent is read from the graph, which was fully built above, so the dummies
                // land in the same cluster as the node.
                val parentId = graph.parent(node)
                graph.setNode(first, LayoutNode(width = 0.1f, height = 0.1f))
                graph.setNode(second, LayoutNode(width = 0.1f, height = 0.1f))
                graph.setParent(first, parentId)
                graph.setParent(second, parentId)

                // Every leg keeps the full label in original; layoutSelfLoops reads flowEdgeIndex
                // from it to find the document edge.
                graph.setEdge(node, first, selfLoopLabel(label, edge.id, 0, false), "$node-cyclic-special-$index-0")
                graph.setEdge(first, second, selfLoopLabel(label, edge.id, 1, true), "$node-cyclic-special-$index-1")
                graph.setEdge(second, node, selfLoopLabel(label, edge.id, 2, false), "$node-cyclic-special-$index-2")
            } else {
                // Plain edges are named by edge.id, so two parallel edges need distinct ids to
                // stay separate.
                graph.setEdge(edge.from, edge.to, label, edge.id)
            }
        }

        // Only these two exception types become a Failure; any other exception propagates to the
        // caller.
        val cluster: ParseResult<Unit, ParseError> = try {
            ClusterExtraction.Extractor().extract(graph)
            ParseResult.Success(Unit)
        } catch (e: IllegalArgumentException) {
            ParseResult.Failure(ParseError.InvalidInputError(e.message ?: "Invalid Mermaid cluster graph"))
        } catch (e: IllegalStateException) {
            ParseResult.Failure(ParseError.InvalidInputError(e.message ?: "Mermaid cluster extraction failed"))
        }
        when (cluster) {
            is ParseResult.Failure -> { return ParseResult.Failure(cluster.error) }
            is ParseResult.Success -> {}
        }
        // Runs the actual dagre layout and must follow extraction, because it walks the childGraph
        // and clusterData that extraction leaves on nodes.
        when (val dagre = extractClusters(graph, null)) {
            is ParseResult.Failure -> { return ParseResult.Failure(dagre.error) }
            is ParseResult.Success -> {}
        }

        val nodeBounds = mutableMapOf<String, Bounds>()
        val clusterBounds = mutableMapOf<String, Bounds>()
        // Starts at offset 0,0 so all bounds end up in the root graph's frame.
        collectClusterRects(graph, document, 0f, 0f, nodeBounds, clusterBounds)

        val edgeLayouts = mutableMapOf<Int, EdgeLayout>()
        // Despite its name, this fills layouts for every document edge, and it must follow
        // collectClusterRects because it clips against those bounds.
        layoutSelfLoops(graph, document, nodeShapeLayouts, nodeBounds, clusterBounds, 0f, 0f, edgeLayouts)

        val basePlan = PositionedGraph(nodeBounds, clusterBounds, edgeLayouts)
        // With extraTop 10 and extraBottom 20, deltaY is 15. Nodes and edge points move down 15,
        // while each cluster's top moves up 15 and its bottom down 15, so clusters grow 30 taller.
        val deltaY = (options.extraTop + options.extraBottom) / 2f
        return ParseResult.Success(
            if (deltaY == 0f) {
                basePlan
            } else {
                PositionedGraph(
                    nodes = basePlan.nodes.mapValues { it.value.translate(0f, deltaY) },
                    clusters = basePlan.clusters.mapValues { (_, bounds) ->
                        bounds.copy(top = bounds.top - deltaY, bottom = bounds.bottom + deltaY)
                    },
                    edges = basePlan.edges.mapValues { (_, edge) ->
                        edge.copy(
                            points = edge.points.map { it.offset(dx = 0f, dy = deltaY) },
                            labelPoint = edge.labelPoint.offset(dx = 0f, dy = deltaY),
                            clipPoints = edge.clipPoints.map { it.offset(dx = 0f, dy = deltaY) }
                        )
                    }
                )
            }
        )
    }

    /**
     * Same as layout with no extra ids.
     */
    fun layoutDefault(
        document: FlowDocument,
        nodeSizes: Map<String, AssetMetrics>,
        nodeShapeLayouts: Map<String, NodeShape>,
        edgeLabelSizes: Map<Int, AssetMetrics>,
        options: MermaidConfig
    ): ParseResult<PositionedGraph, ParseError> =
        layout(document, nodeSizes, nodeShapeLayouts, edgeLabelSizes, options)

    /**
     * Lays out one graph after recursively laying out every child graph hung on its nodes. A
     * non-null parentCluster means this graph is a cluster's child graph and first gets a root
     * node standing for that cluster.
     */
    private fun extractClusters(
        graph: Graph<LayoutNode, EdgeLabel, GraphLabel>,
        parentCluster: ParentCluster?
    ): ParseResult<Unit, ParseError> {
        // Each cluster node takes the width and height of its child graph's root only after that
        // child graph has been laid out by the recursive call.
        graph.nodes().reversed().forEach { nodeId ->
            val node = graph.node(nodeId)
            val child = node.childGraph ?: return@forEach
            val data = node.clusterData
                ?: return ParseResult.Failure(ParseError.InvalidInputError("Extracted cluster '$nodeId' has no cluster data"))
            // Child graphs inherit nodesep but add 25 to ranksep per nesting level, so a root
            // ranksep of 50 gives 75 one level down and 100 two levels down.
            child.graphLabel = child.graphLabel.copy(
                nodesep = graph.graphLabel.nodesep,
                ranksep = graph.graphLabel.ranksep + 25f
            )
            when (val nestedResult = extractClusters(child, ParentCluster(nodeId, data))) {
                is ParseResult.Failure -> return ParseResult.Failure(nestedResult.error)
                is ParseResult.Success -> Unit
            }
            // The measured root is the node in the child graph named like the cluster, added by
            // the nested call below.
            val measuredRoot = child.nodeOrNull(nodeId)
                ?: return ParseResult.Failure(ParseError.InvalidInputError("Extracted cluster '$nodeId' has no measured root"))
            node.width = measuredRoot.width
            node.height = measuredRoot.height
        }

        if (parentCluster == null) {
            // The root graph is laid out directly with no wrapping node.
            return DagreLayout.layout(graph)
        }

        // Captured before the root node is added, so this holds the graph's previous top-level
        // nodes.
        val replacedNodes = graph.children()
        val borderLeft = mutableMapOf<Int, String>()
        val borderRight = mutableMapOf<Int, String>()
        val selfEdges = mutableListOf<SelfEdge>()

        // The root starts at zero size at the origin and copies the cluster data. isGroup is
        // false, so collectClusterRects records it as bounds instead of recursing into it.
        graph.setNode(
            parentCluster.id,
            LayoutNode(
                width = 0f,
                height = 0f,
                x = 0f,
                y = 0f,
                shape = parentCluster.data.shape,
                rank = parentCluster.data.rank,
                order = parentCluster.data.order,
                labelRef = parentCluster.data.labelRef,
                labelType = parentCluster.data.labelType,
                extraRef = parentCluster.data.extraRef,
                borderLeft = borderLeft,
                borderRight = borderRight,
                selfEdges = selfEdges,
                shapeId = parentCluster.data.shapeId,
                rankdir = parentCluster.data.rankdir,
                isGroup = false
            )
        )

        replacedNodes.forEach { nodeId ->
            if (nodeId == parentCluster.id) return@forEach
            // Only nodes without a parent are moved under the root, so existing nesting inside the
            // child graph is kept.
            if (graph.parent(nodeId) == null) {
                graph.setParent(nodeId, parentCluster.id)
            }
        }

        return DagreLayout.layout(graph)
    }

    /**
     * Records node and cluster rectangles in the root frame. For a group node, child-graph
     * coordinates are shifted by the node's position minus the child root's position: a group at x
     * 200 whose child root sits at x 80 moves every child rectangle right by 120.
     */
    private fun collectClusterRects(
        graph: Graph<LayoutNode, EdgeLabel, GraphLabel>,
        document: FlowDocument,
        xOffset: Float,
        yOffset: Float,
        nodeBounds: MutableMap<String, Bounds>,
        clusterBounds: MutableMap<String, Bounds>
    ) {
        graph.nodes().forEach { nodeId ->
            val node = graph.node(nodeId)
            val childGraph = node.childGraph
            if (node.isGroup && childGraph != null) {
                // A group whose child graph has no node named like the group is skipped entirely.
                val clusterRoot = childGraph.nodeOrNull(nodeId) ?: return@forEach
                collectClusterRects(
                    graph = childGraph,
                    document = document,
                    xOffset = xOffset + node.x - clusterRoot.x,
                    yOffset = yOffset + node.y - clusterRoot.y,
                    nodeBounds = nodeBounds,
                    clusterBounds = clusterBounds
                )
                return@forEach
            }

            // Nodes without a shapeId, such as self-loop dummies, produce no bounds.
            val id = node.shapeId ?: return@forEach
            val bounds = Bounds(
                left = node.x - node.width / 2f,
                top = node.y - node.height / 2f,
                right = node.x + node.width / 2f,
                bottom = node.y + node.height / 2f
            ).translate(xOffset, yOffset)
            // Rectangles are derived from the center point and size in the layout.
            if (document.nodes.containsKey(id)) {
                nodeBounds[id] = bounds
            }
            // A subgraph's box is recorded only from a node that has children in the graph being
            // scanned, such as the root a child graph's nodes were reparented under.
            if (document.subgraphs.any { it.id == id } && graph.children(nodeId).isNotEmpty()) {
                clusterBounds[id] = bounds
            }
        }
    }

    /**
     * Builds the final route for every document edge in this graph, then for self-loops, then
     * recurses into group child graphs with the same offset rule as collectClusterRects. All
     * results go into the shared edgeLayouts map.
     */
    private fun layoutSelfLoops(
        graph: Graph<LayoutNode, EdgeLabel, GraphLabel>,
        document: FlowDocument,
        nodeShapes: Map<String, NodeShape>,
        nodeBounds: Map<String, Bounds>,
        clusterBounds: Map<String, Bounds>,
        xOffset: Float,
        yOffset: Float,
        edgeLayouts: MutableMap<Int, EdgeLayout>
    ) {
        // Self-loop legs are gathered by loop id here and handled after all plain edges.
        val selfLoopEdges = mutableMapOf<String, MutableList<SelfLoopSegment>>()

        graph.edges().forEach { graphEdge ->
            val edge = graph.edge(graphEdge)
            if (edge.selfLoop != null) {
                selfLoopEdges.getOrPut(edge.selfLoop.id) { mutableListOf() }
                    .add(SelfLoopSegment(graphEdge.v, graphEdge.w, edge))
                return@forEach
            }

            // Edges that carry no document index, or an index outside document.edges, get no
            // layout.
            val flowEdgeIndex = edge.flowEdgeIndex ?: return@forEach
            val flowEdge = document.edges.getOrNull(flowEdgeIndex) ?: return@forEach
            val offsetPoints = edge.points.map { point ->
                point.offset(dx = xOffset, dy = yOffset)
            }
            val endpointPoints = offsetPoints.toMutableList()
            // Routes with fewer than two points are skipped, since each endpoint is clipped toward
            // its neighbor.
            if (endpointPoints.size < 2) return@forEach

            // Endpoint boxes prefer the cluster named by tailId or headId, then the document
            // node's box, then a cluster with the same id.
            val fromBounds = edge.tailId?.let { clusterBounds[it] }
                ?: nodeBounds[flowEdge.from]
                ?: clusterBounds[flowEdge.from]
            val toBounds = edge.headId?.let { clusterBounds[it] }
                ?: nodeBounds[flowEdge.to]
                ?: clusterBounds[flowEdge.to]
            if (fromBounds != null) {
                // The first point is replaced by where the segment toward the second point crosses
                // the node's shape; the last point is handled the same way toward the point before
                // it.
                endpointPoints[0] = Intersections.intersect(
                    node = nodeShapes[flowEdge.from],
                    bounds = fromBounds,
                    point = endpointPoints[1]
                )
            }
            if (toBounds != null) {
                endpointPoints[endpointPoints.lastIndex] = Intersections.intersect(
                    node = nodeShapes[flowEdge.to],
                    bounds = toBounds,
                    point = endpointPoints[endpointPoints.lastIndex - 1]
                )
            }
            val points = dedupePoints(endpointPoints)
            var clipPoints = points
            var clipped = false
            // Head clipping starts from the unintersected offset points, not from the
            // shape-intersected ones.
            edge.headId?.let { clusterBounds[it] }?.let {
                clipPoints = PathClipper.clip(offsetPoints, it)
                clipped = true
            }
            edge.tailId?.let { clusterBounds[it] }?.let {
                // Reversing before and after clipping lets the tail cluster clip from the start of
                // the route, on top of any head clipping.
                clipPoints = PathClipper.clip(clipPoints.reversed(), it).reversed()
                clipped = true
            }
            // A label position from the layout is used only when both coordinates exist.
            val labelPoint = edge.labelX?.let { x ->
                edge.labelY?.let { y -> ScenePoint(x + xOffset, y + yOffset) }
            } ?: run {
                if (points.size == 1) {
                    points.first()
                } else {
                    // Midpoint along the polyline's length.
                    val segmentLengths = points.zipWithNext { start, end ->
                        hypot((end.x - start.x).toDouble(), (end.y - start.y).toDouble()).toFloat()
                    }
                    // For points (0,0), (30,0) and (30,40), the lengths are 30 and 40, so the
                    // target is 35. The first segment ends at 30, and the second gives a ratio of
                    // 5/40 and a label at (30,5).
                    val targetLength = segmentLengths.sum() / 2f
                    var traversed = 0f
                    var labelPoint = points.last()
                    for (i in segmentLengths.indices) {
                        val segmentLength = segmentLengths[i]
                        // Zero-length segments are skipped; if every segment has zero length, the
                        // label stays on the last point.
                        if (traversed + segmentLength >= targetLength && segmentLength > 0f) {
                            val ratio = (targetLength - traversed) / segmentLength
                            labelPoint = ScenePoint(
                                x = points[i].x + (points[i + 1].x - points[i].x) * ratio,
                                y = points[i].y + (points[i + 1].y - points[i].y) * ratio
                            )
                            break
                        }
                        traversed += segmentLength
                    }
                    labelPoint
                }
            }
            edgeLayouts[flowEdgeIndex] = EdgeLayout(
                points = points,
                labelPoint = labelPoint,
                clipPoints = clipPoints,
                clipped = clipped
            )
        }

        selfLoopEdges.values.forEach { segments ->
            val ordered = segments.sortedBy { it.edge.selfLoop?.index }
            // The middle leg, index 1, is the one carrying the label size and is used for sizing
            // and placing the label.
            val first = ordered.firstOrNull { it.edge.selfLoop?.index == 1 } ?: return@forEach
            val originalEdge = first.edge.original ?: return@forEach
            val flowEdgeIndex = originalEdge.flowEdgeIndex ?: return@forEach
            val flowEdge = document.edges.getOrNull(flowEdgeIndex) ?: return@forEach
            // A loop is handled only in the graph containing its node; at other nesting levels it
            // is skipped until the recursion reaches that graph.
            val node = graph.nodeOrNull(flowEdge.from) ?: return@forEach

            // The loop is drawn on the side facing away from the loop's dummy nodes.
            val externalNodes = ordered.flatMap { listOf(it.start, it.end) }
                .filter { it != flowEdge.from }
                .distinct()
                .mapNotNull { graph.nodeOrNull(it) }
            // The code puts the loop on the side toward the average position of the dummy nodes.
            // Dummies averaging 10 right and 60 below the node give dx 10 and dy 60, so Bottom.
            // Equal nonzero offsets go vertical, and zero offsets fall back to the rank direction.
            val side = if (externalNodes.isEmpty()) {
                sideFromRankdir(graph.graphLabel.rankdir)
            } else {
                val averageX = externalNodes.sumOf { it.x.toDouble() }.toFloat() / externalNodes.size
                val averageY = externalNodes.sumOf { it.y.toDouble() }.toFloat() / externalNodes.size
                val dx = averageX - node.x
                val dy = averageY - node.y
                when {
                    abs(dx) > abs(dy) -> if (dx > 0f) SelfLoopSide.Right else SelfLoopSide.Left
                    abs(dy) > 0f -> if (dy > 0f) SelfLoopSide.Bottom else SelfLoopSide.Top
                    else -> sideFromRankdir(graph.graphLabel.rankdir)
                }
            }

            // For a 120 by 40 node with a 50 wide label: maxLoopWidth is 96, loopWidth is max(36,
            // min(max(50, 42), 96)) = 50, and loopDepth is max(24, min(18, 48)) = 24.
            val maxLoopWidth = max(36f, min(100f, node.width * 0.8f))
            val loopWidth = max(36f, min(max(first.edge.width, node.width * 0.35f), maxLoopWidth))
            val loopDepth = max(24f, min(min(node.width, node.height) * 0.45f, 48f))
            val left = node.x - node.width / 2f
            val right = node.x + node.width / 2f
            val top = node.y - node.height / 2f
            val bottom = node.y + node.height / 2f
            val loopHalf = loopWidth / 2f

            // Four points trace a bracket standing out from the chosen side by loopDepth and
            // spanning loopWidth, centered on the node.
            val unshifted = when (side) {
                SelfLoopSide.Top -> listOf(
                    ScenePoint(node.x - loopHalf, top),
                    ScenePoint(node.x - loopHalf, top - loopDepth),
                    ScenePoint(node.x + loopHalf, top - loopDepth),
                    ScenePoint(node.x + loopHalf, top)
                )
                SelfLoopSide.Bottom -> listOf(
                    ScenePoint(node.x - loopHalf, bottom),
                    ScenePoint(node.x - loopHalf, bottom + loopDepth),
                    ScenePoint(node.x + loopHalf, bottom + loopDepth),
                    ScenePoint(node.x + loopHalf, bottom)
                )
                SelfLoopSide.Right -> listOf(
                    ScenePoint(right, node.y - loopHalf),
                    ScenePoint(right + loopDepth, node.y - loopHalf),
                    ScenePoint(right + loopDepth, node.y + loopHalf),
                    ScenePoint(right, node.y + loopHalf)
                )
                SelfLoopSide.Left -> listOf(
                    ScenePoint(left, node.y - loopHalf),
                    ScenePoint(left - loopDepth, node.y - loopHalf),
                    ScenePoint(left - loopDepth, node.y + loopHalf),
                    ScenePoint(left, node.y + loopHalf)
                )
            }
            val points = unshifted.map { it.offset(dx = xOffset, dy = yOffset) }.toMutableList()
            // Boxes come from the shared maps, which are already in the root frame, while the loop
            // points are shifted by the offset first.
            val clipBounds = nodeBounds[flowEdge.from] ?: clusterBounds[flowEdge.from]
            val clippedPoints = if (points.size < 3 || clipBounds == null) {
                points
            } else {
                // The two end points are replaced by shape intersections aimed at the bracket's
                // inner corners, and then consecutive duplicates are dropped.
                val interior = points.subList(1, points.lastIndex)
                dedupePoints(
                    listOf(
                        Intersections.intersect(nodeShapes[flowEdge.from], clipBounds, interior.first()),
                        *interior.toTypedArray(),
                        Intersections.intersect(nodeShapes[flowEdge.to], clipBounds, interior.last())
                    )
                )
            }
            // The label sits beyond the loop's outer edge by half the label size plus a 4 unit
            // gap, centered on the node along the other axis.
            val labelRaw = when (side) {
                SelfLoopSide.Top -> ScenePoint(node.x, unshifted.minOf { it.y } - first.edge.height / 2f - 4f)
                SelfLoopSide.Bottom -> ScenePoint(node.x, unshifted.maxOf { it.y } + first.edge.height / 2f + 4f)
                SelfLoopSide.Right -> ScenePoint(unshifted.maxOf { it.x } + first.edge.width / 2f + 4f, node.y)
                SelfLoopSide.Left -> ScenePoint(unshifted.minOf { it.x } - first.edge.width / 2f - 4f, node.y)
            }
            edgeLayouts[flowEdgeIndex] = EdgeLayout(
                points = clippedPoints,
                labelPoint = labelRaw.offset(dx = xOffset, dy = yOffset)
            )
        }

        // Recursion reuses the offset rule from collectClusterRects, so child-graph routes land in
        // the root frame.
        graph.nodes().forEach { nodeId ->
            val node = graph.node(nodeId)
            val childGraph = node.childGraph ?: return@forEach
            if (!node.isGroup) return@forEach
            val clusterRoot = childGraph.nodeOrNull(nodeId) ?: return@forEach
            layoutSelfLoops(
                graph = childGraph,
                document = document,
                nodeShapes = nodeShapes,
                nodeBounds = nodeBounds,
                clusterBounds = clusterBounds,
                xOffset = xOffset + node.x - clusterRoot.x,
                yOffset = yOffset + node.y - clusterRoot.y,
                edgeLayouts = edgeLayouts
            )
        }
    }

    /**
     * TB and any unrecognised value give Top; the comparison ignores case.
     */
    private fun sideFromRankdir(rankdir: String): SelfLoopSide =
        when (rankdir.uppercase(Locale.ROOT)) {
            "BT" -> SelfLoopSide.Bottom
            "LR" -> SelfLoopSide.Right
            "RL" -> SelfLoopSide.Left
            else -> SelfLoopSide.Top
        }

    /**
     * Maps flowchart directions to the dagre rankdir strings also used by sideFromRankdir.
     */
    private fun toRankdir(direction: FlowDirection): String =
        when (direction) {
            FlowDirection.TopToBottom -> "TB"
            FlowDirection.BottomToTop -> "BT"
            FlowDirection.LeftToRight -> "LR"
            FlowDirection.RightToLeft -> "RL"
        }

    /**
     * Drops only consecutive repeats, so a point revisited later stays; an empty list stays empty.
     */
    private fun dedupePoints(points: List<ScenePoint>): List<ScenePoint> =
        points.filterIndexed { index, point -> index == 0 || point != points[index - 1] }

    private fun ScenePoint.offset(dx: Float, dy: Float): ScenePoint = ScenePoint(x + dx, y + dy)

    /**
     * The cluster's id and extracted data are passed down so the child graph can get a root node
     * standing for the cluster.
     */
    private data class ParentCluster(
        val id: String,
        val data: LayoutNode
    )

    /**
     * One leg of a split self-loop with its two endpoint node ids; the endpoints that are not the
     * loop's node are its dummies.
     */
    private data class SelfLoopSegment(
        val start: String,
        val end: String,
        val edge: EdgeLabel
    )

    /**
     * The side of the node a self-loop bracket is drawn on.
     */
    private enum class SelfLoopSide {
        Top,
        Bottom,
        Left,
        Right
    }
}
