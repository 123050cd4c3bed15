/*
 * Turns the values matched by each grammar production into sequence actions, then applies them to
 * a SequenceDiagram. reduce dispatches on the production number. Most productions return
 * intermediate values such as participants, action lists, integers or MarkupText. The helpers
 * surround, blockStatement and sectionDivider flatten nested lists through actionsOf. Production 3
 * walks the flattened list in order and changes the diagram's actors, messages, boxes and its
 * lastCreated/lastDestroyed state, which ties a create or destroy declaration to the following
 * message. Errors travel as ParseResult.Failure values built by expected and syntaxError.
 */
package com.evritia.gcmpmermaid.core.sequence.upstream.mermaid

import com.evritia.gcmpmermaid.core.ColorParser
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult

/*
 * Reduction actions of the Sequence diagram grammar. Each production turns the
 * values it matched into participants, actions or diagram state.
 */
internal object SequenceJisonParser {
    /**
     * Flattens a reduced value into a flat list of actions. Null and strings give nothing, and a
     * single action or participant gives one element. A participant is wrapped in a
     * ParticipantAction. Lists recurse item by item. For example, listOf(participant,
     * listOf(message, null)) becomes [ParticipantAction, message]. Any other type fails, and the
     * error names the production and slot index passed in.
     */
    fun actionsOf(
        production: Int,
        index: Int,
        location: ParseLocation,
        value: Any?,
    ): ParseResult<List<SequenceAction>, ParseError> = when (value) {
        // An absent slot adds nothing, so optional children can be passed straight through.
        null -> ParseResult.Success(emptyList())
        is SequenceAction -> ParseResult.Success(listOf(value))
        is Participant -> ParseResult.Success(listOf(SequenceAction.ParticipantAction(value)))
        is List<*> -> run {
            // One accumulator gathers the results of every nested level, so the output keeps the
            // left-to-right order of the input.
            val result = mutableListOf<SequenceAction>()
            for (item in value) {
                // The recursion keeps the outer production and index, so a failure deep in a
                // nested list still names the slot of the outer value.
                val part = actionsOf(production, index, location, item)
                // The Failure branch uses return@run, which leaves only the run block; the failure
                // becomes the value of the whole when and skips the remaining items.
                when (part) {
                    is ParseResult.Success -> result.addAll(part.value)
                    is ParseResult.Failure -> return@run part
                }
            }
            ParseResult.Success(result)
        }
        is String -> ParseResult.Success(emptyList())
        else -> expected(location, production, "sequence action", index)
    }

