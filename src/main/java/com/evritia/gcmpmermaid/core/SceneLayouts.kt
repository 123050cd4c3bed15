package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.flowchart.FlowDagreLayout
import com.evritia.gcmpmermaid.core.flowchart.FlowDirection
import com.evritia.gcmpmermaid.core.flowchart.FlowDocument
import com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid.NodeShape
import com.evritia.gcmpmermaid.core.mindmap.upstream.mermaid.MindmapNodeType
import com.evritia.gcmpmermaid.core.mindmap.upstream.tidytree.MindmapTidyTreeLayout
import mindmapmodel.MindmapDocument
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
    // Labels were measured wrapped at the width limit, so they are drawn wrapped at it too.
    wrap = maxWidthPx != null,
)

/** Size of a node of [kind] around [label]: the label and its padding, grown to fit inside the outline. */
private fun DiagnosticReporter.nodeSize(label: String, kind: SceneShapeKind): AssetMetrics {
    val metrics = measureLabel(label)
    var width = metrics.width + 2 * LabelPaddingX
    var height = metrics.height + 2 * LabelPaddingY
    when (kind) {
        SceneShapeKind.Circle -> { width = maxOf(width, height); height = width }
        // The label must fit inside the diamond's inscribed box.
        SceneShapeKind.Diamond -> { width *= 1.5f; height *= 1.5f }
        // An ellipse's inscribed box is its size over the square root of two.
        SceneShapeKind.Ellipse -> { width *= 1.42f; height *= 1.42f }
        // The slanted sides take a quarter of the height at each end.
        SceneShapeKind.Hexagon -> width += height / 2f
        else -> Unit
    }
    return AssetMetrics(width, height)
}

private fun DiagnosticReporter.labelAt(text: String, centerX: Float, centerY: Float, order: Int): DiagramElement {
    val metrics = measureLabel(text)
    return label(text, Bounds(centerX - metrics.width / 2f, centerY - metrics.height / 2f, centerX + metrics.width / 2f, centerY + metrics.height / 2f), order)
}

/**
 * Lays a flowchart out with [FlowDagreLayout]: nodes sized to their labels, ranks along the flow
 * direction with edge labels on ranks of their own, the order within ranks chosen to cut
 * crossings, edges routed through the ranks they span and clipped to the node outlines.
 */
internal object FlowchartSceneLayout {
    fun layout(document: FlowchartDocument, reporter: DiagnosticReporter): ParseResult<MermaidScene, ParseError> {
        val sizes = document.nodes.associate { node -> node.id to reporter.nodeSize(node.label, node.shape) }
        val shapes = document.nodes.associate { node ->
            node.id to when (node.shape) {
                SceneShapeKind.Circle, SceneShapeKind.Ellipse -> NodeShape.Ellipse
                SceneShapeKind.Diamond -> NodeShape.Diamond
                SceneShapeKind.Hexagon -> NodeShape.Hexagon
                else -> NodeShape.Rectangle
            }
        }
        val labelSizes = document.edges.withIndex()
            .filter { !it.value.label.isNullOrEmpty() }
            .associate { (index, edge) -> reporter.measureLabel(edge.label!!).let { index to AssetMetrics(it.width, it.height) } }
        val flow = FlowDocument(document.direction, document.nodes.associateBy { it.id }, document.edges, document.subgraphs)
        val graph = when (val result = FlowDagreLayout.layout(flow, sizes, shapes, labelSizes, reporter.config)) {
            is ParseResult.Failure -> return result
            is ParseResult.Success -> result.value
        }
        val elements = mutableListOf<SceneElement>()
        var order = 0
        // Subgraph boxes go under everything, outer ones first, each with its title at the top.
        for (subgraph in document.subgraphs.reversed()) {
            val box = graph.clusters[subgraph.id] ?: continue
            elements += nodeShape(subgraph.id, SceneShapeKind.Rectangle, box, SceneColor(0x00000000L), reporter.theme.nodeStroke, order++)
            val title = reporter.measureLabel(subgraph.title)
            elements += reporter.labelAt(subgraph.title, box.centerX, box.top + title.height / 2f + 4f, order++)
        }
        for (node in document.nodes) {
            val box = graph.nodes.getValue(node.id)
            elements += nodeShape(node.id, node.shape, box, reporter.theme.nodeFill, reporter.theme.nodeStroke, order++)
            elements += reporter.label(node.label, Bounds(box.left + LabelPaddingX, box.top + LabelPaddingY, box.right - LabelPaddingX, box.bottom - LabelPaddingY), order++)
        }
        document.edges.forEachIndexed { index, edge ->
            val route = graph.edges[index] ?: return@forEachIndexed
            elements += edgeShape("edge$index", route.points, reporter.theme.lineColor, 2f, edge.pattern, edge.endArrow, order++)
            edge.label?.takeIf { it.isNotEmpty() }?.let { text ->
                elements += reporter.labelAt(text, route.labelPoint.x, route.labelPoint.y, order++)
            }
        }
        val scene = reporter.sceneAtOrigin("flowchart", elements)
        // A click on an id that names no node makes nothing clickable.
        val nodeIds = document.nodes.mapTo(HashSet()) { it.id }
        val interactions = document.clicks.distinct().mapNotNull { id ->
            scene.elements.lastOrNull { it is SceneShape && it.id == id && id in nodeIds }?.let { NodeInteraction(id, (it as SceneShape).bounds) }
        }
        return ParseResult.Success(scene.copy(interactions = interactions))
    }
}

