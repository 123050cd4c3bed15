/*
 * Collects the declarations of a use-case diagram (elements, boundaries, JSON blocks, edges,
 * notes, metadata, and class and style statements) and turns them into a validated DiagramModel in
 * one finalizeDocument call. Declarations are first replayed in source-offset order. Each id is
 * registered once with its kind, and repeated element or boundary declarations are merged into
 * mutable per-id state. Relationship endpoints are then resolved, with unknown ones created as use
 * cases, and every edge gets an id. After that, standalone metadata, notes, class definitions and
 * class/style assignments are applied to that state. The first failure anywhere is returned at
 * once, and outputs are ordered by each id's earliest offset in the source.
 */
package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import kotlinx.serialization.json.JsonObject

/**
 * finalizeDocument only reads the public lists and fields below, so they must be populated before
 * it is called; title is copied into the model unchanged.
 */
internal class UsecaseModelBuilder(val title: String) {
    /**
     * Pairs each kind of declaration with the offset used to sort them, so elements, boundaries,
     * JSON blocks and explicitly named edges can be processed in one pass in source order.
     */
    private sealed interface OrderedItem { val offset: Int; data class Element(override val offset: Int, val value: ElementDeclaration) : OrderedItem; data class Boundary(override val offset: Int, val value: BoundaryDeclaration) : OrderedItem; data class Json(override val offset: Int, val value: JsonDeclaration) : OrderedItem; data class Edge(override val offset: Int, val value: EdgeDeclaration) : OrderedItem }
    /**
     * displayName is the lower-case word used in error messages, as in "declared as both actor and
     * usecase".
     */
    private enum class SymbolKind(val displayName: String) { Actor("actor"), Usecase("usecase"), Boundary("boundary"), Json("json"), Edge("edge") }
    /**
     * Records the first successful registration of an id. The kind decides which state map holds
     * it, and a true generated flag on either side forbids merging with a later declaration of the
     * same id.
     */
    private data class SymbolOrigin(val kind: SymbolKind, val location: SourceLocation, val generated: Boolean)
    /**
     * Common view of element, boundary, JSON and edge state, so class and style assignments can be
     * applied through resolveStylable without knowing the target kind.
     */
    private sealed interface Stylable { val classes: MutableList<String>; val styles: MutableList<String> }
    /**
     * Mutable state merged from every declaration of one actor or use case. A null optional field
     * means nothing has set it yet, so a later declaration may fill it. actorType, icon and
     * business are set only through metadata.
     */
    private data class ElementState(val kind: SymbolKind, val id: String, val label: Label, val location: SourceLocation, val generated: Boolean, var parentId: String? = null, var parentLocation: SourceLocation? = null, var shape: UsecaseShape? = null, var stereotype: String? = null, var actorType: UsecaseActorType? = null, var icon: String? = null, var business: Boolean? = null, override val classes: MutableList<String> = mutableListOf(), override val styles: MutableList<String> = mutableListOf()) : Stylable
    /**
     * type stays null until metadata sets it and becomes Rectangle in the output when still unset.
     */
    private data class BoundaryState(val id: String, val label: Label, val location: SourceLocation, var type: UsecaseBoundaryType? = null, override val classes: MutableList<String>, override val styles: MutableList<String> = mutableListOf()) : Stylable
    /**
     * explicitId tells whether the id came from the source or from the edge-N sequence. toEdge
     * copies classes and styles into new lists, so later changes to this state do not reach the
     * output.
     */
    private data class EdgeState(val id: String, val explicitId: Boolean, val source: String, val target: String, val type: UsecaseRelationshipType, val arrowType: UsecaseArrowType, val label: Label?, val minimumLength: Int, var animated: Boolean = false, var animation: UsecaseAnimation? = null, override val classes: MutableList<String> = mutableListOf(), override val styles: MutableList<String> = mutableListOf()) : Stylable { fun toEdge() = EdgeOutput(minimumLength, animation, arrowType, label, type, id, source, target, classes.toList(), styles.toList(), explicitId, animated) }
    /**
     * JSON blocks accept no metadata, so only their value, classes and styles are carried to the
     * output.
     */
    private data class JsonState(val id: String, val value: JsonObject, val location: SourceLocation, override val classes: MutableList<String>, override val styles: MutableList<String> = mutableListOf()) : Stylable

