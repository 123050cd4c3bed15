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

    private fun runLayout(g: Graph<LayoutNode2, EdgeLabel, GraphLabel>) {
        RunLayoutStep1(g).invoke()
        RunLayoutStep2(g).invoke()
        RunLayoutStep3(g).invoke()
        RunLayoutStep4(g).invoke()
        RunLayoutStep5(g).invoke()
        RunLayoutStep6(g).invoke()
        RunLayoutStep7(g).invoke()
        RunLayoutStep8(g).invoke()
        RunLayoutStep9(g).invoke()
        RunLayoutStep10(g).invoke()
        RunLayoutStep11(g).invoke()
        RunLayoutStep12(g).invoke()
        RunLayoutStep13(g).invoke()
        RunLayoutStep14(g).invoke()
        RunLayoutStep15(g).invoke()
        RunLayoutStep16(g).invoke()
        RunLayoutStep17(g).invoke()
        RunLayoutStep18(g).invoke()
        RunLayoutStep19(g).invoke()
        RunLayoutStep20(g).invoke()
        RunLayoutStep21(g).invoke()
        RunLayoutStep22(g).invoke()
        RunLayoutStep23(g).invoke()
        RunLayoutStep24(g).invoke()
        RunLayoutStep25(g).invoke()
        RunLayoutStep26(g).invoke()
        RunLayoutStep27(g).invoke()
    }

    /** A working copy: the same ids and nesting, fresh labels with only what the layout reads. */
    private fun buildLayoutGraph(input: Graph<LayoutNode, EdgeLabel, GraphLabel>): Graph<LayoutNode2, EdgeLabel, GraphLabel> {
        val g = Graph<LayoutNode2, EdgeLabel, GraphLabel>(isCompound = true, isMultigraph = true)
        g.graphLabel = input.graph().copy(nodeOrder = mutableListOf())
        for (v in input.nodes()) {
            val node = input.node(v)
            g.setNode(v, LayoutNode2(width = node.width, height = node.height))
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

    private fun updateInputGraph(input: Graph<LayoutNode, EdgeLabel, GraphLabel>, g: Graph<LayoutNode2, EdgeLabel, GraphLabel>) {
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
