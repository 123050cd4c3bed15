/*
 * Collects the parsed contents of an architecture diagram: nodes and groups in id-keyed maps that
 * keep insertion order, edge and link lists, and the title, accessibility text and styles. The
 * services and junctions views are rebuilt from nodes on every read by filtering on subtype.
 * validateParent checks a child's parent against registeredKinds, so an id must be entered there
 * before any child that names it is validated.
 */
package com.evritia.gcmpmermaid.core.architecture.upstream.mermaid

import com.evritia.gcmpmermaid.core.MermaidConfig
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult

internal class ArchitectureDb(
    val config: MermaidConfig,
    var diagramTitle: String?,
) {
    var styles: ArchitectureStyles? = null
    var accTitle: String? = null
    var accDescription: String? = null
    val nodes: LinkedHashMap<String, ArchitectureNode> = linkedMapOf()
    val groups: LinkedHashMap<String, ArchitectureGroup> = linkedMapOf()
    val edges: MutableList<ArchitectureEdge> = mutableListOf()
    val links: MutableList<ArchitectureLink> = mutableListOf()

    /**
     * Each access builds a new list in node insertion order, so later changes to nodes do not show
     * up in a list already taken.
     */
    val services: List<ArchitectureService>
        get() = nodes.values.filterIsInstance<ArchitectureService>()

    val junctions: List<ArchitectureJunction>
        get() = nodes.values.filterIsInstance<ArchitectureJunction>()

    // Kind of every registered id, used to check that a parent exists and is a group.
    val registeredKinds: LinkedHashMap<String, RegisteredKind> = linkedMapOf()

    /**
     * The checks run in this order and the first failure wins. No parent passes. A self-parent
     * fails before any lookup. An unregistered parent fails. A parent registered as Node fails.
     * For example, entity "db" with parent "db" fails before registeredKinds is consulted.
     */
    fun validateParent(
        line: Int,
        column: Int,
        entityType: String,
        entityId: String,
        parentId: String?,
    ): ParseResult<Unit, ParseError> {
        if (parentId == null) return ParseResult.Success(Unit)
        if (entityId == parentId) return diagnosticError(
            line,
            column,
            "The $entityType [$entityId] cannot be placed within itself",
        )
        val parentKind = registeredKinds[parentId] ?: return diagnosticError(
            line,
            column,
            "The $entityType [$entityId]'s parent does not exist. Please make sure the parent is created before this $entityType",
        )
        if (parentKind != RegisteredKind.Group) return diagnosticError(
            line,
            column,
            "The $entityType [$entityId]'s parent is not a group",
        )
        return ParseResult.Success(Unit)
    }

    enum class RegisteredKind(val sourceName: String) {
        Node("node"),
        Group("group"),
    }

    private companion object {
        fun diagnosticError(line: Int, column: Int, message: String): ParseResult.Failure<ParseError> =
            ParseResult.Failure(ParseError.SyntaxError(line, column, message))
    }
}
