/*
 * Lays out nodes along one axis so that relative-placement constraints, each a minimum gap from
 * one node to another, are satisfied. Constraint graphs are split into connected components whose
 * root nodes seed the layout. solvePositions then relaxes gaps in topological order, keeps fixed
 * nodes at their current positions, and re-centers unanchored groups. The dummy-map,
 * direction-grouping and gap-application helpers work together: each component is collapsed into
 * one dummy id, edges are moved onto those ids, and each free dummy's displacement is shrunk until
 * its gaps hold.
 */
package com.evritia.gcmpmermaid.core.architecture.upstream.cose

import com.evritia.gcmpmermaid.core.ParseResult
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** Solves relative-placement constraints for the cose layout. */
internal object ConstraintHandler {
    /**
     * Compared against in-degree counts in solvePositions to find nodes with no incoming
     * constraint.
     */
    const val ZERO = 0

    /**
     * Axis a constraint acts on; groupAdjacentByDirection keeps only edges of one value.
     */
    enum class ConstraintDirection {
        Horizontal,
        Vertical,
    }

    /**
     * Outgoing constraint edge: the node named by id must sit at least gap beyond the owning node
     * along direction.
     */
    data class Adjacent(
        val id: String,
        val gap: Double,
        val direction: ConstraintDirection,
    )

    /**
     * Returns the source nodes of each connected component, with components found by BFS
     * over the undirected form of the DAG.
     */
    fun connectedComponentRoots(dag: LinkedHashMap<String, MutableList<Adjacent>>): List<List<String>> {
        // Undirected view of the DAG, used to find components in BFS order.
        val undirected = LinkedHashMap<String, MutableList<Adjacent>>()
        /**
         * Every adjacent id must also be a key of dag, or getValue throws below.
         */
        for (id in dag.keys) undirected[id] = mutableListOf()
        for ((node, adjacentList) in dag) {
            for (adj in adjacentList) {
                undirected.getValue(node).add(adj)
                // The reverse copy makes the edge walkable from both ends, so BFS reaches nodes
                // that only point into the component.
                undirected.getValue(adj.id).add(adj.copy(id = node))
            }
        }

        val components = mutableListOf<List<String>>()
        val visited = mutableSetOf<String>()
        /**
         * Starting from keys in insertion order gives stable component order; for a→b and c→b, one
         * component [a, b, c] is found.
         */
        for (start in undirected.keys) {
            if (start in visited) continue
            val component = mutableListOf<String>()
            val queue = ArrayDeque<String>()
            queue.addLast(start)
            visited.add(start)
            while (queue.isNotEmpty()) {
                val current = queue.removeFirst()
                component.add(current)
                for (adj in undirected.getValue(current)) {
                    if (visited.add(adj.id)) queue.addLast(adj.id)
                }
            }
            components.add(component)
        }

        /**
         * In-edge lists are built only to test for emptiness; for the example above a and c
         * qualify, giving roots [a, c].
         */
        val inbound = LinkedHashMap<String, MutableList<Adjacent>>()
        for (id in dag.keys) inbound[id] = mutableListOf()
        for ((node, adjacentList) in dag) {
            for (adj in adjacentList) {
                inbound.getValue(adj.id).add(adj.copy(id = node))
            }
        }
        return components.map { component -> component.filter { inbound.getValue(it).isEmpty() } }
    }

    /** Sums a weight of 100 for every fixed leaf below the node, recursing into compound children. */
    fun sumFixedWeight(fixedNodeConstraint: LinkedHashSet<String>, node: CoseNode): Double {
        var total = 0.0
        // Example: a compound with a fixed leaf, an unfixed leaf and a compound child holding one
        // fixed leaf sums to 200.
        for (member in node.childGraph?.nodes.orEmpty()) {
            val childNode = member as CoseNode
            total += if (childNode.childGraph == null) {
                if (childNode.id in fixedNodeConstraint) 100.0 else 0.0
            } else {
                sumFixedWeight(fixedNodeConstraint, childNode)
            }
        }
        return total
    }

