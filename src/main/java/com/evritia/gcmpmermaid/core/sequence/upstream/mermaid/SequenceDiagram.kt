package com.evritia.gcmpmermaid.core.sequence.upstream.mermaid

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The sequence model that SequenceJisonParser's reduce actions build (written from those
// actions; the grammar tables and lexer that would call them are not in the first commit).

/** Where a reduced production starts in the source; [column] is 0-based. */
internal data class ParseLocation(val line: Int, val column: Int)

/** Message or label text; [wrap] is true after a `wrap:` prefix, false after `nowrap:`, else null. */
internal data class MarkupText(val text: String, val wrap: Boolean?)

/** A participant as a production names it, before production 3 applies it to the diagram. */
internal data class Participant(
    val id: String,
    val operation: SequenceParticipantOperation = SequenceParticipantOperation.Reference,
    val description: MarkupText? = null,
    /** "participant" or "actor"; null when the statement does not say. */
    val type: String? = null,
    /** The `@{ ... }` text after the id. */
    val config: String? = null,
)

/** What a `box` statement asks for: its title, fill and wrap setting. */
internal data class BoxSpec(val name: String?, val fill: String, val wrap: Boolean?)

/** A box on the diagram and the ids of the participants declared in it, in order. */
internal data class BoxState(
    val id: String,
    val name: String?,
    val fill: String,
    val wrap: Boolean,
    val actorKeys: MutableList<String> = mutableListOf(),
)

/** A participant registered on the diagram. */
internal class SequenceActor(
    val id: String,
    val description: MarkupText,
    val type: String,
    val box: BoxState?,
) {
    val links: MutableMap<String, String> = linkedMapOf()
    val properties: MutableMap<String, String> = linkedMapOf()
}

/**
 * One entry of the diagram's message list: a signal, a note (type 2), the start or end of a block,
 * an activation change (17, 18) or an autonumber setting (26). Its [id] is its position in the list.
 */
internal data class SequenceMessage(
    val id: String,
    val from: String? = null,
    val to: String? = null,
    val message: String = "",
    val wrap: Boolean = false,
    val type: Int,
    val activate: Boolean = false,
    val centralConnection: Int = 0,
    val placement: Int? = null,
    val start: Double? = null,
    val step: Double? = null,
    val visible: Boolean? = null,
)

/** What one statement asks of the diagram; production 3 applies them in order. */
internal sealed interface SequenceAction {
    data class ParticipantAction(val participant: Participant) : SequenceAction

    data class AutonumberAction(val start: Double?, val step: Double?, val visible: Boolean) : SequenceAction

    data class MessageAction(
        val from: String? = null,
        val to: String? = null,
        val text: MarkupText? = null,
        val type: Int,
        val activate: Boolean = false,
        val centralConnection: Int = 0,
    ) : SequenceAction

    data class NoteAction(val actors: List<String>, val placement: Int, val text: MarkupText) : SequenceAction

    data class BoxAction(val box: BoxSpec) : SequenceAction

    data object BoxEndAction : SequenceAction

    /** `links` ([single] false, a JSON map) or `link` ([single] true, `label @ url`). */
    data class CallAction(val actorId: String, val text: MarkupText, val single: Boolean) : SequenceAction

    data class ActorLabelAction(val actorId: String, val text: MarkupText) : SequenceAction

    data class DetailsAction(val actorId: String, val text: MarkupText) : SequenceAction
}

/** Parse state of one sequence diagram: participants in declaration order, messages, boxes. */
internal class SequenceDiagram {
    val actors: LinkedHashMap<String, SequenceActor> = linkedMapOf()
    val messages: MutableList<SequenceMessage> = mutableListOf()
    val boxes: MutableList<BoxState> = mutableListOf()
    var currentBox: BoxState? = null
    var title: String? = null
    var accTitle: String? = null
    var accDescription: String? = null

    /** A participant created or destroyed whose creating or destroying message has not come yet. */
    var lastCreated: String? = null
    var lastDestroyed: String? = null

    /** Message index at which each participant was created or destroyed. */
    val createdIndices: MutableMap<String, Int> = linkedMapOf()
    val destroyedIndices: MutableMap<String, Int> = linkedMapOf()

    /**
     * Registers [participant], or updates it when it comes with a description. A participant keeps
     * the box it was first declared in; declaring it inside another box fails.
     */
    fun addActor(participant: Participant): ParseResult<Unit, ParseError> {
        val id = participant.id
        val old = actors[id]
        val box = currentBox
        if (old != null && box != null && old.box != null && old.box !== box) {
            return failure("A same participant should only be defined in one Box: $id can't be in '${old.box.name}' and in '${box.name}' at the same time.")
        }
        // A mention without description leaves a registered participant as it is.
        if (old != null && participant.description == null) return ParseResult.Success(Unit)
        actors[id] = SequenceActor(
            id = id,
            description = participant.description ?: MarkupText(id, null),
            type = participant.type ?: old?.type ?: "participant",
            box = old?.box ?: box,
        )
        if (box != null && id !in box.actorKeys) box.actorKeys += id
        return ParseResult.Success(Unit)
    }

    fun setAccessibilityTitle(text: String) {
        accTitle = text
    }

    fun setAccessibilityDescription(text: String) {
        accDescription = text
    }

    companion object {
        /** A box line: a colour (`rgb(...)`, `hsla(...)` or a word) and the title after it. */
        val boxPattern = Regex("^((?:rgba?|hsla?)\\s*\\(.*\\)|\\w*)(.*)$")

        private val wrapPrefix = Regex("^:?wrap:")
        private val noWrapPrefix = Regex("^:?nowrap:")

        fun failure(message: String): ParseResult.Failure<ParseError> = ParseResult.Failure(ParseError.InvalidInputError(message))

        /** Trims [text] and takes off a `wrap:` or `nowrap:` prefix, which sets the wrap flag. */
        fun parseMessage(text: String): MarkupText {
            val trimmed = text.trim()
            val wrap = when {
                wrapPrefix.containsMatchIn(trimmed) -> true
                noWrapPrefix.containsMatchIn(trimmed) -> false
                else -> null
            }
            return MarkupText(trimmed.replace(Regex("^:?(?:no)?wrap:"), "").trim(), wrap)
        }

        /** Reads a JSON object of strings, e.g. `{"Repo": "https://..."}`; null when [text] is not one. */
        fun parseProperties(text: String): Map<String, String>? {
            val element = runCatching { Json.parseToJsonElement(text.trim()) }.getOrNull() as? JsonObject ?: return null
            return element.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
        }
    }
}