    /**
     * Notes, metadata, class and style entries refer to ids declared elsewhere and are resolved
     * only after all declarations and edges are registered; direction defaults to left-to-right.
     */
    val elements = mutableListOf<ElementDeclaration>(); val boundaries = mutableListOf<BoundaryDeclaration>(); val jsonBlocks = mutableListOf<JsonDeclaration>(); val edges = mutableListOf<EdgeDeclaration>(); val notes = mutableListOf<NoteDeclaration>(); val metadata = mutableListOf<MetadataDeclaration>(); val classAssignments = mutableListOf<ClassAssignment>(); val styleAssignments = mutableListOf<StyleAssignment>(); val classDefinitions = mutableListOf<ClassDefinition>(); var direction = UsecaseDirection.LeftToRight; var accTitle: String? = null; var accDescription: String? = null

    /**
     * Runs its phases in a fixed order that later phases depend on: declarations, edge endpoints,
     * metadata, state validation, notes, classes and styles, then output. Each phase returns the
     * first ParseResult.Failure it meets, so the model is built only when every check has passed.
     */
    fun finalizeDocument(): ParseResult<DiagramModel, ParseError> {
        // origins maps every registered id to its kind; the typed maps below hold the mutable
        // state for each kind under the same ids.
        val origins = mutableMapOf<String, SymbolOrigin>()
        val states = mutableMapOf<String, ElementState>()
        val boundaryStates = mutableMapOf<String, BoundaryState>()
        val jsonStates = mutableMapOf<String, JsonState>()
        val edgeStates = mutableMapOf<String, EdgeState>()
        // Earliest source offset at which each id appears, either as a declaration or as an edge
        // endpoint; it decides the order of the output maps.
        val minOffsets = mutableMapOf<String, Int>()
        // Endpoints count too, so an id first mentioned in a relationship and declared later sorts
        // by its first mention. Example: an edge at offset 10 naming B and a declaration of B at
        // offset 40 give B the offset 10.
        edges.forEach { edge ->
            recordMinOffset(edge.source.location.offset, edge.source.id, minOffsets)
            recordMinOffset(edge.target.location.offset, edge.target.id, minOffsets)
        }
        elements.forEach { recordMinOffset(it.location.offset, it.id, minOffsets) }
        boundaries.forEach { recordMinOffset(it.location.offset, it.id, minOffsets) }
        jsonBlocks.forEach { recordMinOffset(it.location.offset, it.id, minOffsets) }
        // Edges without an explicit id are left out because they register no symbol in this pass;
        // they get generated ids in the edge pass below.
        val ordered = buildList<OrderedItem> {
            elements.forEach { add(OrderedItem.Element(it.location.offset, it)) }
            boundaries.forEach { add(OrderedItem.Boundary(it.location.offset, it)) }
            jsonBlocks.forEach { add(OrderedItem.Json(it.location.offset, it)) }
            edges.forEach { edge ->
                if (edge.explicitId != null) {
                    val location = edge.idLocation ?: edge.location
                    add(OrderedItem.Edge(location.offset, edge))
                }
            }
        }.sortedBy { it.offset }

        // Items are replayed in source order, so the location reported as the previous declaration
        // belongs to an item processed earlier. sortedBy is stable, so items sharing an offset
        // keep the order they were added in: elements, then boundaries, then JSON, then edges.
        for (item in ordered) {
            // Each branch yields a ParseResult; a Failure ends finalizeDocument at the check after
            // the when.
            val declared = when (item) {
                is OrderedItem.Element -> {
                    // DraftElementKind.Actor maps to SymbolKind.Actor, and every other draft kind
                    // maps to Usecase.
                    val kind =
                        if (item.value.kind == DraftElementKind.Actor) SymbolKind.Actor else SymbolKind.Usecase
                    val existing = origins[item.value.id]
                    // A reused id with a different kind is rejected first. For example, actor A
                    // followed by use case A reports "declared as both actor and usecase".
                    if (existing != null && existing.kind != kind) conflictError(
                        "ID '${item.value.id}' is declared as both ${existing.kind.displayName} and ${kind.displayName}",
                        item.value.location,
                        existing.location,
                    ) else if (existing == null || (!existing.generated && !item.value.generated)) {
                        // Reaching here means the id is new, or neither this declaration nor the
                        // registered one is generated; a generated id on either side falls to the
                        // collision error below.
                        val state = states[item.value.id]
                        // state is null only for the first declaration of the id, because for
                        // elements origins and states are filled together.
                        if (state == null) {
                            val next = ElementState(
                                kind,
                                item.value.id,
                                item.value.label,
                                item.value.location,
                                item.value.generated,
                                item.value.parentId,
                                item.value.parentLocation,
                                item.value.shape,
                                item.value.stereotype,
                                classes = item.value.classes.toMutableList()
                            )
                            // Inline metadata is applied with atNode false, so it sets type, icon
                            // or business directly on the new state. The id is registered only
                            // after that metadata succeeds; a failure becomes this branch's
                            // result.
                            applyElementMetadata(next, item.value.metadata).also {
                                if (it !is ParseResult.Failure) {
                                    states[item.value.id] = next
                                    origins[item.value.id] =
                                        SymbolOrigin(kind, item.value.location, item.value.generated)
                                }
                            }
                        } else {
                            // A repeated declaration must agree on the label and on any shape,
                            // parent or stereotype that both sides set; a value set on only one
                            // side is accepted. Checks run in this order, so only the first
                            // mismatch is reported.
                            if (state.label != item.value.label) {
                                conflictError(
                                    "ID '${item.value.id}' has conflicting labels",
                                    item.value.location,
                                    state.location
                                )
                            } else if (item.value.shape != null && state.shape != null && item.value.shape != state.shape) {
                                conflictError(
                                    "Use case '${item.value.id}' has conflicting shapes",
                                    item.value.location,
                                    state.location
                                )
                            } else if (item.value.parentId != null && state.parentId != null && item.value.parentId != state.parentId) {
                                // The parent conflict points at each declaration's parent clause
                                // when one is known and falls back to the element location.
                                conflictError(
                                    "Element '${item.value.id}' belongs to more than one system boundary",
                                    item.value.parentLocation ?: item.value.location,
                                    state.parentLocation ?: state.location,
                                )
                            } else if (item.value.stereotype != null && state.stereotype != null && item.value.stereotype != state.stereotype) {
                                conflictError(
                                    "Element '${item.value.id}' has conflicting stereotypes",
                                    item.value.location,
                                    state.location
                                )
                            } else {
                                // Only unset fields are filled, so the first declaration that
                                // gives a value keeps it. Example: A declared plain, then again
                                // with shape Rectangle and parent S, ends with shape Rectangle and
                                // parent S.
                                if (state.shape == null) state.shape = item.value.shape
                                if (state.parentId == null) state.parentId = item.value.parentId
                                // parentLocation is filled on its own, so it can come from a later
                                // declaration even when parentId was already known.
                                if (state.parentLocation == null) state.parentLocation =
                                    item.value.parentLocation
                                if (state.stereotype == null) state.stereotype = item.value.stereotype
                                // Classes merge without duplicates in first-seen order. Inline
                                // metadata again uses atNode false, so a business or actor type
                                // value that differs from one already set is rejected.
                                mergeUnique(state.classes, item.value.classes)
                                applyElementMetadata(
                                    state,
                                    item.value.metadata
                                )
                            }
                        }
                    } else {
                        // Reached when the id already exists with the same kind but either
                        // declaration is generated; generated ids may not be merged.
                        conflictError(
                            "Generated ID '${item.value.id}' collides with another declaration",
                            item.value.location,
                            existing.location,
                        )
                    }
                }

                is OrderedItem.Boundary -> {
                    // Boundaries follow the element rules, but only the title is compared. Classes
                    // merge, and inline type metadata is applied again, with a later type value
                    // replacing the earlier one.
                    val existing = origins[item.value.id]
                    if (existing != null && existing.kind != SymbolKind.Boundary) conflictError(
                        "ID '${item.value.id}' is declared as both ${existing.kind.displayName} and boundary",
                        item.value.location,
                        existing.location,
                    ) else if (existing == null || (!existing.generated && !item.value.generated)) {
                        val state = boundaryStates[item.value.id]
                        if (state == null) {
                            val next = BoundaryState(
                                item.value.id,
                                item.value.label,
                                item.value.location,
                                classes = item.value.classes.toMutableList()
                            )
                            // As with elements, the boundary id is registered only once its inline
                            // metadata has been accepted.
                            applyBoundaryMetadata(next, item.value.metadata).also {
                                if (it !is ParseResult.Failure) {
                                    boundaryStates[item.value.id] = next
                                    origins[item.value.id] =
                                        SymbolOrigin(
                                            SymbolKind.Boundary,
                                            item.value.location,
                                            item.value.generated
                                        )
                                }
                            }
                        } else {
                            if (state.label != item.value.label) conflictError(
                                "Boundary '${item.value.id}' has conflicting titles",
                                item.value.location,
                                state.location
                            ) else {
                                mergeUnique(state.classes, item.value.classes); applyBoundaryMetadata(
                                state,
                                item.value.metadata
                            )
                            }
                        }
                    } else conflictError(
                        "Generated ID '${item.value.id}' collides with another declaration",
                        item.value.location,
                        existing.location
                    )
                }

                is OrderedItem.Json -> declareUnique(
                    origins,
                    item.value.id,
                    SymbolKind.Json,
                    item.value.location
                ).also {
                    // JSON ids may not repeat at all, so the state is created only after
                    // declareUnique has registered the id; its classes come from the declaration.
                    if (it !is ParseResult.Failure) jsonStates[item.value.id] = JsonState(
                        item.value.id,
                        item.value.value,
                        item.value.location,
                        item.value.classes.toMutableList()
                    )
                }

                is OrderedItem.Edge -> declareUnique(
                    origins,
                    item.value.explicitId.orEmpty(),
                    SymbolKind.Edge,
                    item.value.idLocation ?: item.value.location
                )
            }
            // The first failing declaration ends the whole run, and later items are not examined.
            if (declared is ParseResult.Failure) return declared
        }

        // Unknown relationship endpoints become use cases, never actors. An
        // endpoint written with ::: must also declare its node.
        var generatedEdgeIndex = 0
        // Edges are processed in list order. That order fixes the generated id sequence and,
        // because edgeStates keeps insertion order, the order of edges in the model.
        for (edge in edges) {
            // Resolving an endpoint may create a use case for an unseen id, so a later edge naming
            // the same id resolves to that use case. Example: A --> X then B --> X creates X once,
            // at its first endpoint location.
            val sourceKind = resolveEndpoint(edge.source, origins, states, minOffsets).let {
                if (it is ParseResult.Failure) return it
                (it as ParseResult.Success).value
            }
            val targetKind = resolveEndpoint(edge.target, origins, states, minOffsets).let {
                if (it is ParseResult.Failure) return it
                (it as ParseResult.Success).value
            }
            // Boundaries and edge ids are not valid endpoints. Include and extend need two use
            // cases, and generalization needs two actors or two use cases. An association touching
            // a JSON block must use one of the three listed arrow types. Checks run in that order,
            // and the first failure is returned.
            val validation =
                if (sourceKind !in setOf(SymbolKind.Actor, SymbolKind.Usecase, SymbolKind.Json)) error(
                    edge.source.location,
                    "Relationship source '${edge.source.id}' cannot be ${sourceKind.displayName}"
                )
                else if (targetKind !in setOf(SymbolKind.Actor, SymbolKind.Usecase, SymbolKind.Json)) error(
                    edge.target.location,
                    "Relationship target '${edge.target.id}' cannot be ${targetKind.displayName}"
                )
                else if (edge.type in setOf(
                        UsecaseRelationshipType.Include,
                        UsecaseRelationshipType.Extend
                    ) && (sourceKind != SymbolKind.Usecase || targetKind != SymbolKind.Usecase)
                ) error(
                    edge.location,
                    "${edge.type.name.lowercase()} relationship requires use-case endpoints"
                ) else if (edge.type == UsecaseRelationshipType.Generalization && (sourceKind !in setOf(
                        SymbolKind.Actor,
                        SymbolKind.Usecase
                    ) || sourceKind != targetKind)
                ) error(
                    edge.location,
                    "Generalization requires actor-to-actor or use-case-to-use-case endpoints"
                ) else if (edge.type == UsecaseRelationshipType.Association && (sourceKind == SymbolKind.Json || targetKind == SymbolKind.Json) && edge.arrowType !in setOf(
                        UsecaseArrowType.SolidArrow,
                        UsecaseArrowType.BackArrow,
                        UsecaseArrowType.LineSolid
                    )
                ) error(
                    edge.location,
                    "JSON relationships permit only point, reversed-point, or markerless solid associations"
                ) else ParseResult.Success(Unit)
            if (validation is ParseResult.Failure) return validation
            // Generated ids count only edges without an explicit id, in list order, skipping any
            // index whose id is already an explicit edge id. For edges A, B with id "x", and C,
            // the ids are edge-0, x, edge-1.
            val id = edge.explicitId ?: generateSequence { "edge-${generatedEdgeIndex++}" }
                .first { origins[it]?.kind != SymbolKind.Edge }
            // Every edge gets a state, but only explicit ids were registered in origins. A
            // generated edge id therefore cannot be reached by metadata, class or style
            // statements, which all look targets up in origins.
            edgeStates[id] = EdgeState(
                id,
                edge.explicitId != null,
                edge.source.id,
                edge.target.id,
                edge.type,
                edge.arrowType,
                edge.label,
                edge.minimumLength
            )
        }

        // Standalone metadata runs after all ids exist, including use cases created from
        // endpoints, and is dispatched by the kind recorded in origins.
        for (entry in metadata) {
            val origin = origins[entry.target] ?: return error(
                entry.location,
                "Metadata target '${entry.target}' is unresolved"
            )
            val result = when (origin.kind) {
                // For actors atNode is true, so these statements overwrite values set inline
                // instead of being checked for conflicts. Use cases accept only a Boolean business
                // property, which likewise replaces any earlier value.
                SymbolKind.Actor, SymbolKind.Usecase -> states[entry.target]?.let { element ->
                    entry.metadata.properties.fold<MetadataProperty, ParseResult<Unit, ParseError>>(
                        ParseResult.Success(Unit)
                    ) { acc, property ->
                        if (acc is ParseResult.Failure) return@fold acc
                        if (element.kind == SymbolKind.Actor) applyActorMetadata(
                            element,
                            property,
                            true
                        ) else {
                            val business = property.value as? Boolean
                            if (property.key == "business" && business != null) {
                                element.business = business; ParseResult.Success(
                                Unit
                            )
                            } else invalidPropertyError(element.id, element.kind, property)
                        }
                    }
                } ?: error(entry.location, "Metadata target '${entry.target}' is unresolved")

                // Boundary statements use the same rules as inline boundary metadata: only type
                // with "rect" or "package", and the last value wins.
                SymbolKind.Boundary -> boundaryStates[entry.target]?.let {
                    applyBoundaryMetadata(
                        it,
                        entry.metadata
                    )
                }
                    ?: error(entry.location, "Metadata target '${entry.target}' is unresolved")

                // animate with a Boolean sets animated, and false also clears any speed. animation
                // "fast" or "slow" sets the speed and turns animated on. Properties apply in
                // order, so animation slow followed by animate false ends unanimated with no
                // speed.
                SymbolKind.Edge -> edgeStates[entry.target]?.let { edge ->
                    entry.metadata.properties.fold<MetadataProperty, ParseResult<Unit, ParseError>>(
                        ParseResult.Success(Unit)
                    ) { acc, property ->
                        if (acc is ParseResult.Failure) return@fold acc
                        if (property.key == "animate" && property.value is Boolean) {
                            edge.animated = property.value; if (!property.value) edge.animation =
                            null; ParseResult.Success(Unit)
                        } else if (property.key == "animation" && property.value == "fast") {
                            edge.animation = UsecaseAnimation.Fast; edge.animated = true
                            ParseResult.Success(
                                Unit
                            )
                        } else if (property.key == "animation" && property.value == "slow") {
                            edge.animation = UsecaseAnimation.Slow; edge.animated = true
                            ParseResult.Success(
                                Unit
                            )
                        } else invalidPropertyError(edge.id, origin.kind, property)
                    }
                } ?: error(entry.location, "Metadata target '${entry.target}' is not an explicit edge")

                // JSON blocks accept no metadata: an empty property list succeeds, and otherwise
                // the first property is reported as invalid.
                SymbolKind.Json -> entry.metadata.properties.firstOrNull()
                    ?.let { invalidPropertyError(entry.target, origin.kind, it) }
                    ?: ParseResult.Success(Unit)
            }
            if (result is ParseResult.Failure) return result
        }

        // These cross-property checks wait until both inline and standalone metadata have been
        // applied, since either can set icon, type or business.
        for (state in states.values) {
            // An icon makes the effective type Icon whatever actorType says; otherwise actorType
            // is used, defaulting to Normal. Example: icon set with actorType Hollow gives Icon,
            // and the first check below rejects that pair.
            val type =
                state.icon?.let { UsecaseActorType.Icon } ?: state.actorType ?: UsecaseActorType.Normal
            // An icon is allowed alongside an explicit type normal but not alongside hollow or
            // awesome. A business actor must end up Normal or Hollow, and a business use case may
            // not be rectangular.
            val validation =
                if (state.kind == SymbolKind.Actor && state.icon != null && state.actorType != null && state.actorType != UsecaseActorType.Normal) error(
                    state.location,
                    "Actor '${state.id}' cannot combine icon with type '${state.actorType?.name?.lowercase()}'"
                )
                else if (state.kind == SymbolKind.Actor && state.business == true && type in setOf(
                        UsecaseActorType.Icon,
                        UsecaseActorType.Awesome
                    )
                ) error(
                    state.location,
                    "Business actor '${state.id}' must use normal or hollow geometry"
                )
                else if (state.kind == SymbolKind.Usecase && state.business == true && state.shape == UsecaseShape.Rectangle) error(
                    state.location,
                    "Rectangular use case '${state.id}' cannot be a business use case"
                )
                else ParseResult.Success(Unit)
            if (validation is ParseResult.Failure) return validation
        }

        // Notes are numbered by position in the notes list, so the third note is note-2 whatever
        // its target. Only actors and use cases, including ones created from endpoints, can carry
        // notes.
        val outputNotes = mutableMapOf<String, NoteState>()
        // mapIndexed is used only for its index; the return inside the inline lambda leaves
        // finalizeDocument at the first unresolved or wrong-kind target.
        notes.mapIndexed { index, note ->
            val origin = origins[note.target] ?: return error(
                note.location,
                "Note target '${note.target}' is unresolved"
            )
            if (origin.kind !in setOf(SymbolKind.Actor, SymbolKind.Usecase)) return error(
                note.location,
                "Note target '${note.target}' must be an actor or use case, not ${origin.kind.displayName}"
            )
            val id = "note-$index"
            outputNotes[id] = NoteState(id, note.target, note.label)
        }
        // Each id listed in a class definition gets its own entry with that definition's
        // properties; a later definition naming the same id replaces the earlier entry.
        val definitions = mutableMapOf<String, ClassDefState>()
        classDefinitions.forEach { definition ->
            definition.ids.forEach { definitions[it] = ClassDefState(it, definition.properties) }
        }
        // Class names are added once per target, in order of first appearance. A target that is
        // unknown, or an edge without an explicit id, fails the run.
        classAssignments.forEach { assignment ->
            assignment.targets.forEach { target ->
                resolveStylable(
                    target.id,
                    target.location,
                    origins,
                    states,
                    boundaryStates,
                    jsonStates,
                    edgeStates
                ) {
                    assignment.classes.forEach { className ->
                        if (className !in it.classes) it.classes += className
                    }
                }.also { if (it is ParseResult.Failure) return it }
            }
        }
        // Unlike classes, styles are appended as given, so repeating a style statement repeats its
        // entries.
        styleAssignments.forEach { assignment ->
            resolveStylable(
                assignment.id,
                assignment.location,
                origins,
                states,
                boundaryStates,
                jsonStates,
                edgeStates
            ) { it.styles += assignment.styles }.also { if (it is ParseResult.Failure) return it }
        }

        // linkedMapOf keeps insertion order, so these maps list ids by earliest appearance in the
        // source, falling back to the element's own offset when no entry exists.
        val actorOutputs = linkedMapOf<String, ActorOutput>()
        val usecaseOutputs = linkedMapOf<String, UseCaseOutput>()
        states.values.sortedBy { minOffsets[it.id] ?: it.location.offset }
            .forEach { element ->
                val type =
                    element.icon?.let { UsecaseActorType.Icon } ?: element.actorType ?: UsecaseActorType.Normal
                // ElementState is only ever created with Actor or Usecase, which are the two kinds
                // handled here.
                when (element.kind) {
                    SymbolKind.Actor -> actorOutputs[element.id] = ActorOutput(
                        element.id,
                        element.label,
                        type,
                        element.icon,
                        element.business == true,
                        element.stereotype,
                        element.parentId,
                        element.classes.toList(),
                        element.styles.toList()
                    )

                    // A use case that no declaration gave a shape is drawn as an ellipse; business
                    // is false unless set to true.
                    SymbolKind.Usecase -> usecaseOutputs[element.id] = UseCaseOutput(
                        element.id,
                        element.label,
                        element.shape ?: UsecaseShape.Ellipse,
                        element.business == true,
                        element.stereotype,
                        element.parentId,
                        element.classes.toList(),
                        element.styles.toList()
                    )

                    else -> Unit
                }
            }
        // Each boundary lists as children the elements whose parentId names it, in the same
        // earliest-offset order as the element outputs; membership comes only from each element's
        // parentId.
        val outputBoundaries = linkedMapOf<String, BoundaryOutput>()
        boundaryStates.values.sortedBy { minOffsets[it.id] ?: it.location.offset }
            .forEach { boundary ->
                val children =
                    states.values.sortedBy { minOffsets[it.id] ?: it.location.offset }
                        .filter { it.parentId == boundary.id }.map { it.id }
                outputBoundaries[boundary.id] = BoundaryOutput(
                    boundary.id,
                    boundary.label,
                    boundary.type ?: UsecaseBoundaryType.Rectangle,
                    children,
                    boundary.classes.toList(),
                    boundary.styles.toList()
                )
            }
        // JSON blocks use the same earliest-offset ordering as the other outputs.
        val outputJson = linkedMapOf<String, JsonOutput>()
        jsonStates.values.sortedBy { minOffsets[it.id] ?: it.location.offset }.forEach {
            outputJson[it.id] = JsonOutput(
                it.id,
                it.value,
                it.classes.toList(),
                it.styles.toList()
            )
        }

        // Edges are taken from edgeStates in insertion order, which is the order of the edges
        // list, with explicit and generated ids mixed.
        return ParseResult.Success(
            DiagramModel(
                direction = direction,
                actors = actorOutputs,
                usecases = usecaseOutputs,
                boundaries = outputBoundaries,
                edges = edgeStates.values.map { it.toEdge() },
                notes = outputNotes,
                jsonBlocks = outputJson,
                classDefinitions = definitions,
                title = title,
                accTitle = accTitle,
                accDescription = accDescription
            )
        )
    }