    /** Marks a node as visited, starts its edge list and records its axis position from the first node of its component. */
    internal fun visitNode(
        cyNodeMap: LinkedHashMap<String, CoseNode>,
        currentNodeId: String,
        path: MutableList<String>,
        dag: MutableMap<String, MutableList<CoseEdge>>,
        sumPositions: MutableMap<String, Double>,
        parentCache: Map<String, List<String>>,
        getAxis: KProperty1<CoseNode, Double>,
    ) {
        // Stops at a node already on the path, so revisits leave its edge list and position
        // untouched.
        if (currentNodeId in path) return
        path.add(currentNodeId)
        dag[currentNodeId] = mutableListOf()
        // Takes the axis value of the first entry in parentCache, or of the node itself when no
        // entry exists.
        val ancestor = parentCache[currentNodeId]?.firstOrNull() ?: currentNodeId
        sumPositions[currentNodeId] = getAxis(cyNodeMap.getValue(ancestor))
    }

    /**
     * Places nodes along one axis in topological order of the DAG, keeping fixed nodes in place
     * and centering groups without fixed nodes on their current positions.
     */
    fun solvePositions(
        dag: LinkedHashMap<String, List<Adjacent>>,
        current: Map<String, Double>,
        fixedNodeConstraint: Set<String>,
        sampleSize: Map<String, Number>,
        connectedComponents: List<List<String>>,
    ): ParseResult<Map<String, Double>, String> {
        // Kahn's topological sort; every adjacent id must be a dag key, since inDegree.getValue
        // throws otherwise.
        if (dag.isEmpty()) return ParseResult.Success(emptyMap())
        val inDegree = LinkedHashMap<String, Int>()
        for (node in dag.keys) inDegree[node] = 0
        for (target in dag.values.flatten()) inDegree[target.id] = inDegree.getValue(target.id) + 1

        val position = LinkedHashMap<String, Double>()
        val relativeGroup = mutableMapOf<String, MutableSet<String>>()
        val zeroInDegree = ArrayDeque<String>()
        for ((node, degree) in inDegree) {
            // Nodes with incoming edges start at negative infinity, so the first relaxation from
            // any source raises them.
            if (degree == ZERO) zeroInDegree.addLast(node) else position[node] = Double.NEGATIVE_INFINITY
            // Each node begins in its own relative group; groups grow as edges carry sources into
            // targets.
            relativeGroup[node] = linkedSetOf(node)
        }

        // Every node listed in a component is reset to the mean of its fixed nodes' positions, or
        // of all its nodes if none are fixed. Example: [a, b] at 10 and 30 with no fixed node
        // gives 20.
        for (component in connectedComponents) {
            val fixed = component.filter { it in fixedNodeConstraint }
            val base = if (fixed.isEmpty()) {
                component.fold(0.0) { total, id -> total + positionOf(current, id, sampleSize) } / component.size
            } else {
                fixed.fold(0.0) { total, id -> total + positionOf(current, id, sampleSize) } / fixed.size
            }
            for (id in component) position[id] = base
        }

        var layoutCount = 0
        while (zeroInDegree.isNotEmpty()) {
            val sourceId = zeroInDegree.removeFirst()
            layoutCount++
            val sourceAbsolutePosition = position[sourceId] ?: return ParseResult.Failure(
                "Constraint source $sourceId has no position",
            )
            for (adjacent in dag.getValue(sourceId)) {
                val adjacentId = adjacent.id
                val targetPosition = sourceAbsolutePosition + adjacent.gap
                // Positions only ever rise here, so a target keeps the largest requirement among
                // its predecessors.
                if (position.getValue(adjacentId) < targetPosition) {
                    if (adjacentId in fixedNodeConstraint) {
                        val fixedPosition = positionOf(current, adjacentId, sampleSize)
                        position[adjacentId] = fixedPosition
                        // A fixed target cannot move, so the source's group is pushed back
                        // instead. Example: source 50 with gap 20 asks for 70; fixed target at 60
                        // gives diff 10, and the source group drops by 10.
                        if (fixedPosition < targetPosition) {
                            val diff = targetPosition - fixedPosition
                            for (node in relativeGroup.getValue(sourceId)) {
                                position[node] = position.getValue(node) - diff
                            }
                        }
                    } else {
                        position[adjacentId] = targetPosition
                    }
                }

                inDegree[adjacentId] = inDegree.getValue(adjacentId) - 1
                if (inDegree.getValue(adjacentId) == 0) zeroInDegree.addLast(adjacentId)

                // The target inherits the source's group, so later pushes from a fixed node move
                // everything upstream of it.
                val combinedGroup = linkedSetOf<String>()
                combinedGroup.addAll(relativeGroup.getValue(sourceId))
                combinedGroup.addAll(relativeGroup.getValue(adjacentId))
                relativeGroup[adjacentId] = combinedGroup
            }
        }

        // Nodes on a cycle never reach in-degree zero, so fewer nodes are processed than dag
        // holds.
        if (layoutCount != dag.size) {
            return ParseResult.Failure("Relative placement constraints contain a cycle")
        }

        val relativeGroupSet = mutableListOf<MutableSet<String>>()
        for ((source, group) in relativeGroup) {
            // Only groups keyed by nodes with no outgoing edges are kept; groups containing a
            // fixed node keep their placement.
            if (source !in dag.filterValues { it.isEmpty() }.keys) continue
            if (group.any { it in fixedNodeConstraint }) continue
            // A group overlapping an existing set is merged into the first such set only.
            val groupIndex = relativeGroupSet.indexOfFirst { existing -> group.any { it in existing } }
            if (groupIndex < 0) relativeGroupSet.add(group.toMutableSet()) else relativeGroupSet[groupIndex].addAll(group)
        }

        for (group in relativeGroupSet) {
            val desiredPositions = group.map { positionOf(current, it, sampleSize) }
            val laidOutPositions = group.map { position.getValue(it) }
            // Shifts the group so the midpoint of its laid-out span matches the midpoint of its
            // desired span. Example: desired 0..100 (mid 50) and laid out 200..260 (mid 230) give
            // an offset of -180.
            val centerOffset = (desiredPositions.max() + desiredPositions.min()) / 2.0 -
                (laidOutPositions.max() + laidOutPositions.min()) / 2.0
            for (node in group) position[node] = position.getValue(node) + centerOffset
        }

        return ParseResult.Success(position)
    }

