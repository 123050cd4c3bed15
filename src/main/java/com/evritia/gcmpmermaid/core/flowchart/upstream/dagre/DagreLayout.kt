package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import graphlib.Graph
import kotlin.jvm.internal.Ref

/**
 * Layered graph layout after dagre: the input graph's nodes get centres, its edges route points
 * and label centres, its subgraph nodes the size around their children, and its graph label the
 * size of the whole.
 */
internal object DagreLayout {
    fun layout(graph: Graph<LayoutNode, EdgeLabel, GraphLabel>): ParseResult<Unit, ParseError> {
        val layoutGraph = buildLayoutGraph(graph)
        try {
            runLayout(layoutGraph)
        } catch (e: IllegalArgumentException) {
            return ParseResult.Failure(ParseError.InvalidInputError(e.message ?: "Dagre layout failed"))
        } catch (e: IllegalStateException) {
            return ParseResult.Failure(ParseError.InvalidInputError(e.message ?: "Dagre layout failed"))
        }
        updateInputGraph(graph, layoutGraph)
        return ParseResult.Success(Unit)
    }

    /** Widens the bounds held in the refs to take in a [width] x [height] box centred on ([x], [y]). */
    fun extendBounds(minX: Ref.FloatRef, maxX: Ref.FloatRef, minY: Ref.FloatRef, maxY: Ref.FloatRef, x: Float, y: Float, width: Float, height: Float) {
        minX.element = minOf(minX.element, x - width / 2f)
        maxX.element = maxOf(maxX.element, x + width / 2f)
        minY.element = minOf(minY.element, y - height / 2f)
        maxY.element = maxOf(maxY.element, y + height / 2f)
    }

    private fun runLayout(g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) {
        MakeSpaceForEdgeLabels(g).invoke()
        RemoveSelfEdges(g).invoke()
        MakeAcyclic(g).invoke()
        BuildNestingGraph(g).invoke()
        RankNodes(g).invoke()
        InjectEdgeLabelProxies(g).invoke()
        RemoveEmptyRanks(g).invoke()
        CleanUpNestingGraph(g).invoke()
        NormalizeRanks(g).invoke()
        AssignRankMinMax(g).invoke()
        RemoveEdgeLabelProxies(g).invoke()
        SplitLongEdges(g).invoke()
        ParentDummyChains(g).invoke()
        AddBorderSegments(g).invoke()
        OrderNodes(g).invoke()
        InsertSelfEdges(g).invoke()
        AdjustCoordinateSystem(g).invoke()
        PositionNodes(g).invoke()
        PositionSelfEdges(g).invoke()
        RemoveBorderNodes(g).invoke()
        RestoreLongEdges(g).invoke()
        FixupEdgeLabelCoords(g).invoke()
        UndoCoordinateSystem(g).invoke()
        TranslateGraph(g).invoke()
        AssignNodeIntersects(g).invoke()
        ReversePointsForReversedEdges(g).invoke()
        RestoreReversedEdges(g).invoke()
    }

    /** A working copy: the same ids and nesting, fresh labels with only what the layout reads. */
    private fun buildLayoutGraph(input: Graph<LayoutNode, EdgeLabel, GraphLabel>): Graph<LayoutGraphNode, EdgeLabel, GraphLabel> {
        val g = Graph<LayoutGraphNode, EdgeLabel, GraphLabel>(isCompound = true, isMultigraph = true)
        g.graphLabel = input.graph().copy(nodeOrder = mutableListOf())
        for (v in input.nodes()) {
            val node = input.node(v)
            g.setNode(v, LayoutGraphNode(width = node.width, height = node.height))
        }
        for (v in input.nodes()) input.parent(v)?.let { g.setParent(v, it) }
        for (e in input.edges()) {
            val edge = input.edge(e)
            g.setEdge(
                e,
                EdgeLabel(
                    minLen = edge.minLen,
                    weight = edge.weight,
                    width = edge.width,
                    height = edge.height,
                    labelPos = edge.labelPos.lowercase(),
                    labelOffset = edge.labelOffset,
                ),
            )
        }
        return g
    }

    private fun updateInputGraph(input: Graph<LayoutNode, EdgeLabel, GraphLabel>, g: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>) {
        for (v in input.nodes()) {
            val inputNode = input.node(v)
            val layoutNode = g.node(v)
            inputNode.x = layoutNode.x
            inputNode.y = layoutNode.y
            inputNode.rank = layoutNode.position
            if (g.children(v).isNotEmpty()) {
                inputNode.width = layoutNode.width
                inputNode.height = layoutNode.height
            }
        }
        for (e in input.edges()) {
            val inputEdge = input.edge(e)
            val layoutEdge = g.edge(e)
            inputEdge.points = layoutEdge.points
            if (layoutEdge.labelX != null) {
                inputEdge.labelX = layoutEdge.labelX
                inputEdge.labelY = layoutEdge.labelY
            }
        }
        input.graph().width = g.graph().width
        input.graph().height = g.graph().height
    }
}
