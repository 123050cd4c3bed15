package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.flowchart.FlowDirection
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.DiagramModel
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseArrowType
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseBoundaryType
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseRelationshipType
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseShape

private const val LabelPaddingX = 15f
private const val LabelPaddingY = 10f

private fun DiagnosticReporter.measureLabel(text: String, weight: SceneTextWeight = SceneTextWeight.Normal): TextMetrics =
    textMeasurer.measure(
        TextMeasureRequest(
            text = text,
            fontSize = theme.fontSize,
            maxWidth = maxWidthPx ?: Float.MAX_VALUE,
            fontFamily = theme.fontFamily,
            fontWeight = weight,
        ),
    )

private fun DiagnosticReporter.label(text: String, bounds: Bounds, order: Int): DiagramElement = DiagramElement(
    text = text,
    bounds = bounds,
    color = theme.textColor,
    fontSize = theme.fontSize,
    fontFamily = theme.fontFamily,
    fontWeight = SceneTextWeight.Normal,
    alignment = SceneTextAlignment.Center,
    order = order,
    wrap = false,
)

private fun DiagnosticReporter.labelAt(text: String, centerX: Float, centerY: Float, order: Int): DiagramElement {
    val metrics = measureLabel(text)
    return label(text, Bounds(centerX - metrics.width / 2f, centerY - metrics.height / 2f, centerX + metrics.width / 2f, centerY + metrics.height / 2f), order)
}

/**
 * Lays a flowchart out in ranks: a node's rank is the longest chain of edges leading to it (edges
 * closing a cycle are left out of the count). Ranks run along the flow direction, nodes of one rank
 * across it in order of first mention, each rank centred on the widest.
 */
internal object FlowchartSceneLayout {
    fun layout(document: FlowchartDocument, reporter: DiagnosticReporter): MermaidScene {
        val config = reporter.config
        val sizes = document.nodes.associate { node ->
            val metrics = reporter.measureLabel(node.label)
            var width = metrics.width + 2 * LabelPaddingX
            var height = metrics.height + 2 * LabelPaddingY
            when (node.shape) {
                SceneShapeKind.Circle -> { width = maxOf(width, height); height = width }
                // The label must fit inside the diamond's inscribed box.
                SceneShapeKind.Diamond -> { width *= 1.5f; height *= 1.5f }
                // An ellipse's inscribed box is its size over the square root of two.
                SceneShapeKind.Ellipse -> { width *= 1.42f; height *= 1.42f }
                else -> Unit
            }
            node.id to (width to height)
        }
        val ranks = ranks(document)
        val horizontal = document.direction == FlowDirection.LeftToRight || document.direction == FlowDirection.RightToLeft
        val byRank = document.nodes.groupBy { ranks.getValue(it.id) }.toSortedMap()
        // Extent of each rank along the flow (main) and across it (cross).
        fun main(id: String) = sizes.getValue(id).let { if (horizontal) it.first else it.second }
        fun cross(id: String) = sizes.getValue(id).let { if (horizontal) it.second else it.first }
        val rankDepth = byRank.mapValues { (_, nodes) -> nodes.maxOf { main(it.id) } }
        val rankBreadth = byRank.mapValues { (_, nodes) -> nodes.sumOf { cross(it.id).toDouble() }.toFloat() + config.nodeSpacing * (nodes.size - 1) }
        val maxBreadth = rankBreadth.values.maxOrNull() ?: 0f
        val totalDepth = rankDepth.values.sum() + config.rankSpacing * (rankDepth.size - 1).coerceAtLeast(0)
        val boxes = LinkedHashMap<String, Bounds>()
        var mainOffset = 0f
        for ((rank, nodes) in byRank) {
            val depth = rankDepth.getValue(rank)
            var crossOffset = (maxBreadth - rankBreadth.getValue(rank)) / 2f
            for (node in nodes) {
                // Reversed directions count ranks from the far end.
                val reversed = document.direction == FlowDirection.BottomToTop || document.direction == FlowDirection.RightToLeft
                val mainCenter = (mainOffset + depth / 2f).let { if (reversed) totalDepth - it else it }
                val crossCenter = crossOffset + cross(node.id) / 2f
                val (w, h) = sizes.getValue(node.id)
                val (cx, cy) = if (horizontal) mainCenter to crossCenter else crossCenter to mainCenter
                boxes[node.id] = Bounds(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f)
                crossOffset += cross(node.id) + config.nodeSpacing
            }
            mainOffset += depth + config.rankSpacing
        }
        val elements = mutableListOf<SceneElement>()
        var order = 0
        for (node in document.nodes) {
            val box = boxes.getValue(node.id)
            elements += SceneShape(node.id, node.shape, box, reporter.theme.nodeFill, reporter.theme.nodeStroke, 1f, order++)
            elements += reporter.label(node.label, Bounds(box.left + LabelPaddingX, box.top + LabelPaddingY, box.right - LabelPaddingX, box.bottom - LabelPaddingY), order++)
        }
        document.edges.forEachIndexed { index, edge ->
            val from = boxes.getValue(edge.from)
            val to = boxes.getValue(edge.to)
            val points = listOf(border(from, to), border(to, from))
            elements += ScenePath("edge$index", points, reporter.theme.lineColor, 2f, edge.pattern, edge.endArrow, order++)
            edge.label?.takeIf { it.isNotEmpty() }?.let { text ->
                elements += reporter.labelAt(text, (points[0].x + points[1].x) / 2f, (points[0].y + points[1].y) / 2f, order++)
            }
        }
        val width = if (horizontal) totalDepth else maxBreadth
        val height = if (horizontal) maxBreadth else totalDepth
        return MermaidScene("flowchart", width, height, config.padding, elements, diagnostics = reporter.diagnostics)
    }

