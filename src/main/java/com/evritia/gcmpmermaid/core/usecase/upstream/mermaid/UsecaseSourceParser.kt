package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.statementLines

/**
 * Reads use case statements into a [UsecaseModelBuilder] and returns the model it checks and
 * builds. Statements: `direction LR`, `title ...`, `accTitle: ...`, `accDescr: ...`,
 * `actor ID [as Label]`, `usecase ID [as Label]`, `ID(Label)` (ellipse) or `ID[Label]`
 * (rectangle), `boundary ID [as Title] {` ... `}`, and relationships `A --> B [: label]` with the
 * arrows `-->`, `<--`, `--`, `--o`, `--x`, `o--`, `x--` (more dashes ask for a longer edge); the
 * label `<<include>>` or `<<extend>>` makes the relationship of that kind.
 */
internal object UsecaseSourceParser {
    private const val Node = "([\\p{L}\\p{N}_]+)(?:\\(([^)]*)\\)|\\[([^\\]]*)\\])?"
    private val nodePattern = Regex("^$Node$")
    private val edgePattern = Regex("^$Node\\s*(<?[ox]?-{2,}[>ox]?)\\s*$Node\\s*(?::\\s*(.*))?$")
    private val declarationPattern = Regex("^(actor|usecase)\\s+([\\p{L}\\p{N}_]+)(?:\\s+as\\s+(.+))?$")
    private val boundaryPattern = Regex("^boundary\\s+([\\p{L}\\p{N}_]+)(?:\\s+as\\s+(.+?))?\\s*\\{$")

    private class Boundary(val id: String, val location: SourceLocation)

    fun parse(lines: List<String>, headerIndex: Int): ParseResult<DiagramModel, ParseError> {
        val lineStarts = lines.runningFold(0) { offset, line -> offset + line.length + 1 }
        val title = statementLines(lines, headerIndex).map { it.second }
            .firstOrNull { it.startsWith("title ") }?.removePrefix("title ")?.trim().orEmpty()
        val builder = UsecaseModelBuilder(title)
        val open = ArrayDeque<Boundary>()
        for ((index, statement, column) in statementLines(lines, headerIndex)) {
            val location = SourceLocation(lineStarts[index] + column - 1, index + 1, column)
            fun at(offsetInStatement: Int) = SourceLocation(location.offset + offsetInStatement, location.line, location.column + offsetInStatement)
            fun failure(message: String) = ParseResult.Failure(ParseError.SyntaxError(location.line, location.column, message))
            val parent = open.lastOrNull()
            when {
                statement.startsWith("title ") -> Unit
                statement.startsWith("direction ") -> builder.direction = when (val value = statement.removePrefix("direction ").trim()) {
                    "TB", "TD" -> UsecaseDirection.TopToBottom
                    "BT" -> UsecaseDirection.BottomToTop
                    "LR" -> UsecaseDirection.LeftToRight
                    "RL" -> UsecaseDirection.RightToLeft
                    else -> return failure("Unknown direction '$value'")
                }
                statement.startsWith("accTitle:") -> builder.accTitle = statement.removePrefix("accTitle:").trim()
                statement.startsWith("accDescr:") -> builder.accDescription = statement.removePrefix("accDescr:").trim()
                statement == "}" -> open.removeLastOrNull() ?: return failure("'}' closes no boundary")
                else -> {
                    val boundary = boundaryPattern.find(statement)
                    val declaration = declarationPattern.find(statement)
                    val node = nodePattern.find(statement)
                    val edge = edgePattern.find(statement)
                    if (boundary != null) {
                        val id = boundary.groupValues[1]
                        builder.boundaries += BoundaryDeclaration(id, label(boundary.groupValues[2].ifEmpty { id }), location, false)
                        open.addLast(Boundary(id, location))
                    } else if (declaration != null) {
                        val kind = if (declaration.groupValues[1] == "actor") DraftElementKind.Actor else DraftElementKind.Usecase
                        val id = declaration.groupValues[2]
                        builder.elements += ElementDeclaration(
                            kind, id, label(declaration.groupValues[3].ifEmpty { id }), location, false,
                            parentId = parent?.id, parentLocation = parent?.location,
                            shape = if (kind == DraftElementKind.Usecase) UsecaseShape.Ellipse else null,
                        )
                    } else if (node != null) {
                        builder.elements += nodeDeclaration(node.groups, 1, location, parent)
                            ?: return failure("Expected a declaration or a relationship, got '$statement'")
                    } else if (edge != null) {
                        val arrowToken = edge.groupValues[4]
                        val arrow = arrowType(arrowToken) ?: return ParseResult.Failure(
                            ParseError.SyntaxError(location.line, location.column + edge.groups[4]!!.range.first, "Unknown arrow '$arrowToken'"),
                        )
                        val ends = listOf(1 to at(0), 5 to at(edge.groups[5]!!.range.first)).map { (group, endLocation) ->
                            nodeDeclaration(edge.groups, group, endLocation, parent)?.let { builder.elements += it }
                            val id = edge.groupValues[group]
                            Endpoint(id, label(id), endLocation, false, declared = edge.groups[group + 1] != null || edge.groups[group + 2] != null)
                        }
                        val text = edge.groupValues[8].trim()
                        val type = when (text) {
                            "<<include>>" -> UsecaseRelationshipType.Include
                            "<<extend>>" -> UsecaseRelationshipType.Extend
                            else -> UsecaseRelationshipType.Association
                        }
                        builder.edges += EdgeDeclaration(
                            ends[0], ends[1], type, arrow,
                            text.takeIf { it.isNotEmpty() && type == UsecaseRelationshipType.Association }?.let(::label),
                            arrowToken.count { it == '-' } - 1, location,
                        )
                    } else {
                        return failure("Expected a declaration or a relationship, got '$statement'")
                    }
                }
            }
        }
        open.lastOrNull()?.let { return ParseResult.Failure(ParseError.SyntaxError(it.location.line, it.location.column, "Boundary '${it.id}' is not closed")) }
        return builder.finalizeDocument()
    }