/** An edge or message along [points]. */
private fun edgeShape(id: String, points: List<ScenePoint>, color: SceneColor, width: Float, pattern: SceneStrokePattern, endArrow: SceneArrowHead, order: Int): GroupShape =
    GroupShape(
        id,
        points.mapIndexed { index, point -> if (index == 0) PathCommand.MoveCommand(point) else PathCommand.LineCommand(point) },
        color, width, pattern, endArrow, order,
    )

/** A node box of [kind]: polygons carry their outline as a path from the box's top-left corner. */
private fun nodeShape(id: String, kind: SceneShapeKind, box: Bounds, fill: SceneColor, stroke: SceneColor, order: Int): SceneShape {
    val w = box.width
    val h = box.height
    val outline = when (kind) {
        SceneShapeKind.Diamond -> listOf(ScenePoint(w / 2f, 0f), ScenePoint(w, h / 2f), ScenePoint(w / 2f, h), ScenePoint(0f, h / 2f))
        SceneShapeKind.Hexagon -> listOf(ScenePoint(h / 4f, 0f), ScenePoint(w - h / 4f, 0f), ScenePoint(w, h / 2f), ScenePoint(w - h / 4f, h), ScenePoint(h / 4f, h), ScenePoint(0f, h / 2f))
        else -> null
    }
    val radius = when (kind) {
        SceneShapeKind.RoundedRectangle -> 5f
        SceneShapeKind.Stadium -> h / 2f
        else -> 0f
    }
    // A stadium is a rectangle rounded by half its height.
    val drawnKind = if (kind == SceneShapeKind.Stadium) SceneShapeKind.RoundedRectangle else kind
    return SceneShape(id, drawnKind, box, fill, stroke, 1f, order, cornerRadius = radius, path = outline?.let { SceneGeometry(listOf(ScenePath(it))) })
}

/** A scene of [elements] moved so the top-left corner of what they draw is the origin. */
private fun DiagnosticReporter.sceneAtOrigin(diagramType: String, elements: List<SceneElement>): MermaidScene {
    val extent = elements.map { element ->
        when (element) {
            is SceneShape -> element.bounds
            is DiagramElement -> element.bounds
            is GroupShape -> Bounds(element.points.minOf { it.x }, element.points.minOf { it.y }, element.points.maxOf { it.x }, element.points.maxOf { it.y })
            is AssetError2 -> element.bounds
        }
    }
    val left = extent.minOfOrNull { it.left } ?: 0f
    val top = extent.minOfOrNull { it.top } ?: 0f
    val shifted = elements.map { element ->
        when (element) {
            is SceneShape -> element.copy(bounds = element.bounds.translate(-left, -top))
            is DiagramElement -> element.copy(bounds = element.bounds.translate(-left, -top))
            is GroupShape -> element.copy(commands = element.commands.map { it.translate(-left, -top) })
            is AssetError2 -> element.copy(bounds = element.bounds.translate(-left, -top))
        }
    }
    val width = (extent.maxOfOrNull { it.right } ?: 0f) - left
    val height = (extent.maxOfOrNull { it.bottom } ?: 0f) - top
    return MermaidScene(diagramType, width, height, config.padding, shifted, diagnostics = diagnostics)
}

/**
 * Lays a mindmap out with [MindmapTidyTreeLayout]: the root in the middle, its children taking
 * turns on the left and right, each side a tidy tree growing outward; edges bend out of each node
 * sideways.
 */