    private fun ranks(document: FlowchartDocument): Map<String, Int> {
        val outgoing = document.edges.groupBy({ it.from }, { it.to })
        // Depth-first search marks edges that return to a node still on the stack; they close a
        // cycle and do not push their target down.
        val backEdges = mutableSetOf<Pair<String, String>>()
        val state = mutableMapOf<String, Int>()
        fun visit(id: String) {
            state[id] = 1
            for (next in outgoing[id].orEmpty()) {
                when (state[next]) {
                    1 -> backEdges += id to next
                    null -> visit(next)
                }
            }
            state[id] = 2
        }
        document.nodes.forEach { if (it.id !in state) visit(it.id) }
        val rank = document.nodes.associate { it.id to 0 }.toMutableMap()
        // Longest path over the acyclic edges; n passes settle every chain.
        repeat(document.nodes.size) {
            var changed = false
            for (edge in document.edges) {
                if ((edge.from to edge.to) in backEdges || edge.from == edge.to) continue
                val candidate = rank.getValue(edge.from) + 1
                if (candidate > rank.getValue(edge.to)) { rank[edge.to] = candidate; changed = true }
            }
            if (!changed) return rank
        }
        return rank
    }

    /** The point where the line between the two box centres leaves [box]. */
    private fun border(box: Bounds, toward: Bounds): ScenePoint {
        val dx = toward.centerX - box.centerX
        val dy = toward.centerY - box.centerY
        if (dx == 0f && dy == 0f) return ScenePoint(box.centerX, box.bottom)
        val scaleX = if (dx == 0f) Float.MAX_VALUE else (box.width / 2f) / kotlin.math.abs(dx)
        val scaleY = if (dy == 0f) Float.MAX_VALUE else (box.height / 2f) / kotlin.math.abs(dy)
        val scale = minOf(scaleX, scaleY)
        return ScenePoint(box.centerX + dx * scale, box.centerY + dy * scale)
    }
}

/**
 * Lays a sequence diagram out: participant boxes in a row in declaration order, a lifeline under
 * each, and one message per row from top to bottom in source order.
 */
internal object SequenceSceneLayout {
    private const val MinBoxWidth = 150f
    private const val BoxHeight = 65f
    private const val BoxGap = 50f
    private const val MessageGap = 40f
    private const val SelfLoopWidth = 30f

    fun layout(document: SequenceDocument, reporter: DiagnosticReporter): MermaidScene {
        val theme = reporter.theme
        val elements = mutableListOf<SceneElement>()
        var order = 0
        val boxes = LinkedHashMap<String, Bounds>()
        var x = 0f
        for (participant in document.participants) {
            val width = maxOf(MinBoxWidth, reporter.measureLabel(participant.label).width + 2 * LabelPaddingX)
            boxes[participant.id] = Bounds(x, 0f, x + width, BoxHeight)
            x += width + BoxGap
        }
        val width = (x - BoxGap).coerceAtLeast(0f)
        var y = BoxHeight + MessageGap
        val messagePaths = mutableListOf<SceneElement>()
        document.messages.forEachIndexed { index, message ->
            val fromX = boxes.getValue(message.from).centerX
            val toX = boxes.getValue(message.to).centerX
            val textHeight = if (message.text.isEmpty()) 0f else reporter.measureLabel(message.text).height
            y += textHeight
            val points = if (message.from == message.to) {
                // A message to itself loops out to the right and back one step lower.
                listOf(ScenePoint(fromX, y), ScenePoint(fromX + SelfLoopWidth, y), ScenePoint(fromX + SelfLoopWidth, y + MessageGap / 2f), ScenePoint(fromX, y + MessageGap / 2f))
            } else {
                listOf(ScenePoint(fromX, y), ScenePoint(toX, y))
            }
            messagePaths += ScenePath("message$index", points, theme.lineColor, 2f, message.pattern, message.endArrow, 0)
            if (message.text.isNotEmpty()) {
                val centerX = if (message.from == message.to) fromX + SelfLoopWidth else (fromX + toX) / 2f
                messagePaths += reporter.labelAt(message.text, centerX, y - textHeight / 2f - 4f, 0)
            }
            y += if (message.from == message.to) MessageGap * 1.5f else MessageGap
        }
        val lifelineEnd = y
        for (participant in document.participants) {
            val box = boxes.getValue(participant.id)
            elements += ScenePath("lifeline-${participant.id}", listOf(ScenePoint(box.centerX, box.bottom), ScenePoint(box.centerX, lifelineEnd)), theme.nodeStroke, 1f, SceneStrokePattern.Solid, SceneArrowHead.None, order++)
        }
        for (participant in document.participants) {
            val box = boxes.getValue(participant.id)
            val kind = if (participant.isActor) SceneShapeKind.Actor else SceneShapeKind.Rectangle
            elements += SceneShape(participant.id, kind, box, theme.nodeFill, theme.nodeStroke, 1f, order++)
            elements += reporter.labelAt(participant.label, box.centerX, box.centerY, order++)
        }
        // Messages draw over the lifelines, in source order.
        for (element in messagePaths) {
            elements += when (element) {
                is ScenePath -> element.copy(order = order++)
                is DiagramElement -> element.copy(order = order++)
                is SceneShape -> element.copy(order = order++)
            }
        }
        return MermaidScene("sequenceDiagram", width, lifelineEnd, reporter.config.padding, elements, diagnostics = reporter.diagnostics)
    }
}

