package com.evritia.gcmpmermaid.core.architecture.upstream.cose

import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.architecture.upstream.fcose.AlignmentConstraint
import com.evritia.gcmpmermaid.core.architecture.upstream.fcose.RelativePlacementConstraint
import layoutbase.DimensionD
import layoutbase.Graph
import layoutbase.LayoutSettings
import layoutbase.PointD
import layoutbase.RectangleD
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

// The CoSE force-directed layout that the fCoSE adapter drives, written from the adapter's use
// (the first commit holds the adapter and the constraint solver, not the engine).

/** Random numbers in [0, 1) for the layout's jitter. */
internal fun interface DoubleSource {
    fun nextDouble(): Double
}

/** An edge of the constraint graph: a gap to keep from [source], or towards [target]. */
internal data class CoseEdge(val source: String?, val target: String?, val gap: Double)

/** Placement rules of one run: nodes to line up, and pairs to keep in order at a gap. */
internal class ConstraintSet(
    val alignment: AlignmentConstraint?,
    val relativePlacement: List<RelativePlacementConstraint>?,
)

/** A node of the layout: a box at [position] of [size], holding [childGraph] when it is compound. */
internal class CoseNode(
    val graphManager: GraphManager,
    val layout: LayoutEngine,
    position: PointD,
    size: DimensionD,
) {
    var id: String = ""
    var nodeRepulsion: Double = 0.0
    /** Room kept between a compound node's border and its children. */
    var padding: Double = 0.0
    /** The graph this node sits in. */
    var owner: Graph? = null
    var childGraph: Graph? = null
    val edges: MutableList<LayoutEdge> = mutableListOf()
    val rect = RectangleD(position.x, position.y, size.width, size.height)

    fun centerX(): Double = rect.x + rect.width / 2.0

    fun centerY(): Double = rect.y + rect.height / 2.0

    internal fun moveBy(dx: Double, dy: Double) {
        rect.x += dx
        rect.y += dy
        childGraph?.nodes?.forEach { it.moveBy(dx, dy) }
    }
}

/** A spring between two nodes; [isInterGraph] when they sit in different graphs. */
internal class LayoutEdge {
    var source: CoseNode? = null
    var target: CoseNode? = null
    var isInterGraph: Boolean = false
    /** Rest length; 0 takes the layout's ideal length. */
    var idealLength: Double = 0.0
    var elasticity: Double = 0.0
}

/** All graphs of a layout (the root first), and the edges that cross from one graph into another. */
internal class GraphManager(val layout: LayoutEngine) {
    val graphs: MutableList<Graph> = mutableListOf()
    val edges: MutableList<LayoutEdge> = mutableListOf()
    var root: Graph? = null
}

/**
 * Lays the graph out by simulated springs: every edge pulls its ends towards its ideal length,
 * siblings push each other apart (by the node repulsion over the squared gap between their
 * boxes), and each graph pulls its nodes back towards its centre once they stray beyond its
 * gravity range. A compound node carries its children along and is refitted around them. The
 * step size cools to zero over the iterations; the constraints are enforced after every step.
 */
