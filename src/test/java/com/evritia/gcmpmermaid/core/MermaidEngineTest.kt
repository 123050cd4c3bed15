package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.flowchart.FlowDirection
import com.evritia.gcmpmermaid.core.flowchart.Subgraph
import com.evritia.gcmpmermaid.core.mindmap.upstream.mermaid.MindmapNodeType
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseRelationshipType
import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseShape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MermaidEngineTest {
    private val engine = MermaidEngine()

    // Every character is half the font size wide; a line is 1.2 font sizes high.
    private val measurer = TextMeasurer { request -> TextMetrics(request.text.length * request.fontSize / 2f, request.fontSize * 1.2f) }

    private fun reporter() = DiagnosticReporter(measurer, MermaidTheme.Default, MermaidConfig2(), emptyMap(), null)

    private fun scene(source: String): MermaidScene {
        val result = engine.layout(source, reporter())
        assertTrue("expected a scene, got $result", result is ParseResult.Success)
        return (result as ParseResult.Success).value
    }

    private fun MermaidScene.shape(id: String) = elements.filterIsInstance<SceneShape>().single { it.id == id }

    @Test
    fun flowchartParsesNodesAndEdgesAndLaysRanksTopToBottom() {
        val source = """
            flowchart TD
              A[Start] --> B{Check}
              B -->|yes| C(Done)
              B -- no --> A
        """.trimIndent()

        val document = (engine.parse(source) as ParseResult.Success).value as FlowchartDocument
        assertEquals(FlowDirection.TopToBottom, document.direction)
        assertEquals(
            listOf(
                FlowNode("A", "Start", SceneShapeKind.Rectangle),
                FlowNode("B", "Check", SceneShapeKind.Diamond),
                FlowNode("C", "Done", SceneShapeKind.RoundedRectangle),
            ),
            document.nodes,
        )
        assertEquals(listOf(null, "yes", "no"), document.edges.map { it.label })
        assertEquals(listOf("A" to "B", "B" to "C", "B" to "A"), document.edges.map { it.from to it.to })

        val scene = scene(source)
        val a = scene.shape("A").bounds
        val b = scene.shape("B").bounds
        val c = scene.shape("C").bounds
        // The edge back to A closes a cycle, so A stays on the first rank.
        assertTrue(a.bottom < b.top && b.bottom < c.top)
        // "Start": 5 characters of 8 px plus 15 px padding on each side; 19.2 px high plus 2 x 10.
        assertEquals(70f, a.width, 0.01f)
        assertEquals(39.2f, a.height, 0.01f)
        // The diamond grows by half so its label fits inside.
        assertEquals(105f, b.width, 0.01f)
        assertEquals(a.centerX, c.centerX, 0.01f)
        val firstEdge = scene.elements.filterIsInstance<GroupShape>().first()
        // The edge leaves A through its bottom side and ends on the diamond's upper outline.
        assertEquals(a.bottom, firstEdge.points.first().y, 0.01f)
        assertTrue(firstEdge.points.first().x in a.left..a.right)
        assertTrue(firstEdge.points.last().y in b.top..b.centerY)
        assertEquals(c.bottom - a.top, scene.height, 0.01f)
        assertTrue(scene.elements.filterIsInstance<DiagramElement>().any { it.text == "yes" })
    }

    @Test
    fun flowchartRoutesLongEdgesAroundNodesAndSelfLoopsBackToTheirNode() {
        val scene = scene("flowchart TD\n  A --> B\n  A --> C\n  B --> D\n  C --> D\n  A --> D\n  D --> D\n")
        val a = scene.shape("A").bounds
        val b = scene.shape("B").bounds
        val c = scene.shape("C").bounds
        val d = scene.shape("D").bounds
        // B and C share the rank between A and D.
        assertEquals(b.centerY, c.centerY, 0.01f)
        assertTrue(a.bottom < b.top && b.bottom < d.top)
        val paths = scene.elements.filterIsInstance<GroupShape>()
        // A --> D spans two ranks: it bends through a point beside B and C, not through them.
        val long = paths[4]
        assertTrue(long.points.size > 3)
        val middle = long.points[long.points.size / 2]
        assertTrue(listOf(b, c).none { middle.x in it.left..it.right && middle.y in it.top..it.bottom })
        assertEquals(a.right, long.points.first().x, 0.01f)
        // The self loop leaves D and comes back to it.
        val loop = paths[5]
        listOf(loop.points.first(), loop.points.last()).forEach { point ->
            assertTrue(point.x in d.left..d.right && point.y in d.top..d.bottom)
        }
        assertTrue(loop.points.any { it.y > d.bottom || it.x > d.right })
    }

    @Test
    fun twoSelfLoopsOnOneNodeAreBothDrawn() {
        val scene = scene("flowchart TD\n  A --> B\n  B --> B\n  B --> B\n")
        val b = scene.shape("B").bounds
        val paths = scene.elements.filterIsInstance<GroupShape>()
        assertEquals(listOf("edge0", "edge1", "edge2"), paths.map { it.id })
        paths.drop(1).forEach { loop ->
            listOf(loop.points.first(), loop.points.last()).forEach { point ->
                assertTrue(point.x in b.left..b.right && point.y in b.top..b.bottom)
            }
        }
    }

    @Test
    fun flowchartSubgraphsAreDrawnAroundTheirNodesAndKeepTheirOwnDirection() {
        val source = "flowchart TB\n  c1 --> a2\n  subgraph one\n    a1 --> a2\n  end\n  subgraph two [Second]\n    direction LR\n    b1 --> b2\n  end\n  one --> two\n"
        val document = (engine.parse(source) as ParseResult.Success).value as FlowchartDocument
        assertEquals(
            listOf(Subgraph("one", "one", listOf("a1", "a2")), Subgraph("two", "Second", listOf("b1", "b2"), null, FlowDirection.LeftToRight)),
            document.subgraphs,
        )
        // An edge to a subgraph does not make it a node.
        assertEquals(listOf("c1", "a2", "a1", "b1", "b2"), document.nodes.map { it.id })

        val scene = scene(source)
        fun Bounds.contains(inner: Bounds) = left < inner.left && right > inner.right && top < inner.top && bottom > inner.bottom
        val one = scene.shape("one").bounds
        val two = scene.shape("two").bounds
        assertTrue(one.contains(scene.shape("a1").bounds) && one.contains(scene.shape("a2").bounds))
        assertTrue(!one.contains(scene.shape("c1").bounds))
        assertTrue(two.contains(scene.shape("b1").bounds) && two.contains(scene.shape("b2").bounds))
        assertTrue(one.bottom < two.top)
        // "two" has no edge crossing its border, so it is laid out on its own, left to right.
        val b1 = scene.shape("b1").bounds
        val b2 = scene.shape("b2").bounds
        assertEquals(b1.centerY, b2.centerY, 0.01f)
        assertTrue(b1.right < b2.left)
        // The edge between the subgraphs runs from one box's border to the other's.
        val between = scene.elements.filterIsInstance<GroupShape>().last()
        assertEquals(one.bottom, between.points.first().y, 0.01f)
        assertEquals(two.top, between.points.last().y, 0.01f)
        val title = scene.elements.filterIsInstance<DiagramElement>().single { it.text == "Second" }
        assertTrue(two.contains(title.bounds) && title.bounds.bottom < b1.top)
    }

    @Test
    fun clickStatementsMakeOnlyKnownNodesClickableAtTheirBoxes() {
        val scene = scene("flowchart TD\n  A --> B\n  click B callback \"Tip\"\n  click Missing cb\n  click B other\n")
        assertEquals(listOf(NodeInteraction("B", scene.shape("B").bounds)), scene.interactions)
        assertEquals(listOf("A", "B"), scene.elements.filterIsInstance<SceneShape>().map { it.id })
    }

    @Test
    fun leftToRightFlowchartLaysRanksAlongX() {
        val scene = scene("graph LR\n  A --> B\n  A --> C\n")
        val a = scene.shape("A").bounds
        val b = scene.shape("B").bounds
        val c = scene.shape("C").bounds
        assertTrue(a.right < b.left)
        // B and C share the second rank, one below the other in order of mention.
        assertEquals(b.centerX, c.centerX, 0.01f)
        assertTrue(b.bottom < c.top)
        assertEquals(b.right - a.left, scene.width, 0.01f)
    }

    @Test
    fun sequenceParsesParticipantsAndMessagesInSourceOrder() {
        val source = """
            sequenceDiagram
              participant A as Alice
              actor B as Bob
              A->>B: Hello
              B-->>A: Hi
              activate A
              A->>C: Ping
        """.trimIndent()

        val document = (engine.parse(source) as ParseResult.Success).value as SequenceDocument
        assertEquals(
            listOf(
                SequenceParticipantDecl("A", "Alice", false),
                SequenceParticipantDecl("B", "Bob", true),
                SequenceParticipantDecl("C", "C", false),
            ),
            document.participants,
        )
        assertEquals(listOf("Hello", "Hi", "Ping"), document.messages.map { it.text })
        assertEquals(SceneStrokePattern.Dashed, document.messages[1].pattern)
        assertEquals(SceneArrowHead.Arrow, document.messages[1].endArrow)

        val scene = scene(source)
        val boxes = listOf("A", "B", "C").map { scene.shape(it).bounds }
        assertTrue(boxes[0].right < boxes[1].left && boxes[1].right < boxes[2].left)
        assertEquals(SceneShapeKind.Actor, scene.shape("B").kind)
        val messages = scene.elements.filterIsInstance<GroupShape>().filter { it.id.startsWith("message") }
        assertEquals(3, messages.size)
        // Each message runs level from its sender's lifeline to its receiver's, one row lower than the last.
        val ys = messages.map { it.points.first().y }
        assertTrue(ys[0] < ys[1] && ys[1] < ys[2])
        assertEquals(listOf(boxes[0].centerX, boxes[1].centerX), messages[0].points.map { it.x })
        assertEquals(listOf(boxes[1].centerX, boxes[0].centerX), messages[1].points.map { it.x })
        val lifeline = scene.elements.filterIsInstance<GroupShape>().single { it.id == "lifeline-A" }
        assertTrue(lifeline.points.last().y > ys[2])
        assertEquals(boxes[2].right, scene.width, 0.01f)
    }

    @Test
    fun mindmapGrowsItsBranchesOutToBothSidesOfTheRoot() {
        val source = "mindmap\n  root((Topic))\n    Origins\n      History\n      ::icon(fa fa-book)\n      Spread\n    Research[Research]\n      Effects\n    Tools{{Tools}}\n"
        val document = ((engine.parse(source) as ParseResult.Success).value as MindmapDiagram).document
        assertEquals(listOf("Topic", "Origins", "History", "Spread", "Research", "Effects", "Tools"), document.nodes.map { it.label })
        assertEquals(
            listOf(MindmapNodeType.Circle, MindmapNodeType.Default, MindmapNodeType.Default, MindmapNodeType.Default, MindmapNodeType.Rect, MindmapNodeType.Default, MindmapNodeType.Hexagon),
            document.nodes.map { it.type },
        )
        assertEquals(listOf(0 to 1, 1 to 2, 1 to 3, 0 to 4, 4 to 5, 0 to 6), document.edges.map { it.sourceId to it.targetId })

        val scene = scene(source)
        val box = (0..6).associateWith { scene.shape("$it").bounds }
        // The root's children take turns: Origins and Tools to the left, Research to the right,
        // each child further out than its parent.
        assertTrue(box.getValue(1).right < box.getValue(0).left && box.getValue(6).right < box.getValue(0).left)
        assertTrue(box.getValue(4).left > box.getValue(0).right && box.getValue(5).left > box.getValue(4).right)
        assertTrue(box.getValue(2).right < box.getValue(1).left && box.getValue(3).right < box.getValue(1).left)
        val boxes = box.values.toList()
        for (i in boxes.indices) for (j in i + 1 until boxes.size) {
            val (a, b) = boxes[i] to boxes[j]
            assertTrue("$a overlaps $b", a.right <= b.left || b.right <= a.left || a.bottom <= b.top || b.bottom <= a.top)
        }
        // An edge runs from its parent's side to its child's.
        val toResearch = scene.elements.filterIsInstance<GroupShape>().single { it.id == "edge-0-4" }
        assertEquals(box.getValue(0).right, toResearch.points.first().x, 0.01f)
        assertEquals(box.getValue(4).left, toResearch.points.last().x, 0.01f)
        assertEquals(SceneShapeKind.Circle, scene.shape("0").kind)

        val twoRoots = engine.layout("mindmap\n  A\n    B\n  C\n", reporter()) as ParseResult.Failure
        assertEquals(SourceLocation(4, 3), twoRoots.error.location)
    }

    @Test
    fun malformedSourcesFailWithTheirLineAndColumn() {
        val unclosed = engine.layout("flowchart TD\n  A[Start --> B\n", reporter())
        assertEquals(ParseResult.Failure(ParseError.SyntaxError(2, 4, "Unclosed '[' in node 'A'")), unclosed)

        val unclosedSubgraph = engine.layout("flowchart TD\n  subgraph one\n  A --> B\n", reporter())
        assertEquals(ParseResult.Failure(ParseError.SyntaxError(2, 3, "Unclosed subgraph 'one'")), unclosedSubgraph)
        val strayEnd = engine.layout("flowchart TD\n  A --> B\n  end\n", reporter()) as ParseResult.Failure
        assertEquals(SourceLocation(3, 3), strayEnd.error.location)

        val unknown = engine.layout("%% comment\nnotADiagram\n", reporter()) as ParseResult.Failure
        assertEquals(SourceLocation(2, 1), unknown.error.location)

        val noText = engine.layout("sequenceDiagram\n  A->>B\n", reporter()) as ParseResult.Failure
        assertEquals(SourceLocation(2, 8), noText.error.location)
    }

    @Test
    fun anExceptionInTheMeasurerBecomesAnUnexpectedError() {
        val failing = DiagnosticReporter({ throw IllegalStateException("no font") }, MermaidTheme.Default, MermaidConfig2(), emptyMap(), null)
        val result = engine.layout("flowchart LR\n  A --> B\n", failing) as ParseResult.Failure
        assertEquals("no font", result.error.message)
        assertTrue(result.error is ParseError.Unexpected)
    }

    @Test
    fun usecaseBuildsItsModelAndDrawsBoundariesAroundTheirChildren() {
        val source = """
            usecase
              direction LR
              actor Customer as "Shop customer"
              boundary Shop as "Online shop" {
                Browse(Browse products)
                Pay[Pay]
              }
              Customer --> Browse
              Customer --> Pay
              Pay --> Card : <<include>>
        """.trimIndent()

        val model = ((engine.parse(source) as ParseResult.Success).value as UsecaseDocument).model
        assertEquals("Shop customer", model.actors.getValue("Customer").label.text)
        // Use cases come in order of first mention; Card is made from the relationship's endpoint.
        assertEquals(listOf("Browse", "Pay", "Card"), model.usecases.keys.toList())
        assertEquals(UsecaseShape.Rectangle, model.usecases.getValue("Pay").shape)
        assertEquals(UsecaseShape.Ellipse, model.usecases.getValue("Card").shape)
        assertEquals(listOf("Browse", "Pay"), model.boundaries.getValue("Shop").children)
        assertEquals(
            listOf(UsecaseRelationshipType.Association, UsecaseRelationshipType.Association, UsecaseRelationshipType.Include),
            model.edges.map { it.type },
        )
        assertEquals(listOf("edge-0", "edge-1", "edge-2"), model.edges.map { it.id })

        val scene = scene(source)
        val customer = scene.shape("Customer").bounds
        val browse = scene.shape("Browse").bounds
        val card = scene.shape("Card").bounds
        assertEquals(SceneShapeKind.Actor, scene.shape("Customer").kind)
        assertTrue(customer.right < browse.left && browse.right < card.left)
        val shop = scene.shape("Shop").bounds
        val pay = scene.shape("Pay").bounds
        assertTrue(shop.left < browse.left && shop.right > pay.right && shop.top < browse.top && shop.bottom > pay.bottom)
        assertTrue(shop.left > customer.right)
        // The boundary is drawn first, under its children.
        assertTrue(scene.shape("Shop").order < scene.shape("Browse").order)
    }

    @Test
    fun usecaseRulesRejectWrongEndpointsAndConflictingDeclarations() {
        val include = engine.layout("usecase\n  actor User\n  User --> Login : <<include>>\n", reporter()) as ParseResult.Failure
        assertEquals(ParseError.SyntaxError(3, 3, "include relationship requires use-case endpoints"), include.error)

        val conflict = engine.layout("usecase\n  actor A\n  usecase A\n", reporter()) as ParseResult.Failure
        assertEquals(
            ParseError.SyntaxError(3, 3, "ID 'A' is declared as both actor and usecase; previous declaration at line 2, column 3"),
            conflict.error,
        )

        val unclosed = engine.layout("usecase\n  boundary Shop {\n  Pay[Pay]\n", reporter()) as ParseResult.Failure
        assertEquals(SourceLocation(2, 3), unclosed.error.location)
    }
}