    /**
     * Builds the value of one production from its matched values, where values[i] is the i-th item
     * on the right-hand side. Production 3 also applies the collected actions to the diagram. Any
     * production not listed passes its first value through unchanged.
     */
    fun reduce(
        production: Int,
        values: List<Any?>,
        diagram: SequenceDiagram,
        location: ParseLocation,
    ): ParseResult<Any?, ParseError> {
        return when (production) {
        // Production 3 is the only branch that changes the diagram. It processes everything
        // collected at values[1], in order, because create and destroy bookkeeping depends on how
        // many messages exist at that moment.
        3 -> when (val result = actionsOf(production, 1, location, values.getOrNull(1))) {
            is ParseResult.Success -> {
                // The loop stops at the first failing action and returns that failure. Actions
                // processed before it have already changed the diagram.
                for (action in result.value) {
                    val outcome = when (action) {
                        is SequenceAction.ParticipantAction -> {
                            val participant = action.participant
                            when (participant.operation) {
                                // A plain reference and an explicit declaration are both passed to
                                // addActor.
                                SequenceParticipantOperation.Reference,
                                SequenceParticipantOperation.Add,
                                -> diagram.addActor(participant)
                                SequenceParticipantOperation.Create -> {
                                    // Creation is refused whenever the id is already among the
                                    // actors, even if that actor was destroyed earlier.
                                    if (diagram.actors.containsKey(participant.id)) {
                                        SequenceDiagram.failure(
                                            "It is not possible to have actors with the same id, " +
                                                "even if one is destroyed before the next is created. " +
                                                "Use 'AS' aliases to simulate the behavior."
                                        )
                                    } else {
                                        // lastCreated marks a pending creation, which the next
                                        // message with both ends must target.
                                        diagram.lastCreated = participant.id
                                        when (val added = diagram.addActor(participant)) {
                                            is ParseResult.Failure -> added
                                            is ParseResult.Success -> {
                                                // The stored index equals the current message count,
                                                // which is also the id the next message will get.
                                                // For example, with three messages recorded, the
                                                // created index is 3.
                                                diagram.createdIndices[participant.id] = diagram.messages.size
                                                added
                                            }
                                        }
                                    }
                                }
                                // A destroy declaration does not touch the actor map. It records
                                // the pending destruction and the position of the next message.
                                SequenceParticipantOperation.Destroy -> {
                                    diagram.lastDestroyed = participant.id
                                    diagram.destroyedIndices[participant.id] = diagram.messages.size
                                    ParseResult.Success(Unit)
                                }
                            }
                        }
                        is SequenceAction.AutonumberAction -> {
                            // Autonumber settings are stored in the message list itself, with type
                            // 26 and an id equal to their position.
                            diagram.messages.add(
                                SequenceMessage(
                                    id = diagram.messages.size.toString(),
                                    type = 26,
                                    start = action.start,
                                    step = action.step,
                                    visible = action.visible,
                                )
                            )
                            ParseResult.Success(Unit)
                        }
                        is SequenceAction.MessageAction -> {
                            var failure: String? = null
                            // A type 18 entry is allowed only when the same participant has more
                            // earlier type 17 entries than type 18 entries.
                            if (action.type == 18) {
                                var depth = 0
                                for (candidate in diagram.messages) {
                                    depth += when {
                                        // Every earlier message is counted, so nesting works. For
                                        // example, 17, 17, 18 from A leaves depth 1, which allows
                                        // one more 18 from A. After 17 then 18, depth is 0, and a
                                        // further 18 fails.
                                        candidate.type == 17 && candidate.from == action.from -> 1
                                        candidate.type == 18 && candidate.from == action.from -> -1
                                        else -> 0
                                    }
                                }
                                if (depth < 1) {
                                    failure = "Trying to inactivate an inactive participant (${action.from})"
                                }
                            }
                            if (failure == null) {
                                // Only messages with both ends are checked against pending
                                // creations or destructions. Activation entries have no target, so
                                // they skip this check.
                                if (action.from != null && action.to != null) {
                                    val created = diagram.lastCreated
                                    val destroyed = diagram.lastDestroyed
                                    // A pending creation takes priority. The message must target
                                    // the created id, otherwise parsing fails. A matching message
                                    // clears the pending state.
                                    if (created != null && action.to != created) {
                                        failure = "The created participant $created does not have " +
                                            "an associated creating message after its declaration."
                                    } else if (created != null) {
                                        diagram.lastCreated = null
                                    } else if (destroyed != null &&
                                        action.to != destroyed &&
                                        action.from != destroyed
                                    ) {
                                        // A pending destruction is satisfied when either end is
                                        // the destroyed participant. It is checked only when no
                                        // creation is pending.
                                        failure = "The destroyed participant $destroyed does not have " +
                                            "an associated destroying message after its declaration."
                                    } else if (destroyed != null) {
                                        diagram.lastDestroyed = null
                                    }
                                }
                            }
                            if (failure != null) {
                                SequenceDiagram.failure(failure)
                            } else {
                                // The message id is its position in the list. For example, the
                                // fourth entry gets id "3".
                                diagram.messages.add(
                                    SequenceMessage(
                                        id = diagram.messages.size.toString(),
                                        from = action.from,
                                        to = action.to,
                                        message = action.text?.text ?: "",
                                        wrap = action.text?.wrap ?: false,
                                        type = action.type,
                                        activate = action.activate,
                                        centralConnection = action.centralConnection,
                                    )
                                )
                                ParseResult.Success(Unit)
                            }
                        }
                        is SequenceAction.NoteAction -> {
                            // The first listed actor is the note's origin. A single-actor note
                            // uses that actor as both ends.
                            val from = action.actors.firstOrNull()
                            if (from == null) {
                                SequenceDiagram.failure("A Sequence note must reference at least one participant.")
                            } else {
                                diagram.messages.add(
                                    SequenceMessage(
                                        id = diagram.messages.size.toString(),
                                        from = from,
                                        to = action.actors.getOrNull(1) ?: from,
                                        message = action.text.text,
                                        wrap = action.text.wrap ?: false,
                                        type = 2,
                                        placement = action.placement,
                                    )
                                )
                                ParseResult.Success(Unit)
                            }
                        }
                        is SequenceAction.BoxAction -> {
                            // Box ids come from the count of existing boxes, so the first box is
                            // "box-0".
                            val box = BoxState(
                                id = "box-${diagram.boxes.size}",
                                name = action.box.name,
                                fill = action.box.fill,
                                wrap = action.box.wrap ?: false,
                            )
                            diagram.boxes.add(box)
                            // currentBox stays set until the matching BoxEndAction clears it.
                            diagram.currentBox = box
                            ParseResult.Success(Unit)
                        }
                        SequenceAction.BoxEndAction -> {
                            diagram.currentBox = null
                            ParseResult.Success(Unit)
                        }
                        is SequenceAction.CallAction -> {
                            // Productions 60 to 63 emit the ParticipantAction before this action,
                            // so the lookup normally finds an actor that was registered earlier in
                            // the same pass.
                            val actor = diagram.actors[action.actorId]
                            if (actor == null) {
                                SequenceDiagram.failure("Unknown Sequence participant '${action.actorId}'.")
                            } else {
                                // "&equals;" is replaced before "&amp;", so "&amp;equals;" ends up
                                // as the literal "&equals;" and not "=".
                                val entries = action.text.text
                                    .replace("&equals;", "=")
                                    .replace("&amp;", "&")
                                // A single link is written as "label @ url"; otherwise a map of links.
                                val parsed = if (action.single) {
                                    // The text is split at its first '@'. If '@' is the first or
                                    // last character, or is missing, the result is null and no
                                    // link is added. For example, "Docs @ x" gives "Docs" to "x".
                                    val separator = entries.indexOf('@')
                                    if (separator <= 0 || separator >= entries.lastIndex) {
                                        null
                                    } else {
                                        mapOf(
                                            entries.substring(0, separator).trim() to
                                                entries.substring(separator + 1).trim()
                                        )
                                    }
                                } else {
                                    SequenceDiagram.parseProperties(entries)
                                }
                                // A text that does not parse leaves the links unchanged and is not
                                // an error. Keys that already exist are overwritten.
                                if (parsed != null) actor.links.putAll(parsed)
                                ParseResult.Success(Unit)
                            }
                        }
                        is SequenceAction.ActorLabelAction -> {
                            val actor = diagram.actors[action.actorId]
                            if (actor == null) {
                                SequenceDiagram.failure("Unknown Sequence participant '${action.actorId}'.")
                            } else {
                                // Parsed properties are merged into the actor, and a repeated key
                                // replaces its earlier value. A null parse adds nothing.
                                SequenceDiagram.parseProperties(
                                    action.text.text
                                        .replace("&equals;", "=")
                                        .replace("&amp;", "&")
                                )?.let(actor.properties::putAll)
                                ParseResult.Success(Unit)
                            }
                        }
                        is SequenceAction.DetailsAction -> ParseResult.Failure(
                            ParseError.TextSource(
                                location = "sequence participant details DOM reference",
                                message = "Sequence 'details' requires a browser DOM element and " +
                                    "cannot be resolved natively.",
                            )
                        )
                    }
                    // Every outcome is checked right after it is produced, so no later action runs
                    // after a failure.
                    if (outcome is ParseResult.Failure) return outcome
                }
                // On success, the flattened action list is returned as this production's value.
                ParseResult.Success(result.value)
            }
            is ParseResult.Failure -> result
        }
        // These productions start an empty list, which later productions append to.
        4, 10 -> ParseResult.Success(mutableListOf<SequenceAction>())
        // Concatenates the actions from slot 0 and then slot 1. For example, [A] and [B, C] give
        // [A, B, C]. A failure on either side is returned as it is.
        5, 11 -> {
            val left = actionsOf(production, 0, location, values.getOrNull(0))
            if (left !is ParseResult.Success) left else {
                val combined = left.value.toMutableList()
                val right = actionsOf(production, 1, location, values.getOrNull(1))
                if (right is ParseResult.Success) combined.addAll(right.value)
                else if (right is ParseResult.Failure) return right
                ParseResult.Success(combined)
            }
        }
        // Passes the last matched value through unchanged.
        6, 7, 12, 13 -> ParseResult.Success(values.lastOrNull())
        8, 9, 14 -> ParseResult.Success(mutableListOf<SequenceAction>())
        // Marks the participant for creation, which production 3 checks against existing ids.
        16 -> updateParticipant(production, location, values.getOrNull(1)) {
            it.copy(operation = SequenceParticipantOperation.Create)
        }
        17 -> {
            val source = values.getOrNull(1) as? String ?: ""
            // Group 1 of the match is read as the fill and group 2 as the title. With no match,
            // both are empty.
            val match = SequenceDiagram.boxPattern.matchEntire(source)
            var fill = match?.groupValues?.getOrNull(1)?.trim() ?: ""
            var title = match?.groupValues?.getOrNull(2)?.trim()?.takeIf { it.isNotEmpty() }
            // Without a usable colour the whole text is the box title.
            if (fill.isEmpty() || ColorParser.parse(fill) == null) {
                // The whole trimmed source becomes the title, and a blank source gives no title at
                // all.
                title = source.trim().takeIf { it.isNotEmpty() }
                fill = "transparent"
            }
            // With no title, the BoxSpec gets a null name and a null wrap, and production 3 treats
            // a null wrap as false.
            val text = title?.let { SequenceDiagram.parseMessage(it) }
            // The box body is wrapped between a BoxAction and a BoxEndAction, so currentBox covers
            // exactly the actions inside.
            surround(
                values.getOrNull(2),
                SequenceAction.BoxAction(BoxSpec(text?.text, fill, text?.wrap)),
                SequenceAction.BoxEndAction,
                location,
                production,
            )
        }
        // Production 20 has no step value and uses "1" as its step. Productions 21 and 22 carry no
        // numbers and differ only in visibility.
        19 -> autonumber(values.getOrNull(1), values.getOrNull(2), location, production)
        20 -> autonumber(values.getOrNull(1), "1", location, production)
        21 -> ParseResult.Success(SequenceAction.AutonumberAction(null, null, false))
        22 -> ParseResult.Success(SequenceAction.AutonumberAction(null, null, true))
        // These types are the same 17 and 18 that production 3 counts when checking that a
        // participant is active.
        23 -> activation(17, production, location, values.getOrNull(1))
        24 -> activation(18, production, location, values.getOrNull(1))
        // The raw token is kept after dropping its first 6 or 7 characters, depending on the
        // production.
        30 -> setTitle(values.lastOrNull(), 6, diagram, location, production)
        31 -> setTitle(values.lastOrNull(), 7, diagram, location, production)
        // The accessibility setters are called only for their side effect, and the result becomes
        // an empty list.
        32 -> setAccessibility(production, location, values.lastOrNull(), diagram::setAccessibilityTitle)
        33, 34 -> setAccessibility(production, location, values.lastOrNull(), diagram::setAccessibilityDescription)
        // Each block production takes its title from values[1] and its body from values[2], and
        // gives a start and end type to blockStatement. Productions 39 and 40 share end type 21.
        35 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 10, 11, location, production)
        36 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 22, 23, location, production)
        37 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 15, 16, location, production)
        38 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 12, 14, location, production)
        39 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 19, 21, location, production)
        40 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 32, 21, location, production)
        41 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 27, 29, location, production)
        42 -> blockStatement(values.getOrNull(2), values.getOrNull(1), 30, 31, location, production)
        // Dividers split a block's actions around a single typed message.
        44 -> sectionDivider(values, 28, location, production)
        46 -> sectionDivider(values, 20, location, production)
        48 -> sectionDivider(values, 13, location, production)
        // These declarations carry a description at values[3]. Productions 51 and 56 draw an
        // "actor", and the others draw a "participant".
        49, 51, 54, 56 -> {
            val participantValue = values.getOrNull(1)
            val descriptionValue = values.getOrNull(3)
            val draw = if (production == 51 || production == 56) "actor" else "participant"
            // The return leaves reduce at once with the failure, so updateParticipant is not
            // called.
            val description = descriptionValue as? String
                ?: return expected(location, production, "participant description", 3)
            updateParticipant(production, location, participantValue) {
                SequenceDiagram()
                it.copy(
                    description = SequenceDiagram.parseMessage(description),
                    type = draw,
                    operation = SequenceParticipantOperation.Add,
                )
            }
        }
        // Declarations without a description. Productions 52 and 57 draw an "actor", and the
        // others draw a "participant".
        50, 52, 55, 57 -> updateParticipant(production, location, values.getOrNull(1)) {
            it.copy(
                type = if (production != 52 && production != 57) "participant" else "actor",
                operation = SequenceParticipantOperation.Add,
            )
        }
        // Marks the participant for destruction, which production 3 records against the next
        // message index.
        53 -> updateParticipant(production, location, values.getOrNull(1)) {
            it.copy(operation = SequenceParticipantOperation.Destroy)
        }
        // A note on one side of a participant. Its placement must already be an Int, and the
        // participant is declared before the note that uses it.
        58 -> {
            val participantValue = values.getOrNull(2)
            val placementValue = values.getOrNull(1)
            val textValue = values.getOrNull(3)
            val participant = participantValue as? Participant
                ?: return expected(location, production, "note participant", 2)
            val placement = placementValue as? Int
                ?: return expected(location, production, "note placement", 1)
            val text = textValue as? MarkupText
                ?: return expected(location, production, "note text", 3)
            ParseResult.Success(
                listOf(
                    SequenceAction.ParticipantAction(participant),
                    SequenceAction.NoteAction(listOf(participant.id), placement, text),
                )
            )
        }
        // A note spanning participants, with fixed placement 2. For example, A and B give the pair
        // [A, B], and both are declared. A alone gives [A, A], which is declared once, with note
        // ids [A, A].
        59 -> {
            val target = values.getOrNull(2)
            val textValue = values.getOrNull(3)
            val participants = when (target) {
                is Participant -> listOf(target, target)
                is List<*> -> target.filterIsInstance<Participant>()
                else -> emptyList()
            }
            // Any list without a Participant ends up here as an error.
            if (participants.isEmpty()) return expected(location, production, "note participants", 2)
            val pair = if (participants.size == 1) {
                listOf(participants[0], participants[0])
            } else {
                // If more than two participants are given, only the first two are kept.
                participants.take(2)
            }
            val text = textValue as? MarkupText
                ?: return expected(location, production, "note text", 3)
            val actions = buildList<SequenceAction> {
                pair.distinctBy { it.id }.forEach { add(SequenceAction.ParticipantAction(it)) }
                add(SequenceAction.NoteAction(pair.map { it.id }, 2, text))
            }
            ParseResult.Success(actions.toMutableList())
        }
        // Productions 60 and 61 both attach links, and the last argument selects the single "label
        // @ url" form used in production 3.
        60 -> participantMetadata(values.getOrNull(1), values.getOrNull(2), { actor, text ->
            SequenceAction.CallAction(actor.id, text, false)
        }, location, production)
        61 -> participantMetadata(values.getOrNull(1), values.getOrNull(2), { actor, text ->
            SequenceAction.CallAction(actor.id, text, true)
        }, location, production)
        62 -> participantMetadata(values.getOrNull(1), values.getOrNull(2), { actor, text ->
            SequenceAction.ActorLabelAction(actor.id, text)
        }, location, production)
        // Details are accepted here, but production 3 always rejects them.
        63 -> participantMetadata(values.getOrNull(1), values.getOrNull(2), { actor, text ->
            SequenceAction.DetailsAction(actor.id, text)
        }, location, production)
        // Builds the two-participant list that production 59 uses as a note target.
        66 -> {
            val firstValue = values.getOrNull(0)
            val secondValue = values.getOrNull(2)
            val first = firstValue as? Participant
                ?: return expected(location, production, "participant", 0)
            val second = secondValue as? Participant
                ?: return expected(location, production, "participant", 2)
            ParseResult.Success(listOf(first, second))
        }
        67 -> ParseResult.Success(values.firstOrNull())
        // Productions 68 and 69 give the plain integers 0 and 1.
        68 -> ParseResult.Success(0)
        69 -> ParseResult.Success(1)
        in 70..75 -> {
            // Productions 73 to 75 carry extra tokens, which shifts the value positions.
            val typeIndex = if (production in 73..74) 2 else 1
            // Slot positions by production: 70 to 72 use type 1, target 3 and text 4. Production
            // 73 uses 2, 3 and 4. Production 74 uses 2, 4 and 5. Production 75 uses 1, 2 and 3.
            val targetIndex = when (production) {
                74 -> 4
                75 -> 2
                else -> 3
            }
            val textIndex = when (production) {
                74 -> 5
                75 -> 3
                else -> 4
            }
            val source = values.getOrNull(0) as? Participant
                ?: return expected(location, production, "source participant", 0)
            val target = values.getOrNull(targetIndex) as? Participant
                ?: return expected(location, production, "destination participant", targetIndex)
            val type = values.getOrNull(typeIndex) as? Int
                ?: return expected(location, production, "signal type", typeIndex)
            val text = values.getOrNull(textIndex) as? MarkupText
                ?: return expected(location, production, "signal text", textIndex)
            // Only productions 72 to 74 set a central connection code. All the others use 0.
            val centralConnection = when (production) {
                72 -> 59
                73 -> 60
                74 -> 61
                else -> 0
            }
            // Source and target are declared before the message, so production 3 registers them
            // before checking it.
            val actions = buildList<SequenceAction> {
                add(SequenceAction.ParticipantAction(source))
                add(SequenceAction.ParticipantAction(target))
                add(
                    SequenceAction.MessageAction(
                        source.id,
                        target.id,
                        text,
                        type,
                        production == 70 || production == 72 || production == 74,
                        centralConnection,
                    )
                )
                // Follow-up entries come after the message. Production 71 adds a type 18 entry
                // from the source, so production 3 fails if the source is not active at that
                // point.
                when (production) {
                    70 -> add(SequenceAction.MessageAction(from = target.id, type = 17))
                    71 -> add(SequenceAction.MessageAction(from = source.id, type = 18))
                    72 -> add(SequenceAction.MessageAction(from = target.id, type = 59))
                    73 -> add(SequenceAction.MessageAction(from = source.id, type = 60))
                    74 -> {
                        add(SequenceAction.MessageAction(from = target.id, type = 59))
                        add(SequenceAction.MessageAction(from = source.id, type = 60))
                    }
                }
            }
            ParseResult.Success(actions.toMutableList())
        }
        76 -> participantWithConfig(production, location, values)
        // Returns the trimmed text at values[1], or fails if it is not a string.
        77 -> {
            val config = values.getOrNull(1) as? String
            if (config != null) {
                ParseResult.Success(config.trim())
            } else {
                expected(location, production, "config content", 1)
            }
        }
        // A bare id becomes a Participant with every other field at its default.
        78 -> {
            val id = values.firstOrNull() as? String
            if (id != null) {
                ParseResult.Success(Participant(id = id))
            } else {
                expected(location, production, "actor id", 0)
            }
        }
        in 79..104 -> ParseResult.Success(lineType(production))
        105 -> {
            val message = values.firstOrNull() as? String
            if (message != null) {
                // The text is trimmed and then its first character is dropped. For example, ": hi"
                // becomes " hi" before parseMessage.
                ParseResult.Success(SequenceDiagram.parseMessage(message.trim().drop(1)))
            } else {
                expected(location, production, "message text", 0)
            }
        }
        else -> ParseResult.Success(values.firstOrNull())
        }
    }

    /**
     * Sets the diagram title and returns an empty list, so the statement adds no actions when
     * flattened.
     */
    fun setTitle(
        value: Any?,
        prefixLength: Int,
        diagram: SequenceDiagram,
        location: ParseLocation,
        production: Int,
    ): ParseResult<Any?, ParseError> {
        val candidate = value as? String ?: return expected(location, production, "title", 0)
        diagram.title = candidate.drop(prefixLength)
        return ParseResult.Success(mutableListOf<Any?>())
    }

    /**
     * Calls transform only for its side effect and discards its result. A value that is not a
     * string fails and names slot 1.
     */
    fun <T> setAccessibility(
        production: Int,
        location: ParseLocation,
        value: Any?,
        transform: (String) -> T,
    ): ParseResult<Any?, ParseError> = when (value) {
        is String -> {
            transform(value.trim())
            ParseResult.Success(mutableListOf<Any?>())
        }
        else -> expected(location, production, "accessibility text", 1)
    }

    /**
     * Pairs a participant declaration with one metadata action built by transform. Because of this
     * order, production 3 registers the actor before the metadata action looks it up.
     */
    fun participantMetadata(
        value: Any?,
        metadata: Any?,
        transform: (Participant, MarkupText) -> SequenceAction,
        location: ParseLocation,
        production: Int,
    ): ParseResult<Any?, ParseError> {
        val participant = value as? Participant
            ?: return expected(location, production, "participant", 1)
        val text = metadata as? MarkupText
            ?: return expected(location, production, "metadata text", 2)
        return ParseResult.Success(
            listOf(
                SequenceAction.ParticipantAction(participant),
                transform(participant, text),
            )
        )
    }

    /**
     * Reads the id from slot 0 and the config from slot 1, and builds a participant marked Add.
     */
    fun participantWithConfig(
        production: Int,
        location: ParseLocation,
        values: List<Any?>,
    ): ParseResult<Any?, ParseError> {
        val id = values.getOrNull(0) as? String
            ?: return expected(location, production, "actor id", 0)
        val config = values.getOrNull(1) as? String
            ?: return expected(location, production, "actor config", 1)
        return ParseResult.Success(
            Participant(id = id, operation = SequenceParticipantOperation.Add, config = config)
        )
    }

    /**
     * Joins the actions before the divider (slot 0), one message built from the title (slot 2)
     * with the given type, and the actions after it (slot 3). Failures from either side stop the
     * join.
     */
    fun sectionDivider(
        values: List<Any?>,
        type: Int,
        location: ParseLocation,
        production: Int,
    ): ParseResult<Any?, ParseError> {
        val initial = actionsOf(production, 0, location, values.getOrNull(0))
        if (initial !is ParseResult.Success) return initial
        val actions = initial.value.toMutableList()
        val message = values.getOrNull(2) as? String
            ?: return expected(location, production, "section title", 2)
        actions += SequenceAction.MessageAction(
            text = SequenceDiagram.parseMessage(message),
            type = type,
        )
        val trailing = actionsOf(production, 3, location, values.getOrNull(3))
        if (trailing is ParseResult.Success) actions += trailing.value
        else if (trailing is ParseResult.Failure) return trailing
        return ParseResult.Success(actions)
    }

    /**
     * Both values are parsed as doubles. For example, "10" and "5" give start 10.0, step 5.0 and
     * visible true. Non-numeric text fails and names slot 1 or slot 2.
     */
    fun autonumber(
        value: Any?,
        stepValue: Any?,
        location: ParseLocation,
        production: Int,
    ): ParseResult<Any?, ParseError> {
        val start = (value as? String)?.toDoubleOrNull()
            ?: return expected(location, production, "sequence start number", 1)
        val step = (stepValue as? String)?.toDoubleOrNull()
            ?: return expected(location, production, "sequence step number", 2)
        return ParseResult.Success(SequenceAction.AutonumberAction(start, step, true))
    }

    /**
     * Parses the block title into the opening message and adds a closing message of endType with
     * no text. surround places them around the body's flattened actions.
     */
    fun blockStatement(
        body: Any?,
        value: Any?,
        startType: Int,
        endType: Int,
        location: ParseLocation,
        production: Int,
    ): ParseResult<Any?, ParseError> {
        val message = value as? String
            ?: return expected(location, production, "section title", 1)
        return surround(
            body = body,
            first = SequenceAction.MessageAction(
                text = SequenceDiagram.parseMessage(message),
                type = startType,
            ),
            last = SequenceAction.MessageAction(
                type = endType,
            ),
            location = location,
            production = production,
        )
    }

    /**
     * Maps a production number in 79 to 104 to a fixed integer code. Any number not listed, such
     * as 104, gives 25.
     */
    fun lineType(t: Int): Int = when (t) {
        81 -> 0
        99 -> 1
        101 -> 3
        102 -> 4
        82 -> 41
        83 -> 42
        84 -> 43
        85 -> 44
        90 -> 45
        91 -> 46
        92 -> 47
        93 -> 48
        86 -> 51
        87 -> 52
        88 -> 53
        89 -> 54
        94 -> 55
        95 -> 56
        96 -> 57
        97 -> 58
        98 -> 33
        100 -> 34
        79 -> 5
        80 -> 6
        103 -> 24
        else -> 25
    }

    /**
     * The reported column is location.column plus one. The line is passed unchanged.
     */
    fun syntaxError(location: ParseLocation, message: String): ParseResult.Failure<ParseError> =
        ParseResult.Failure(
            ParseError.SyntaxError(
                line = location.line,
                column = location.column + 1,
                message = message
            )
        )

    /**
     * Builds a message with only a sender and the given type. production 3 counts such messages to
     * track activation depth.
     */
    fun activation(
        type: Int,
        production: Int,
        location: ParseLocation,
        value: Any?,
    ): ParseResult<Any?, ParseError> = when (value) {
        is Participant -> ParseResult.Success(
            SequenceAction.MessageAction(
                from = value.id,
                type = type,
            )
        )
        else -> expected(location, production, "participant", 1)
    }

    /**
     * The message names the production, the expected item and the slot. For example: "Production
     * 58 expected note text at value 3".
     */
    fun expected(
        location: ParseLocation,
        production: Int,
        description: String,
        index: Int,
    ): ParseResult.Failure<ParseError> =
        syntaxError(location, "Production $production expected $description at value $index")

    /**
     * Applies update only to a Participant. Anything else fails and always names slot 1.
     */
    fun updateParticipant(
        production: Int,
        location: ParseLocation,
        value: Any?,
        update: (Participant) -> Participant,
    ): ParseResult<Any?, ParseError> = when (value) {
        is Participant -> ParseResult.Success(update(value))
        else -> expected(location, production, "participant", 1)
    }

    /**
     * Flattens the body from slot 2, adds first at the front and last at the end, and returns a
     * failure from flattening as it is. An empty body gives just [first, last].
     */
    fun surround(
        body: Any?,
        first: SequenceAction,
        last: SequenceAction,
        location: ParseLocation,
        production: Int,
    ): ParseResult<Any?, ParseError> {
        val children = actionsOf(production, 2, location, body)
        if (children is ParseResult.Success) {
            val values = children.value.toMutableList()
            values.add(0, first)
            values.add(last)
            return ParseResult.Success(values)
        }
        return children
    }
}