    companion object {
        /**
         * With atNode false (inline metadata), a value that differs from one already set is a
         * conflict; with atNode true (metadata statements), it overwrites. Accepted keys are type
         * (normal, hollow or awesome), icon (a string) and business (a Boolean); anything else is
         * invalid for the actor.
         */
        private fun applyActorMetadata(
            element: ElementState,
            property: MetadataProperty,
            atNode: Boolean
        ): ParseResult<Unit, ParseError> { return when (property.key) {
            "type" -> {
                // Any other value, including one that is not a string, ends the call with an
                // invalid-property error through the non-local return.
                val type = when (property.value) {
                    "normal" -> UsecaseActorType.Normal
                    "hollow" -> UsecaseActorType.Hollow
                    "awesome" -> UsecaseActorType.Awesome
                    else -> return invalidPropertyError(element.id, element.kind, property)
                }
                // Example: inline type hollow on a second declaration of an actor already typed
                // awesome is a conflict, while the same pair through a metadata statement just
                // sets hollow.
                if (!atNode && element.actorType != null && element.actorType != type) return conflictError(
                    "Actor '${element.id}' has conflicting type metadata",
                    property.location,
                    element.location
                )
                element.actorType = type; ParseResult.Success(Unit)
            }

            "icon" -> {
                // A non-string icon value is rejected before any conflict check.
                val icon = property.value as? String
                    ?: return invalidPropertyError(element.id, element.kind, property)
                if (!atNode && element.icon != null && element.icon != icon) return conflictError(
                    "Actor '${element.id}' has conflicting icon metadata",
                    property.location,
                    element.location
                )
                element.icon = icon; ParseResult.Success(Unit)
            }

            "business" -> {
                val value = property.value as? Boolean
                    ?: return invalidPropertyError(element.id, element.kind, property)
                if (!atNode && element.business != null && element.business != value) return conflictError(
                    "Actor '${element.id}' has conflicting business metadata",
                    property.location,
                    element.location
                )
                element.business = value; ParseResult.Success(Unit)
            }

            else -> invalidPropertyError(element.id, element.kind, property)
        } }

        /**
         * Folds over the properties, passing the first failure through unchanged; properties
         * before it have already been applied to the state. An absent property list counts as
         * empty and succeeds.
         */
        private fun applyElementMetadata(
            element: ElementState,
            properties: PropertyList?
        ): ParseResult<Unit, ParseError> = properties?.properties.orEmpty()
            .fold<MetadataProperty, ParseResult<Unit, ParseError>>(ParseResult.Success(Unit)) { acc, property ->
                if (acc is ParseResult.Failure) return@fold acc
                // Actors are delegated with atNode false. Use cases accept only a Boolean
                // business, and a value differing from one already on the state is a conflict.
                val result = if (element.kind == SymbolKind.Actor) applyActorMetadata(
                    element,
                    property,
                    false
                ) else when (property.key) {
                    "business" -> {
                        val business = property.value as? Boolean
                        if (business == null) invalidPropertyError(
                            element.id,
                            element.kind,
                            property
                        ) else if (element.business != null && element.business != business) conflictError(
                            "Use case '${element.id}' has conflicting business metadata",
                            property.location,
                            element.location
                        ) else {
                            element.business = business; ParseResult.Success(
                            Unit
                        )
                        }
                    }

                    else -> invalidPropertyError(element.id, element.kind, property)
                }
                result
            }

        /**
         * Accepts only the key type with "rect" or "package". Each valid property overwrites the
         * previous type, and the first invalid one returns at once, leaving earlier ones applied.
         */
        private fun applyBoundaryMetadata(
            boundary: BoundaryState,
            properties: PropertyList?
        ): ParseResult<Unit, ParseError> {
            properties?.properties.orEmpty().forEach { property ->
                if (property.key != "type") return invalidPropertyError(
                    boundary.id,
                    SymbolKind.Boundary,
                    property
                )
                boundary.type = when (property.value) {
                    "rect" -> UsecaseBoundaryType.Rectangle
                    "package" -> UsecaseBoundaryType.Package
                    else -> return invalidPropertyError(
                        boundary.id,
                        SymbolKind.Boundary,
                        property
                    )
                }
            }
            return ParseResult.Success(Unit)
        }

        /**
         * Appends each value not already present, keeping target order and dropping repeats,
         * including repeats inside values itself.
         */
        private fun mergeUnique(target: MutableList<String>, values: List<String>) = values.forEach { if (it !in target) target += it }
        // Keeps the smallest offset seen for each id.
        private fun recordMinOffset(offset: Int, id: String, offsets: MutableMap<String, Int>) { val current = offsets[id]; if (current == null || offset < current) offsets[id] = offset }
        /**
         * Any earlier registration of the id, of any kind, is a conflict, so JSON ids and explicit
         * edge ids must be unique across the whole diagram. A successful registration is stored as
         * not generated.
         */
        private fun declareUnique(origins: MutableMap<String, SymbolOrigin>, id: String, kind: SymbolKind, location: SourceLocation): ParseResult<Unit, ParseError> { val existing = origins[id]; return if (existing != null) conflictError("ID '$id' is declared more than once (${existing.kind.displayName} and ${kind.displayName})", location, existing.location) else ParseResult.Success(Unit).also { origins[id] = SymbolOrigin(kind, location, false) } }
        /**
         * First rejects a ::: endpoint whose node is not declared, then returns the kind of an
         * already registered id. An unknown id becomes a new ellipse use case with the endpoint's
         * label, location and generated flag, registered in origins and offsets so later edges,
         * metadata and notes find it.
         */
        private fun resolveEndpoint(endpoint: Endpoint, origins: MutableMap<String, SymbolOrigin>, elements: MutableMap<String, ElementState>, offsets: MutableMap<String, Int>): ParseResult<SymbolKind, ParseError> { if (endpoint.classShorthand && !endpoint.declared) return error(endpoint.location, "Relationship endpoint '${endpoint.id}' uses ::: without declaring the node"); origins[endpoint.id]?.let { return ParseResult.Success(it.kind) }; val kind = SymbolKind.Usecase; elements[endpoint.id] = ElementState(kind, endpoint.id, endpoint.label, endpoint.location, endpoint.generated, shape = UsecaseShape.Ellipse); origins[endpoint.id] = SymbolOrigin(kind, endpoint.location, endpoint.generated); recordMinOffset(endpoint.location.offset, endpoint.id, offsets); return ParseResult.Success(kind) }
        /**
         * Finds the state through the kind stored in origins. An id with no origin, or missing
         * from its kind's map, is an error; otherwise mutate runs once on the found state.
         */
        private fun resolveStylable(id: String, location: SourceLocation, origins: Map<String, SymbolOrigin>, elements: Map<String, ElementState>, boundaries: Map<String, BoundaryState>, json: Map<String, JsonState>, edges: Map<String, EdgeState>, mutate: (Stylable) -> Unit): ParseResult<Unit, ParseError> { val target = when (origins[id]?.kind) { SymbolKind.Actor, SymbolKind.Usecase -> elements[id]; SymbolKind.Boundary -> boundaries[id]; SymbolKind.Json -> json[id]; SymbolKind.Edge -> edges[id]; null -> null } ?: return error(location, "Class/style target '$id' is unresolved or anonymous"); mutate(target); return ParseResult.Success(Unit) }
        /**
         * Reported at the property's own location, naming the key, the kind word and the id.
         */
        private fun invalidPropertyError(name: String, kind: SymbolKind, property: MetadataProperty) = error(property.location, "Metadata property '${property.key}' is invalid for ${kind.displayName} '$name'")
        /**
         * Reports at the new location and names the earlier declaration by line and column in the
         * message.
         */
        private fun conflictError(message: String, location: SourceLocation, previous: SourceLocation) = error(location, "$message; previous declaration at line ${previous.line}, column ${previous.column}")
        /**
         * Every error in this builder is built here as a SyntaxError failure at the given line and
         * column.
         */
        private fun error(location: SourceLocation, message: String): ParseResult<Nothing, ParseError> = ParseResult.Failure(ParseError.SyntaxError(location.line, location.column, message))
    }
}