/**
 * Lays a use case diagram out as a flowchart of its actors and use cases in the diagram's
 * direction, then draws each system boundary as a box around its children with its title in the
 * box's top margin.
 */
internal object UsecaseSceneLayout {
    private const val BoundaryMargin = 24f

    fun layout(model: DiagramModel, reporter: DiagnosticReporter): MermaidScene {
        val nodes = model.actors.values.map { FlowNode(it.id, it.label.text, SceneShapeKind.Actor) } +
            model.usecases.values.map { FlowNode(it.id, it.label.text, if (it.shape == UsecaseShape.Rectangle) SceneShapeKind.Rectangle else SceneShapeKind.Ellipse) }
        val edges = model.edges.map { edge ->
            // Reversed arrows point at the source, so the line is drawn from the target.
            val reversed = edge.arrowType in setOf(UsecaseArrowType.BackArrow, UsecaseArrowType.CircleArrowReversed, UsecaseArrowType.CrossArrowReversed)
            val head = when (edge.arrowType) {
                UsecaseArrowType.SolidArrow, UsecaseArrowType.BackArrow -> SceneArrowHead.Arrow
                UsecaseArrowType.LineSolid -> SceneArrowHead.None
                UsecaseArrowType.CircleArrow, UsecaseArrowType.CircleArrowReversed -> SceneArrowHead.Open
                UsecaseArrowType.CrossArrow, UsecaseArrowType.CrossArrowReversed -> SceneArrowHead.Cross
            }
            val text = when (edge.type) {
                UsecaseRelationshipType.Include -> "«include»"
                UsecaseRelationshipType.Extend -> "«extend»"
                else -> edge.label?.text
            }
            val pattern = if (edge.type == UsecaseRelationshipType.Include || edge.type == UsecaseRelationshipType.Extend) SceneStrokePattern.Dashed else SceneStrokePattern.Solid
            FlowEdge(if (reversed) edge.target else edge.source, if (reversed) edge.source else edge.target, text, pattern, head)
        }
        val direction = FlowDirection.valueOf(model.direction.name)
        val flow = FlowchartSceneLayout.layout(FlowchartDocument(direction, nodes, edges), reporter)
        val boxes = flow.elements.filterIsInstance<SceneShape>().associate { it.id to it.bounds }
        val boundaryElements = mutableListOf<SceneElement>()
        var order = -2 * model.boundaries.size
        for (boundary in model.boundaries.values) {
            val children = boundary.children.mapNotNull(boxes::get)
            if (children.isEmpty()) continue
            val box = Bounds(
                children.minOf { it.left } - BoundaryMargin,
                children.minOf { it.top } - BoundaryMargin,
                children.maxOf { it.right } + BoundaryMargin,
                children.maxOf { it.bottom } + BoundaryMargin,
            )
            val kind = if (boundary.type == UsecaseBoundaryType.Package) SceneShapeKind.RoundedRectangle else SceneShapeKind.Rectangle
            boundaryElements += SceneShape(boundary.id, kind, box, SceneColor(0x00000000L), reporter.theme.nodeStroke, 1f, order++)
            boundaryElements += reporter.labelAt(boundary.label.text, box.centerX, box.top + BoundaryMargin / 2f, order++)
        }
        // Boxes reach the margin beyond the nodes, so the padding grows by it.
        val padding = if (boundaryElements.isEmpty()) flow.padding else flow.padding + BoundaryMargin
        return flow.copy(diagramType = "usecase", padding = padding, elements = boundaryElements + flow.elements)
    }
}
