package com.evritia.gcmpmermaid.core.sequence.upstream.mermaid

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import org.junit.Assert.assertEquals
import org.junit.Test

class SequenceJisonParserTest {
    private val at = ParseLocation(3, 0)

    private fun reduce(production: Int, vararg values: Any?, diagram: SequenceDiagram = SequenceDiagram()) =
        SequenceJisonParser.reduce(production, values.toList(), diagram, at)

    private fun value(result: ParseResult<Any?, ParseError>) = (result as ParseResult.Success).value

    // `participant A as Alice`, `box Aqua Team` around `actor B`, then `A->>+B: Hi` and `B-->>-A: Ok`,
    // reduced the way the grammar nests them and applied by the start production.
    @Test
    fun statementsBecomeParticipantsBoxesAndMessagesInSourceOrder() {
        val diagram = SequenceDiagram()
        val alice = value(reduce(49, "participant", value(reduce(78, "A")), "as", "Alice"))
        val inBox = value(reduce(52, "actor", value(reduce(78, "B"))))
        val box = value(reduce(17, "box", "Aqua Team", listOf(inBox)))
        val hi = value(reduce(70, Participant("A"), 0, "+", Participant("B"), value(reduce(105, ":Hi"))))
        val ok = value(reduce(71, Participant("B"), 1, "-", Participant("A"), value(reduce(105, ": wrap:Ok"))))
        value(reduce(3, "sd", listOf(alice, box, hi, ok), diagram = diagram))

        assertEquals(listOf("A", "B"), diagram.actors.keys.toList())
        assertEquals(MarkupText("Alice", null), diagram.actors.getValue("A").description)
        assertEquals("actor", diagram.actors.getValue("B").type)
        assertEquals(listOf(BoxState("box-0", "Team", "Aqua", false, mutableListOf("B"))), diagram.boxes)
        // Hi, B activated, Ok (wrapped), B deactivated; ids follow list positions.
        assertEquals(listOf(0, 17, 1, 18), diagram.messages.map { it.type })
        assertEquals(listOf("Hi", "", "Ok", ""), diagram.messages.map { it.message })
        assertEquals(listOf(false, false, true, false), diagram.messages.map { it.wrap })
        assertEquals(listOf("0", "1", "2", "3"), diagram.messages.map { it.id })
        assertEquals(listOf("B", "B", "B", "B"), diagram.messages.map { if (it.type == 0) it.to else it.from })
    }

    @Test
    fun rulesOnActivationCreationAndValuesFailWithTheirMessages() {
        fun apply(vararg actions: Any?) = reduce(3, "sd", actions.toList())
        val inactive = apply(SequenceAction.MessageAction(from = "A", type = 18))
        assertEquals(ParseResult.Failure(ParseError.InvalidInputError("Trying to inactivate an inactive participant (A)")), inactive)

        val created = Participant("C", operation = SequenceParticipantOperation.Create)
        val notCreating = apply(created, SequenceAction.MessageAction("A", "B", MarkupText("x", null), 0))
        assertEquals(
            "The created participant C does not have an associated creating message after its declaration.",
            (notCreating as ParseResult.Failure).error.message,
        )
        // The reduction reports the value it could not use, one column right of the 0-based location.
        assertEquals(ParseResult.Failure(ParseError.SyntaxError(3, 1, "Production 19 expected sequence step number at value 2")), reduce(19, "autonumber", "10", "x"))
        // Box text without a colour is all title, on a transparent box.
        val plain = SequenceDiagram()
        reduce(3, "sd", listOf(value(reduce(17, "box", "Just a title", null))), diagram = plain)
        assertEquals(BoxState("box-0", "Just a title", "transparent", false), plain.boxes.single())
    }
}