    /** The use case a node written with a shape declares, or null for a bare id. */
    private fun nodeDeclaration(groups: MatchGroupCollection, idGroup: Int, location: SourceLocation, parent: Boundary?): ElementDeclaration? {
        val ellipse = groups[idGroup + 1]
        val rectangle = groups[idGroup + 2]
        val text = (ellipse ?: rectangle)?.value ?: return null
        return ElementDeclaration(
            DraftElementKind.Usecase, groups[idGroup]!!.value, label(text.trim()), location, false,
            parentId = parent?.id, parentLocation = parent?.location,
            shape = if (ellipse != null) UsecaseShape.Ellipse else UsecaseShape.Rectangle,
        )
    }

    /** A label in backticks inside quotes ("`**bold**`") is Markdown; quotes are dropped. */
    private fun label(raw: String): Label {
        val text = raw.trim().removeSurrounding("\"")
        return if (text.length >= 2 && text.startsWith("`") && text.endsWith("`")) {
            Label(text.substring(1, text.length - 1), UsecaseLabelType.Markdown)
        } else {
            Label(text, UsecaseLabelType.Text)
        }
    }

    private fun arrowType(token: String): UsecaseArrowType? {
        val head = token.takeWhile { it != '-' }
        val tail = token.takeLastWhile { it != '-' }
        return when (head to tail) {
            "" to ">" -> UsecaseArrowType.SolidArrow
            "<" to "" -> UsecaseArrowType.BackArrow
            "" to "" -> UsecaseArrowType.LineSolid
            "" to "o" -> UsecaseArrowType.CircleArrow
            "" to "x" -> UsecaseArrowType.CrossArrow
            "o" to "" -> UsecaseArrowType.CircleArrowReversed
            "x" to "" -> UsecaseArrowType.CrossArrowReversed
            else -> null
        }
    }
}
