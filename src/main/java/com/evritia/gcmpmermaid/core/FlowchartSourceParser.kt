package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.flowchart.FlowDirection
import com.evritia.gcmpmermaid.core.flowchart.Subgraph

/**
 * Parses flowchart statements: node chains such as `A[Start] -->|yes| B{Check} --- C((End))`,
 * one statement per line or separated by `;`, and `subgraph` ... `end` blocks (with an optional
 * `direction`) around them.
 */
internal object FlowchartSourceParser {
    private class Failure(val column: Int, message: String) : Exception(message)

    /** Node shapes by opening token, longest first so `((` wins over `(`. */
    private val shapes = listOf(
        Triple("([", "])", SceneShapeKind.Stadium),
        Triple("((", "))", SceneShapeKind.Circle),
        Triple("{{", "}}", SceneShapeKind.Hexagon),
        Triple("[", "]", SceneShapeKind.Rectangle),
        Triple("(", ")", SceneShapeKind.RoundedRectangle),
        Triple("{", "}", SceneShapeKind.Diamond),
    )

    private val edgeTokens = listOf(
        Triple("-.->", SceneStrokePattern.Dotted, SceneArrowHead.Arrow),
        Triple("-.-", SceneStrokePattern.Dotted, SceneArrowHead.None),
        Triple("-->", SceneStrokePattern.Solid, SceneArrowHead.Arrow),
        Triple("---", SceneStrokePattern.Solid, SceneArrowHead.None),
        Triple("==>", SceneStrokePattern.Solid, SceneArrowHead.Arrow),
        Triple("--x", SceneStrokePattern.Solid, SceneArrowHead.Cross),
        Triple("--o", SceneStrokePattern.Solid, SceneArrowHead.Circle),
    )

    // `A -- text --> B`: the text between `--` and the arrow is the edge label.
    private val textEdge = Regex("^--\\s*([^->|]+?)\\s*-->")
    private val idPattern = Regex("^[\\p{L}\\p{N}_]+")
    // `subgraph id`, `subgraph id [Title]` or `subgraph "Title"`.
    private val subgraphPattern = Regex("^subgraph\\s+(\"[^\"]*\"|[^\\s\\[]+)\\s*(?:\\[(.*)])?$")
    private val directionPattern = Regex("^direction\\s+(TB|TD|BT|LR|RL)$")
    // `click id callback`, `click id "url"`, `click id call fn()`: the node becomes clickable.
    private val clickPattern = Regex("^click\\s+([\\p{L}\\p{N}_]+)(\\s.*)?$")

    fun parse(headerRest: String, lines: List<String>, headerIndex: Int): ParseResult<MermaidDocument, ParseError> {
        val token = headerRest.trim().removeSuffix(";").trim()
        val direction = directionOf(token) ?: return ParseResult.Failure(
            ParseError.SyntaxError(headerIndex + 1, lines[headerIndex].indexOf(token) + 1, "Unknown flowchart direction '$token'"),
        )
        val nodes = LinkedHashMap<String, FlowNode>()
        val edges = mutableListOf<FlowEdge>()
        val subgraphs = mutableListOf<Subgraph>()
        val open = ArrayDeque<OpenSubgraph>()
        // A node belongs to the innermost subgraph that mentions it and closes first.
        val claimed = HashSet<String>()
        val clicks = mutableListOf<String>()
        for (index in headerIndex + 1 until lines.size) {
            val line = stripMermaidComment(lines[index])
            var statementStart = 0
            for (statement in line.split(';')) {
                try {
                    val trimmed = statement.trim()
                    val header = subgraphPattern.find(trimmed)
                    val innerDirection = directionPattern.find(trimmed)
                    val click = clickPattern.find(trimmed)
                    when {
                        click != null -> clicks += click.groupValues[1]
                        header != null -> {
                            val id = Unquoter.unquote(header.groupValues[1])
                            val title = header.groups[2]?.value?.let { Unquoter.unquote(it.trim()) } ?: id
                            open.addLast(OpenSubgraph(id, title, index, statementStart + statement.indexOf(trimmed)))
                        }
                        trimmed == "end" -> {
                            val closing = open.removeLastOrNull() ?: throw Failure(statement.indexOf(trimmed), "'end' closes no subgraph")
                            val children = closing.members.filter { it !in claimed && it != closing.id }
                            claimed += children
                            open.lastOrNull()?.members?.add(closing.id)
                            subgraphs += Subgraph(closing.id, closing.title, children, open.lastOrNull()?.id, closing.direction)
                        }
                        innerDirection != null && open.isNotEmpty() -> open.last().direction = directionOf(innerDirection.groupValues[1])
                        else -> parseStatement(statement, nodes, edges, open.lastOrNull()?.members)
                    }
                } catch (failure: Failure) {
                    return ParseResult.Failure(ParseError.SyntaxError(index + 1, statementStart + failure.column + 1, failure.message.orEmpty()))
                }
                statementStart += statement.length + 1
            }
        }
        open.lastOrNull()?.let { unclosed ->
            return ParseResult.Failure(ParseError.SyntaxError(unclosed.line + 1, unclosed.column + 1, "Unclosed subgraph '${unclosed.id}'"))
        }
        // An edge may end on a subgraph; the subgraph is not a node of its own.
        subgraphs.forEach { nodes.remove(it.id) }
        return ParseResult.Success(FlowchartDocument(direction, nodes.values.toList(), edges, subgraphs, clicks))
    }

