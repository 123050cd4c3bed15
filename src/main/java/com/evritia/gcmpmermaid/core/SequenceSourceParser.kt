package com.evritia.gcmpmermaid.core

/**
 * Parses sequence statements: `participant A as Alice`, `actor B`, and messages `A->>B: text`.
 * Participants named only in messages are added in order of first mention.
 */
internal object SequenceSourceParser {
    private val participantPattern = Regex("^(participant|actor)\\s+(\\S+?)(?:\\s+as\\s+(.+))?$")

    // Longest arrows first, so `-->>` is not read as `-->` followed by `>`.
    private val arrows = listOf(
        Triple("-->>", SceneStrokePattern.Dashed, SceneArrowHead.Arrow),
        Triple("->>", SceneStrokePattern.Solid, SceneArrowHead.Arrow),
        Triple("-->", SceneStrokePattern.Dashed, SceneArrowHead.None),
        Triple("->", SceneStrokePattern.Solid, SceneArrowHead.None),
        Triple("--x", SceneStrokePattern.Dashed, SceneArrowHead.Cross),
        Triple("-x", SceneStrokePattern.Solid, SceneArrowHead.Cross),
        Triple("--)", SceneStrokePattern.Dashed, SceneArrowHead.Open),
        Triple("-)", SceneStrokePattern.Solid, SceneArrowHead.Open),
    )

    // Statements that only shape the drawing (activation bars, notes, blocks) are not laid out.
    private val skippedKeywords = setOf("activate", "deactivate", "Note", "note", "loop", "alt", "else", "opt", "par", "and", "rect", "end", "autonumber", "title")

    fun parse(lines: List<String>, headerIndex: Int): ParseResult<MermaidDocument, ParseError> {
        val participants = LinkedHashMap<String, SequenceParticipantDecl>()
        val messages = mutableListOf<SequenceMessageDecl>()
        for ((index, statement, column) in statementLines(lines, headerIndex)) {
            val participant = participantPattern.find(statement)
            if (participant != null) {
                val id = participant.groupValues[2]
                participants[id] = SequenceParticipantDecl(id, participant.groupValues[3].ifBlank { id }.trim(), participant.groupValues[1] == "actor")
                continue
            }
            if (statement.substringBefore(' ').substringBefore(':') in skippedKeywords) continue
            val colon = statement.indexOf(':')
            val head = if (colon >= 0) statement.substring(0, colon) else statement
            val arrow = arrows.mapNotNull { candidate -> head.indexOf(candidate.first).takeIf { it > 0 }?.let { it to candidate } }
                .minWithOrNull(compareBy<Pair<Int, Triple<String, SceneStrokePattern, SceneArrowHead>>> { it.first }.thenByDescending { it.second.first.length })
                ?: return ParseResult.Failure(ParseError.SyntaxError(index + 1, column, "Expected a participant or a message, got '$statement'"))
            if (colon < 0) {
                return ParseResult.Failure(ParseError.SyntaxError(index + 1, column + statement.length, "Expected ':' and a message text"))
            }
            val from = head.substring(0, arrow.first).trim()
            // `+`/`-` after the arrow activate or deactivate the target; the name follows them.
            val to = head.substring(arrow.first + arrow.second.first.length).trim().trimStart('+', '-').trim()
            if (to.isEmpty()) {
                return ParseResult.Failure(ParseError.SyntaxError(index + 1, column + arrow.first + arrow.second.first.length, "Expected a participant after '${arrow.second.first}'"))
            }
            for (id in listOf(from, to)) participants.getOrPut(id) { SequenceParticipantDecl(id, id, false) }
            messages += SequenceMessageDecl(from, to, statement.substring(colon + 1).trim(), arrow.second.second, arrow.second.third)
        }
        return ParseResult.Success(SequenceDocument(participants.values.toList(), messages))
    }
}
