/*
 * Function object with the same signature as KanbanParser.parseError that passes its offset, line
 * and message straight through, so error building can be handed around as a plain function value.
 */
package com.evritia.gcmpmermaid.core.kanban

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult

/**
 * Forwards parse errors to the receiver's parseError.
 */
private class ParseErrorForwarder(
    private val receiver: KanbanParser,
) : (Int, Int, String) -> ParseResult<Nothing, ParseError> {
    override fun invoke(offset: Int, line: Int, message: String): ParseResult<Nothing, ParseError> =
        receiver.parseError(offset, line, message)
}