    private class OpenSubgraph(val id: String, val title: String, val line: Int, val column: Int) {
        val members = LinkedHashSet<String>()
        var direction: FlowDirection? = null
    }

    private fun directionOf(token: String): FlowDirection? = when (token) {
        "", "TD", "TB" -> FlowDirection.TopToBottom
        "BT" -> FlowDirection.BottomToTop
        "LR" -> FlowDirection.LeftToRight
        "RL" -> FlowDirection.RightToLeft
        else -> null
    }

    private fun parseStatement(statement: String, nodes: MutableMap<String, FlowNode>, edges: MutableList<FlowEdge>, mentions: MutableSet<String>?) {
        var pos = skipSpaces(statement, 0)
        if (pos >= statement.length) return
        var previous = parseNode(statement, pos, nodes, mentions).let { (id, next) -> pos = next; id }
        while (true) {
            pos = skipSpaces(statement, pos)
            if (pos >= statement.length) return
            val rest = statement.substring(pos)
            var label: String? = null
            val token = edgeTokens.firstOrNull { rest.startsWith(it.first) }
            val (pattern, arrow) = if (token != null) {
                pos += token.first.length
                // An arrow may carry its label as `-->|text|`.
                if (statement.startsWith("|", pos)) {
                    val close = statement.indexOf('|', pos + 1)
                    if (close < 0) throw Failure(pos, "Unclosed edge label '|'")
                    label = statement.substring(pos + 1, close).trim()
                    pos = close + 1
                }
                token.second to token.third
            } else {
                val match = textEdge.find(rest) ?: throw Failure(pos, "Expected an edge such as '-->' after '$previous'")
                label = match.groupValues[1]
                pos += match.value.length
                SceneStrokePattern.Solid to SceneArrowHead.Arrow
            }
            pos = skipSpaces(statement, pos)
            if (pos >= statement.length) throw Failure(pos, "Expected a node after the edge")
            val (target, next) = parseNode(statement, pos, nodes, mentions)
            edges += FlowEdge(previous, target, label?.let(Unquoter::unquote), pattern, arrow, "L_${previous}_${target}_${edges.size}")
            previous = target
            pos = next
        }
    }

    /** Reads `id` with an optional shape; a node seen again keeps its first label unless this one names a shape. */
    private fun parseNode(statement: String, start: Int, nodes: MutableMap<String, FlowNode>, mentions: MutableSet<String>?): Pair<String, Int> {
        val id = idPattern.find(statement.substring(start))?.value ?: throw Failure(start, "Expected a node id")
        mentions?.add(id)
        var pos = start + id.length
        val shape = shapes.firstOrNull { statement.startsWith(it.first, pos) }
        if (shape == null) {
            nodes.getOrPut(id) { FlowNode(id, id, SceneShapeKind.Rectangle) }
            return id to pos
        }
        val textStart = pos + shape.first.length
        val close = statement.indexOf(shape.second, textStart)
        if (close < 0) throw Failure(pos, "Unclosed '${shape.first}' in node '$id'")
        nodes[id] = FlowNode(id, Unquoter.unquote(statement.substring(textStart, close).trim()), shape.third)
        pos = close + shape.second.length
        return id to pos
    }

    private fun skipSpaces(text: String, from: Int): Int {
        var pos = from
        while (pos < text.length && text[pos].isWhitespace()) pos++
        return pos
    }
}