internal class LayoutEngine(
    val settings: LayoutSettings,
    private val random: DoubleSource,
    private val idealLength: Double,
) {
    val graphManager = GraphManager(this)
    var constraintSet: ConstraintSet? = null

    fun newGraph(): Graph = Graph()

    fun newNode(): CoseNode = CoseNode(graphManager, this, PointD(0.0, 0.0), DimensionD(0.0, 0.0))

    fun run(): ParseResult<Unit, String> {
        val root = graphManager.root ?: return ParseResult.Failure("CoSE layout has no root graph")
        val nodes = mutableListOf<CoseNode>()
        val depth = mutableMapOf<CoseNode, Int>()
        fun collect(graph: Graph, level: Int) {
            for (node in graph.nodes) {
                nodes += node
                depth[node] = level
                node.childGraph?.let { collect(it, level + 1) }
            }
        }
        collect(root, 1)
        if (nodes.isEmpty()) return ParseResult.Success(Unit)
        val byId = nodes.associateBy { it.id }
        val graphs = listOf(root) + nodes.mapNotNull { it.childGraph }
        val edges = graphs.flatMap { it.edges } + graphManager.edges

        separateCoincidentLeaves(nodes)
        fitCompounds(root)
        enforceConstraints(byId)?.let { return ParseResult.Failure(it) }

        val startEnergy = if (settings.incremental) settings.initialEnergyOnIncremental else 1.0
        val maxIterations = max(1, settings.maxIterations)
        for (iteration in 0 until maxIterations) {
            // Higher quality keeps the temperature up for longer.
            val cooling = startEnergy * Math.pow(1.0 - iteration.toDouble() / maxIterations, 1.0 / (settings.quality + 1))
            val maxDisplacement = 3.0 * settings.idealEdgeLength * cooling
            val forceX = HashMap<CoseNode, Double>()
            val forceY = HashMap<CoseNode, Double>()
            fun push(node: CoseNode, fx: Double, fy: Double) {
                forceX[node] = (forceX[node] ?: 0.0) + fx
                forceY[node] = (forceY[node] ?: 0.0) + fy
            }
            for (edge in edges) springForce(edge, depth, ::push)
            for (graph in graphs) {
                for (i in graph.nodes.indices) for (j in i + 1 until graph.nodes.size) {
                    repulsionForce(graph.nodes[i], graph.nodes[j], ::push)
                }
                gravityForce(graph, root, ::push)
            }
            var moved = 0.0
            // Parents move first and carry their children; each node then moves by its own force.
            for (node in nodes) {
                // A compound node's force is shared among the leaves it moves.
                val share = leafCount(node).toDouble()
                val dx = ((forceX[node] ?: 0.0) * cooling / share).coerceIn(-maxDisplacement, maxDisplacement)
                val dy = ((forceY[node] ?: 0.0) * cooling / share).coerceIn(-maxDisplacement, maxDisplacement)
                node.moveBy(dx, dy)
                moved += abs(dx) + abs(dy)
            }
            fitCompounds(root)
            enforceConstraints(byId)?.let { return ParseResult.Failure(it) }
            fitCompounds(root)
            if (moved < 0.01 * nodes.size) break
        }
        return ParseResult.Success(Unit)
    }

    /** Leaves on one spot cannot push each other apart; move all but the first a little at random. */
    private fun separateCoincidentLeaves(nodes: List<CoseNode>) {
        val seen = mutableSetOf<Pair<Double, Double>>()
        for (node in nodes) {
            if (node.childGraph?.nodes?.isNotEmpty() == true) continue
            while (!seen.add(node.centerX() to node.centerY())) {
                node.moveBy((random.nextDouble() - 0.5) * settings.idealEdgeLength, (random.nextDouble() - 0.5) * settings.idealEdgeLength)
            }
        }
    }

    /** Refits every compound node around its children and its padding, innermost first. */
    private fun fitCompounds(graph: Graph) {
        for (node in graph.nodes) {
            val children = node.childGraph?.nodes.orEmpty()
            if (children.isEmpty()) continue
            node.childGraph?.let(::fitCompounds)
            val left = children.minOf { it.rect.x } - node.padding
            val top = children.minOf { it.rect.y } - node.padding
            node.rect.x = left
            node.rect.y = top
            node.rect.width = children.maxOf { it.rect.x + it.rect.width } + node.padding - left
            node.rect.height = children.maxOf { it.rect.y + it.rect.height } + node.padding - top
        }
    }

    private fun leafCount(node: CoseNode): Int =
        node.childGraph?.nodes?.takeIf { it.isNotEmpty() }?.sumOf(::leafCount) ?: 1

    private fun isAncestor(ancestor: CoseNode, node: CoseNode): Boolean {
        var graph = node.owner
        while (graph != null) {
            val parent = graph.parent ?: return false
            if (parent === ancestor) return true
            graph = parent.owner
        }
        return false
    }

    private fun springForce(edge: LayoutEdge, depth: Map<CoseNode, Int>, push: (CoseNode, Double, Double) -> Unit) {
        val source = edge.source ?: return
        val target = edge.target ?: return
        if (source === target || isAncestor(source, target) || isAncestor(target, source)) return
        var ideal = if (edge.idealLength > 0.0) edge.idealLength else idealLength
        if (edge.isInterGraph) {
            // Each nesting level between the ends lengthens the spring.
            ideal += settings.nestingFactor * settings.idealEdgeLength * abs((depth[source] ?: 1) - (depth[target] ?: 1))
        }
        val dx = target.centerX() - source.centerX()
        val dy = target.centerY() - source.centerY()
        val distance = sqrt(dx * dx + dy * dy)
        if (distance == 0.0) return
        val ux = dx / distance
        val uy = dy / distance
        // The spring's length runs between the two boxes' borders, not their centres.
        val length = distance - insideLength(source.rect, ux, uy) - insideLength(target.rect, ux, uy)
        val force = edge.elasticity * (length - ideal)
        push(source, force * ux, force * uy)
        push(target, -force * ux, -force * uy)
    }

    /** How far a line from the centre of [rect] in direction (ux, uy) runs before it leaves the box. */
    private fun insideLength(rect: RectangleD, ux: Double, uy: Double): Double =
        min(if (ux == 0.0) Double.MAX_VALUE else rect.width / 2.0 / abs(ux), if (uy == 0.0) Double.MAX_VALUE else rect.height / 2.0 / abs(uy))

    private fun repulsionForce(first: CoseNode, second: CoseNode, push: (CoseNode, Double, Double) -> Unit) {
        var dx = second.centerX() - first.centerX()
        var dy = second.centerY() - first.centerY()
        if (dx == 0.0 && dy == 0.0) {
            dx = random.nextDouble() - 0.5
            dy = random.nextDouble() - 0.5
        }
        val distance = sqrt(dx * dx + dy * dy)
        val ux = dx / distance
        val uy = dy / distance
        val gap = distance - insideLength(first.rect, ux, uy) - insideLength(second.rect, ux, uy)
        val force = if (gap < 0.0) {
            // Overlapping boxes are pushed apart by the overlap, as hard as at the closest range.
            first.nodeRepulsion / (settings.minRepulsionDistance * settings.minRepulsionDistance) - gap
        } else {
            val range = max(gap, settings.minRepulsionDistance)
            (first.nodeRepulsion + second.nodeRepulsion) / 2.0 / (range * range)
        }
        push(first, -force * ux, -force * uy)
        push(second, force * ux, force * uy)
    }

    private fun gravityForce(graph: Graph, root: Graph, push: (CoseNode, Double, Double) -> Unit) {
        if (graph.nodes.isEmpty()) return
        val isRoot = graph === root
        val centerX: Double
        val centerY: Double
        val parent = graph.parent
        if (isRoot || parent == null) {
            centerX = (graph.nodes.minOf { it.rect.x } + graph.nodes.maxOf { it.rect.x + it.rect.width }) / 2.0
            centerY = (graph.nodes.minOf { it.rect.y } + graph.nodes.maxOf { it.rect.y + it.rect.height }) / 2.0
        } else {
            centerX = parent.centerX()
            centerY = parent.centerY()
        }
        // A graph's estimated size: its nodes' mean half-perimeter times the square root of their count.
        val estimatedSize = graph.nodes.sumOf { (it.rect.width + it.rect.height) / 2.0 } / sqrt(graph.nodes.size.toDouble())
        val gravity = if (isRoot) settings.gravity else settings.compoundGravity
        val range = estimatedSize * (if (isRoot) settings.gravityRange else settings.compoundGravityRange)
        for (node in graph.nodes) {
            val dx = node.centerX() - centerX
            val dy = node.centerY() - centerY
            if (abs(dx) > range || abs(dy) > range) push(node, -gravity * dx, -gravity * dy)
        }
    }

    /**
     * Lines up each alignment group on the mean of its members, then moves the nodes of each
     * relative placement so that every pair keeps its order and gap, the whole group centred where
     * it was. Returns the failure message, if any.
     */
    private fun enforceConstraints(byId: Map<String, CoseNode>): String? {
        val constraints = constraintSet ?: return null
        constraints.alignment?.let { alignment ->
            for (group in alignment.vertical) {
                val current = group.mapNotNull { id -> byId[id]?.let { id to it.centerX() } }.toMap()
                val mean = when (val result = ConstraintHandler.averagePosition(group, current)) {
                    is ParseResult.Failure -> return result.error
                    is ParseResult.Success -> result.value
                }
                for (id in group) byId.getValue(id).let { it.moveBy(mean - it.centerX(), 0.0) }
            }
            for (group in alignment.horizontal) {
                val current = group.mapNotNull { id -> byId[id]?.let { id to it.centerY() } }.toMap()
                val mean = when (val result = ConstraintHandler.averagePosition(group, current)) {
                    is ParseResult.Failure -> return result.error
                    is ParseResult.Success -> result.value
                }
                for (id in group) byId.getValue(id).let { it.moveBy(0.0, mean - it.centerY()) }
            }
        }
        val relative = constraints.relativePlacement ?: return null
        for (constraint in relative) {
            for (id in listOf(constraint.first, constraint.second)) {
                if (id !in byId) return "Constraint references unknown node $id"
            }
        }
        for (direction in ConstraintHandler.ConstraintDirection.entries) {
            val dag = LinkedHashMap<String, MutableList<ConstraintHandler.Adjacent>>()
            for (constraint in relative.filter { it.direction == direction }) {
                dag.getOrPut(constraint.first) { mutableListOf() } += ConstraintHandler.Adjacent(constraint.second, constraint.gap, direction)
                dag.getOrPut(constraint.second) { mutableListOf() }
            }
            if (dag.isEmpty()) continue
            val horizontal = direction == ConstraintHandler.ConstraintDirection.Horizontal
            val current = dag.keys.associateWith { id -> byId.getValue(id).let { if (horizontal) it.centerX() else it.centerY() } }
            val positions = when (
                val result = ConstraintHandler.solvePositions(LinkedHashMap(dag), current, emptySet(), current, ConstraintHandler.connectedComponentRoots(dag))
            ) {
                is ParseResult.Failure -> return result.error
                is ParseResult.Success -> result.value
            }
            for ((id, position) in positions) {
                val node = byId.getValue(id)
                if (horizontal) node.moveBy(position - node.centerX(), 0.0) else node.moveBy(0.0, position - node.centerY())
            }
        }
        return null
    }
}
