package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.mindmap.upstream.mermaid.MindmapNodeType
import mindmapmodel.MindmapDocument
import mindmapmodel.MindmapEdge
import mindmapmodel.MindmapNode

/**
 * Parses mindmap statements: one node a line, its parent the nearest line above indented less;
 * brackets give the shape (`id[text]`, `id(text)`, `id((text))`, `id)text(`, `id))text((`,
 * `id{{text}}`), bare text a default node. `::icon(...)` and `:::class` lines only decorate.
 */
internal object MindmapSourceParser {
    // Longest openers first, so `((` is not read as `(`.
    private val shapes = listOf(
        Triple("((", "))", MindmapNodeType.Circle),
        Triple("))", "((", MindmapNodeType.Bang),
        Triple("{{", "}}", MindmapNodeType.Hexagon),
        Triple("(", ")", MindmapNodeType.RoundedRect),
        Triple(")", "(", MindmapNodeType.Cloud),
        Triple("[", "]", MindmapNodeType.Rect),
    )

    fun parse(lines: List<String>, headerIndex: Int): ParseResult<MermaidDocument, ParseError> {
        val nodes = mutableListOf<MindmapNode>()
        val edges = mutableListOf<MindmapEdge>()
        // Indentation and id of each node on the path from the root to the last node.
        val path = ArrayDeque<Pair<Int, Int>>()
        for ((index, statement, column) in statementLines(lines, headerIndex)) {
            if (statement.startsWith("::icon(") || statement.startsWith(":::")) continue
            val indent = column - 1
            while (path.isNotEmpty() && path.last().first >= indent) path.removeLast()
            val parent = path.lastOrNull()?.second
            if (parent == null && nodes.isNotEmpty()) {
                return ParseResult.Failure(ParseError.SyntaxError(index + 1, column, "There can be only one root; '$statement' has no parent"))
            }
            val id = nodes.size
            nodes += node(id, statement)
            if (parent != null) edges += MindmapEdge("edge-$parent-$id", parent, id)
            path.addLast(indent to id)
        }
        return ParseResult.Success(MindmapDiagram(MindmapDocument(nodes, edges)))
    }

    private fun node(id: Int, statement: String): MindmapNode {
        for ((open, close, type) in shapes) {
            val start = statement.indexOf(open)
            if (start < 0 || !statement.endsWith(close) || statement.length < start + open.length + close.length) continue
            // The text before the brackets is the node's id, which has no brackets or spaces.
            if (statement.substring(0, start).any { it.isWhitespace() || it in "()[]{}" }) continue
            return MindmapNode(id, label(statement.substring(start + open.length, statement.length - close.length)), type)
        }
        return MindmapNode(id, label(statement), MindmapNodeType.Default)
    }

    /** Text without surrounding quotes or markdown backticks. */
    private fun label(text: String): String = Unquoter.unquote(text.trim()).removeSurrounding("`")
}
