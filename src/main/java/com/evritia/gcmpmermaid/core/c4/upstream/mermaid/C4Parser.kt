/*
 * Provides lexing helpers for C4 diagram source text. They are held in a private companion object,
 * work on one string at a time and share no mutable state. They cut '%%' comments that sit outside
 * quotes, read the value after a keyword and its colon, strip one pair of surrounding quotes, and
 * find the ')' that ends a macro's attribute list. Failures become syntax errors carrying a line
 * and column.
 */
package com.evritia.gcmpmermaid.core.c4.upstream.mermaid

import com.evritia.gcmpmermaid.core.MermaidConfig2
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.Unquoter

internal class C4Parser(private val options: MermaidConfig2, private val baseLine: Int) {
    private enum class AttributeLexerState {
        BetweenAttributes,
        Unquoted,
        Quoted,
        NamedKey,
        NamedValueStart,
        NamedValue,
    }

    private data class ParsedMacro(
        val isBoundary: Boolean,
        val hasOpeningBrace: Boolean,
        val trailingClosingBraceCount: Int,
    )

    private data class CollectedStatement(val content: String, val lastLineIndex: Int)

    private data class MultilineMetadata(val value: String, val lastLineIndex: Int)

    private companion object {
        val directions = setOf("TB", "BT", "RL", "LR")
        val boundaryKeywords = setOf(
            "Boundary",
            "Enterprise_Boundary",
            "System_Boundary",
            "Container_Boundary",
            "Deployment_Node",
            "Node",
            "Node_L",
            "Node_R",
        )

        fun diagnosticError(line: Int, column: Int, message: String): ParseResult.Failure<ParseError> =
            ParseResult.Failure(ParseError.SyntaxError(line, column, message))

        /**
         * A quote flag flips at each '"', and the first '%%' outside quotes cuts the line. For
         * example, `Rel(a, "x%%y") %% note` keeps `Rel(a, "x%%y") `. The range stops one character
         * before the end so that value[index + 1] stays in bounds, and an empty string is returned
         * as is.
         */
        fun stripComment(value: String): String {
            var inQuotedString = false
            for (index in 0..<value.length - 1) {
                if (value[index] == '"') inQuotedString = !inQuotedString
                if (!inQuotedString && value[index] == '%' && value[index + 1] == '%') return value.substring(0, index)
            }
            return value
        }

    /**
     * The line must start with keyword and be at least as long as it, or substring throws. The
     * error column is keyword.length + 1 however many spaces follow the keyword, and lineIndex is
     * reported unchanged.
     */
    fun parseAfterKeyword(lineIndex: Int, line: String, keyword: String): ParseResult<String, ParseError> {
            val remainder = line.substring(keyword.length).trimStart()
            if (!remainder.startsWith(':')) return diagnosticError(
                lineIndex,
                keyword.length + 1,
                "Expected ':' after $keyword",
            )
            val afterColon = remainder.substring(1).trim()
            return ParseResult.Success(Unquoter.unquote(afterColon))
        }

        /**
         * Quotes are stripped only when both ends are '"' and the length is at least 2. A lone '"'
         * is kept, and `""` becomes empty.
         */
        fun unquote(value: String): String =
            if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                value.substring(1, value.lastIndex)
            } else {
                value
            }

        // Returns the index of the ')' closing a macro's attribute list, or null when there is none.
        fun findAttributesEnd(start: Int, value: String): Int? {
            // The character at start is never examined. For example, scanning from the '(' of
            // `P(a, "b)c", $x="y")`: a is unquoted and the ',' ends it. The ')' inside the quotes
            // is ignored. $x= leads to a quoted value, and the final ')' is the index returned.
            var state = AttributeLexerState.BetweenAttributes
            for (index in start + 1..<value.length) {
                val char = value[index]
                when (state) {
                    AttributeLexerState.BetweenAttributes -> when {
                        char.isWhitespace() ||
                            char == ',' -> Unit

                        // Only a ')' between attributes or after an unquoted value closes the list,
                        // so a ')' inside a quoted value is skipped.
                        char == ')' -> return index

                        char == '"' -> state = AttributeLexerState.Quoted

                        char == '$' -> state = AttributeLexerState.NamedKey

                        else -> state = AttributeLexerState.Unquoted
                    }

                    AttributeLexerState.Unquoted -> if (char == ',') state = AttributeLexerState.BetweenAttributes else if (char == ')') return index

                    AttributeLexerState.Quoted -> if (char == '"') {
                        state = AttributeLexerState.BetweenAttributes
                    }

                    // Every character up to '=' belongs to the key, even ')' or ','.
                    AttributeLexerState.NamedKey -> if (char == '=') state = AttributeLexerState.NamedValueStart

                    AttributeLexerState.NamedValueStart -> when {
                        char.isWhitespace() -> Unit
                        char == '"' -> state = AttributeLexerState.NamedValue

                        else -> state = AttributeLexerState.Unquoted
                    }

                    AttributeLexerState.NamedValue -> if (char == '"') {
                        state = AttributeLexerState.BetweenAttributes
                    }
                }
            }
            return null
        }
    }
}