    /** Current position of a node, falling back to its sampled one. */
    private fun positionOf(current: Map<String, Double>, id: String, sampleSize: Map<String, Number>): Double = current[id]
        ?: sampleSize.getValue(id).toDouble()

    fun averagePosition(nodeIds: Collection<String>, current: Map<String, Double>): ParseResult<Double, String> {
        var sum = 0.0
        // The first id missing from current returns a failure at once; an empty collection divides
        // 0.0 by 0.
        for (nodeId in nodeIds) sum += current[nodeId] ?: return unknownNodeError(nodeId)
        return ParseResult.Success(sum / nodeIds.size)
    }

    /** Links each node to the dummy id of its component and records which dummies hold fixed nodes. */
    internal data class DummyMaps(
        val nodeToDummy: Map<String, String>,
        val dummyToNodes: Map<String, List<String>>,
        val fixedDummies: Set<String>,
    )

    /**
     * Dummy ids follow component order (dummy0, dummy1, …); a node listed in two components keeps
     * the later dummy.
     */
    internal fun buildDummyMaps(connectedComponents: List<List<String>>, fixedNodeConstraint: Set<String>): DummyMaps {
        val nodeToDummy = mutableMapOf<String, String>()
        val dummyToNodes = mutableMapOf<String, List<String>>()
        val fixedDummies = linkedSetOf<String>()
        for ((index, component) in connectedComponents.withIndex()) {
            val dummy = "dummy$index"
            dummyToNodes[dummy] = component
            for (node in component) {
                nodeToDummy[node] = dummy
                // A single fixed node marks its whole component's dummy as fixed.
                if (node in fixedNodeConstraint) fixedDummies += dummy
            }
        }
        return DummyMaps(nodeToDummy, dummyToNodes, fixedDummies)
    }