internal object MindmapSceneLayout {
    fun layout(document: MindmapDocument, reporter: DiagnosticReporter): ParseResult<MermaidScene, ParseError> {
        val kinds = document.nodes.associate { node ->
            node.id to when (node.type) {
                MindmapNodeType.Rect -> SceneShapeKind.Rectangle
                // Clouds and bangs are drawn as circles, which is how the layout anchors their edges.
                MindmapNodeType.Circle, MindmapNodeType.Cloud, MindmapNodeType.Bang -> SceneShapeKind.Circle
                MindmapNodeType.Hexagon -> SceneShapeKind.Hexagon
                else -> SceneShapeKind.RoundedRectangle
            }
        }
        val sizes = document.nodes.associate { node -> node.id to reporter.nodeSize(node.label, kinds.getValue(node.id)) }
        val layout = when (val result = MindmapTidyTreeLayout.layout(document, sizes)) {
            is ParseResult.Failure -> return result
            is ParseResult.Success -> result.value
        }
        val elements = mutableListOf<SceneElement>()
        var order = 0
        for (edge in document.edges) {
            val points = layout.edges[edge.id] ?: continue
            elements += edgeShape(edge.id, points, reporter.theme.lineColor, 2f, SceneStrokePattern.Solid, SceneArrowHead.None, order++)
        }
        for (node in document.nodes) {
            val center = layout.nodes[node.id] ?: continue
            val (width, height) = sizes.getValue(node.id)
            val box = Bounds(center.x - width / 2f, center.y - height / 2f, center.x + width / 2f, center.y + height / 2f)
            elements += nodeShape("${node.id}", kinds.getValue(node.id), box, reporter.theme.nodeFill, reporter.theme.nodeStroke, order++)
            elements += reporter.labelAt(node.label, center.x, center.y, order++)
        }
        return ParseResult.Success(reporter.sceneAtOrigin("mindmap", elements))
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
            messagePaths += edgeShape("message$index", points, theme.lineColor, 2f, message.pattern, message.endArrow, 0)
            if (message.text.isNotEmpty()) {
                val centerX = if (message.from == message.to) fromX + SelfLoopWidth else (fromX + toX) / 2f
                messagePaths += reporter.labelAt(message.text, centerX, y - textHeight / 2f - 4f, 0)
            }
            y += if (message.from == message.to) MessageGap * 1.5f else MessageGap
        }
        val lifelineEnd = y
        for (participant in document.participants) {
            val box = boxes.getValue(participant.id)
            elements += edgeShape("lifeline-${participant.id}", listOf(ScenePoint(box.centerX, box.bottom), ScenePoint(box.centerX, lifelineEnd)), theme.nodeStroke, 1f, SceneStrokePattern.Solid, SceneArrowHead.None, order++)
        }
        for (participant in document.participants) {
            val box = boxes.getValue(participant.id)
            val kind = if (participant.isActor) SceneShapeKind.Actor else SceneShapeKind.Rectangle
            elements += nodeShape(participant.id, kind, box, theme.nodeFill, theme.nodeStroke, order++)
            elements += reporter.labelAt(participant.label, box.centerX, box.centerY, order++)
        }
        // Messages draw over the lifelines, in source order.
        for (element in messagePaths) {
            elements += when (element) {
                is GroupShape -> element.copy(order = order++)
                is DiagramElement -> element.copy(order = order++)
                is SceneShape -> element.copy(order = order++)
                is AssetError2 -> element.copy(order = order++)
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

    fun layout(model: DiagramModel, reporter: DiagnosticReporter): ParseResult<MermaidScene, ParseError> {
        val nodes = model.actors.values.map { FlowNode(it.id, it.label.text, SceneShapeKind.Actor) } +
            model.usecases.values.map { FlowNode(it.id, it.label.text, if (it.shape == UsecaseShape.Rectangle) SceneShapeKind.Rectangle else SceneShapeKind.Ellipse) }
        val edges = model.edges.mapIndexed { index, edge ->
            // Reversed arrows point at the source, so the line is drawn from the target.
            val reversed = edge.arrowType in setOf(UsecaseArrowType.BackArrow, UsecaseArrowType.CircleArrowReversed, UsecaseArrowType.CrossArrowReversed)
            val head = when (edge.arrowType) {
                UsecaseArrowType.SolidArrow, UsecaseArrowType.BackArrow -> SceneArrowHead.Arrow
                UsecaseArrowType.LineSolid -> SceneArrowHead.None
                UsecaseArrowType.CircleArrow, UsecaseArrowType.CircleArrowReversed -> SceneArrowHead.Circle
                UsecaseArrowType.CrossArrow, UsecaseArrowType.CrossArrowReversed -> SceneArrowHead.Cross
            }
            val text = when (edge.type) {
                UsecaseRelationshipType.Include -> "«include»"
                UsecaseRelationshipType.Extend -> "«extend»"
                else -> edge.label?.text
            }
            val pattern = if (edge.type == UsecaseRelationshipType.Include || edge.type == UsecaseRelationshipType.Extend) SceneStrokePattern.Dashed else SceneStrokePattern.Solid
            val from = if (reversed) edge.target else edge.source
            val to = if (reversed) edge.source else edge.target
            FlowEdge(from, to, text, pattern, head, "L_${from}_${to}_$index")
        }
        val direction = FlowDirection.valueOf(model.direction.name)
        val flow = when (val result = FlowchartSceneLayout.layout(FlowchartDocument(direction, nodes, edges), reporter)) {
            is ParseResult.Failure -> return result
            is ParseResult.Success -> result.value
        }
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
            boundaryElements += nodeShape(boundary.id, kind, box, SceneColor(0x00000000L), reporter.theme.nodeStroke, order++)
            boundaryElements += reporter.labelAt(boundary.label.text, box.centerX, box.top + BoundaryMargin / 2f, order++)
        }
        // Boxes reach the margin beyond the nodes, so the padding grows by it.
        val padding = if (boundaryElements.isEmpty()) flow.padding else flow.padding + BoundaryMargin
        return ParseResult.Success(flow.copy(diagramType = "usecase", padding = padding, elements = boundaryElements + flow.elements))
    }
}
