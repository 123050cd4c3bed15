package com.evritia.gcmpmermaid.core.usecase.upstream.mermaid

import kotlinx.serialization.json.JsonObject

/*
 * What the use case statements declare, as UsecaseModelBuilder collects them, and the model it
 * builds from them.
 */

/** A place in the source: character offset from the start, and 1-based line and column. */
internal data class SourceLocation(val offset: Int, val line: Int, val column: Int)

internal data class Label(val text: String, val type: UsecaseLabelType)

internal data class MetadataProperty(val key: String, val value: Any?, val location: SourceLocation)

internal data class PropertyList(val properties: List<MetadataProperty>)

/** An actor or use case; [generated] marks an id the source did not write. */
internal data class ElementDeclaration(
    val kind: DraftElementKind,
    val id: String,
    val label: Label,
    val location: SourceLocation,
    val generated: Boolean,
    val parentId: String? = null,
    val parentLocation: SourceLocation? = null,
    val shape: UsecaseShape? = null,
    val stereotype: String? = null,
    val classes: List<String> = emptyList(),
    val metadata: PropertyList? = null,
)

internal data class BoundaryDeclaration(
    val id: String,
    val label: Label,
    val location: SourceLocation,
    val generated: Boolean,
    val classes: List<String> = emptyList(),
    val metadata: PropertyList? = null,
)

internal data class JsonDeclaration(val id: String, val value: JsonObject, val location: SourceLocation, val classes: List<String> = emptyList())

/** One end of a relationship; [declared] tells whether the endpoint also declares its node. */
internal data class Endpoint(
    val id: String,
    val label: Label,
    val location: SourceLocation,
    val generated: Boolean,
    val classShorthand: Boolean = false,
    val declared: Boolean = false,
)

internal data class EdgeDeclaration(
    val source: Endpoint,
    val target: Endpoint,
    val type: UsecaseRelationshipType,
    val arrowType: UsecaseArrowType,
    val label: Label?,
    val minimumLength: Int,
    val location: SourceLocation,
    val explicitId: String? = null,
    val idLocation: SourceLocation? = null,
)

internal data class NoteDeclaration(val target: String, val label: Label, val location: SourceLocation)

internal data class MetadataDeclaration(val target: String, val metadata: PropertyList, val location: SourceLocation)

internal data class ClassTarget(val id: String, val location: SourceLocation)

internal data class ClassAssignment(val targets: List<ClassTarget>, val classes: List<String>)

internal data class StyleAssignment(val id: String, val styles: List<String>, val location: SourceLocation)

internal data class ClassDefinition(val ids: List<String>, val properties: List<String>)

internal data class ClassDefState(val id: String, val properties: List<String>)

internal data class NoteState(val id: String, val target: String, val label: Label)

internal data class ActorOutput(
    val id: String,
    val label: Label,
    val type: UsecaseActorType,
    val icon: String?,
    val business: Boolean,
    val stereotype: String?,
    val parentId: String?,
    val classes: List<String>,
    val styles: List<String>,
)

internal data class UseCaseOutput(
    val id: String,
    val label: Label,
    val shape: UsecaseShape,
    val business: Boolean,
    val stereotype: String?,
    val parentId: String?,
    val classes: List<String>,
    val styles: List<String>,
)

internal data class BoundaryOutput(
    val id: String,
    val label: Label,
    val type: UsecaseBoundaryType,
    val children: List<String>,
    val classes: List<String>,
    val styles: List<String>,
)

internal data class JsonOutput(val id: String, val value: JsonObject, val classes: List<String>, val styles: List<String>)

internal data class EdgeOutput(
    val minimumLength: Int,
    val animation: UsecaseAnimation?,
    val arrowType: UsecaseArrowType,
    val label: Label?,
    val type: UsecaseRelationshipType,
    val id: String,
    val source: String,
    val target: String,
    val classes: List<String>,
    val styles: List<String>,
    val explicitId: Boolean,
    val animated: Boolean,
)

/** The checked use case diagram: elements in order of first mention, edges in source order. */
internal data class DiagramModel(
    val direction: UsecaseDirection,
    val actors: Map<String, ActorOutput>,
    val usecases: Map<String, UseCaseOutput>,
    val boundaries: Map<String, BoundaryOutput>,
    val edges: List<EdgeOutput>,
    val notes: Map<String, NoteState>,
    val jsonBlocks: Map<String, JsonOutput>,
    val classDefinitions: Map<String, ClassDefState>,
    val title: String,
    val accTitle: String?,
    val accDescription: String?,
)