    internal fun shuffleTail(order: MutableList<String>, rng: DoubleSource) {
        // Fisher-Yates over the last third of the list only.
        val startExclusive = ceil(2L * order.size / 3.0).toInt()
        for (i in (order.size - 1) downTo startExclusive) {
            val j = floor(rng.nextDouble() * (i + 1)).toInt()
            val temp = order[i]
            order[i] = order[j]
            order[j] = temp
        }
    }

    internal fun groupAdjacentByDirection(
        dag: LinkedHashMap<String, List<Adjacent>>,
        direction: ConstraintDirection,
        nodeToDummy: Map<String, String>,
    ): LinkedHashMap<String, MutableList<Adjacent>> {
        // Edges of the given direction, moved onto dummy ids where a node has one.
        val result = linkedMapOf<String, MutableList<Adjacent>>()
        for ((source, adjacents) in dag) {
            for (adjacent in adjacents.filter { it.direction == direction }) {
                // Nodes without a dummy keep their own id, and an edge inside one component
                // becomes a dummy-to-same-dummy edge.
                val from = nodeToDummy[source] ?: source
                val to = nodeToDummy[adjacent.id] ?: adjacent.id
                result.getOrPut(from) { mutableListOf() }.add(adjacent.copy(id = to))
                // Ensures every target appears as a key even with no outgoing edges; sources
                // without edges in this direction are left out.
                result.getOrPut(to) { mutableListOf() }
            }
        }
        return result
    }

    /** Shrinks each free dummy's displacement until its gaps hold, then moves all its nodes by that amount. */
    internal fun applyGapConstraints(
        nodeIds: List<String>,
        fixedDummies: Set<String>,
        dummyToNodes: Map<String, List<String>>,
        cyNodeMap: Map<String, CoseNode>,
        dag: Map<String, List<CoseEdge>>,
        displacement: MutableMap<String, Double>,
        displacementAccessor: KMutableProperty1<CoseNode, Double>,
        dragOnto: (CoseNode, Double) -> Unit,
    ) {
        for (dummyId in nodeIds) {
            // Fixed dummies are skipped, so their components never move.
            if (dummyId in fixedDummies) continue
            // An id with no dummy entry is treated as a one-node component of itself.
            val nodeIdsInComponent = dummyToNodes[dummyId] ?: listOf(dummyId)
            val root = cyNodeMap.getValue(nodeIdsInComponent.first())
            // The displacement proposed for the whole component is read from its first node only.
            var displacementValue = displacementAccessor.get(root)
            for (edge in dag.getValue(dummyId)) {
                val target = edge.target
                val source = edge.source
                if (target != null) {
                    // For an outgoing edge the length shrinks as displacement grows. Example:
                    // target 10, dummy 0, proposal 8, gap 5 gives length 2, so the proposal drops
                    // by 3 to 5.
                    val currentLength = displacement.getValue(target) - displacement.getValue(dummyId) -
                        displacementValue
                    if (currentLength < edge.gap) {
                        displacementValue -= edge.gap - currentLength
                    }
                } else if (source != null) {
                    // For an incoming edge the length grows with displacement, so a short gap
                    // pushes the proposal up.
                    val currentLength = displacement.getValue(dummyId) - displacement.getValue(source) +
                        displacementValue
                    if (currentLength < edge.gap) {
                        displacementValue += edge.gap - currentLength
                    }
                }
            }
            // The adjusted displacement is recorded for the dummy, so later dummies measure their
            // gaps against it.
            displacement[dummyId] = displacement.getValue(dummyId) + displacementValue
            for (nodeId in nodeIdsInComponent) {
                dragOnto(cyNodeMap.getValue(nodeId), displacementValue)
            }
        }
    }

    private fun unknownNodeError(nodeId: String): ParseResult.Failure<String> = ParseResult.Failure(
        "Constraint references unknown node $nodeId",
    )
}
