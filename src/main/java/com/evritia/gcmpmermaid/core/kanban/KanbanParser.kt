/*
 * Helpers for reading one kanban node line: they strip a %% comment, find the shape delimiter that
 * opens a node label, find the token that closes it while skipping quoted text, and find an @{
 * metadata block after the label. findMetadataStart uses findNodeDelimiter and then findEndToken
 * to decide where its own scan begins. findYamlString reads scalar values from an already parsed
 * YAML map. parseError builds syntax-error failures whose column is shifted by baseOffset, the
 * parser's only state, which is set once in the constructor.
 */
package com.evritia.gcmpmermaid.core.kanban

import com.charleskorn.kaml.YamlMap
import com.charleskorn.kaml.YamlScalar
import com.evritia.gcmpmermaid.core.ParseError
// The engine's result type; the nested ParseResult below is the end-token search's own.
import com.evritia.gcmpmermaid.core.ParseResult as GMResult

/**
 * Parses Mermaid kanban diagrams.
 */
internal class KanbanParser(
    private val baseOffset: Int,
) {
    /** Index of the first `}` outside double quotes, or -1. */
    private fun findClosingBrace(s: CharSequence): Int {
        // Only double quotes open a quoted run, so quoteChar stays '"'. An unclosed quote hides
        // every later brace and yields -1. Example: a "}" } gives 6, not 3.
        var inQuotes = false
        var quoteChar = '"'
        var index = 0
        while (index < s.length) {
            val ch = s[index]
            if (inQuotes) {
                if (ch == quoteChar) {
                    inQuotes = false
                }
            } else {
                if (ch == '"') {
                    inQuotes = true
                    quoteChar = ch
                } else if (ch == '}') {
                    return index
                }
            }
            index++
        }
        return -1
    }

    /** Index of an `@{` metadata block outside double quotes, searched after the node's label, or -1. */
    private fun findMetadataStart(s: String): Int {
        val delim = findNodeDelimiter(s)
        // The scan starts after the label's closing token so that an @{ inside the label is not
        // taken. With no delimiter, or with an Invalid or null end result, it starts at 0.
        // Example: n[a]@{ k: v } finds [ at 1 and ] at 3, so scanning starts at 4 and returns 4.
        val bodyStart = if (delim != null) {
            val searchStart = delim.second + delim.first.open.length
            val endResult = findEndToken(searchStart, s)
            if (endResult is ParseResult.End) {
                endResult.index + endResult.token.length
            } else {
                0
            }
        } else {
            0
        }

        var inQuotes = false
        var quoteChar = '"'
        var index = bodyStart
        // Stopping one character short of the end keeps s[index + 1] in range.
        while (index < s.length - 1) {
            val ch = s[index]
            if (inQuotes) {
                if (ch == quoteChar) {
                    inQuotes = false
                }
            } else {
                if (ch == '"') {
                    inQuotes = true
                    quoteChar = ch
                } else if (ch == '@' && s[index + 1] == '{') {
                    return index
                }
            }
            index++
        }
        return -1
    }

    /** Removes a `%%` comment that starts outside double quotes. */
    private fun String.stripComment(): String {
        var inQuotes = false
        var index = 0
        // The same bound keeps this[index + 1] valid. Example: a %% b becomes "a ", while a %%
        // inside double quotes is kept.
        while (index < length - 1) {
            val ch = this[index]
            if (inQuotes) {
                if (ch == '"') {
                    inQuotes = false
                }
            } else {
                if (ch == '"') {
                    inQuotes = true
                } else if (ch == '%' && this[index + 1] == '%') {
                    return substring(0, index)
                }
            }
            index++
        }
        return this
    }

    private fun findNodeDelimiter(str: String): Pair<NodeDelimiter, Int>? {
        // Takes each delimiter's first occurrence. The earliest wins, and on a tie the longer
        // opener wins, so id((x)) picks (( over ( at index 2. Returns null when no delimiter
        // occurs.
        val positions =
            NODE_DELIMITERS.mapNotNull { d -> str.indexOf(d.open).takeIf { it >= 0 }?.let { d to it } }
        return positions.minWithOrNull(
            compareBy<Pair<NodeDelimiter, Int>> { it.second }.thenByDescending { it.first.open.length },
        )
    }

    /**
     * Returns End at the first closing token outside quoted text, Invalid at a lone }, and null
     * when the input runs out or a quote is never closed.
     */
    private fun findEndToken(startIdx: Int, source: String): ParseResult? {
        var idx = startIdx
        while (idx < source.length) {
            // Markdown strings wrapped in "` and `" are skipped whole, so nothing inside them can
            // close the label.
            if (source.startsWith("\"`", idx)) {
                val end = source.indexOf("`\"", idx + 2)
                if (end < 0) return null
                idx = end + 2
                continue
            }

            if (source[idx] == '"') {
                val close = source.indexOf('"', idx + 1)
                if (close < 0) return null
                idx = close + 1
                continue
            }

            // "-)" is tested here because it is not in CLOSE_TOKENS.
            if (source.startsWith("-)", idx)) {
                return ParseResult.End(index = idx, token = "-)")
            }

            if (source[idx] !in DELIMITER_CHARS) {
                // Jump ahead to the next character that can start a closing token
                idx = source.indexOfAny(DELIMITER_CHARS, idx)
                if (idx < 0) return null
                continue
            }

            // CLOSE_TOKENS lists two-character tokens before their one-character prefixes, so ))
            // matches before ) and (( before (.
            val matchToken = CLOSE_TOKENS.firstOrNull { token -> source.startsWith(token, idx) }
            if (matchToken != null) {
                return ParseResult.End(index = idx, token = matchToken)
            }
            // A } that is not part of }} cannot close a label and is reported as Invalid. A - that
            // does not start -) falls through to idx++.
            if (source[idx] == '}') {
                return ParseResult.Invalid(index = idx)
            }

            idx++
        }

        return null
    }

    /** Content of the scalar stored under [key] in [map], or null. */
    private fun findYamlString(map: YamlMap, key: String): String? {
        // Matching is on the key scalar's text. A missing key or a non-scalar value such as a list
        // or map gives null.
        val entry = map.entries.entries.firstOrNull { it.key.content == key }
        return (entry?.value as? YamlScalar)?.content
    }

    /**
     * offset counts from the start of the text given to this parser, and adding baseOffset makes
     * the column absolute. Example: baseOffset 10 with offset 3 gives column 13. Nothing as the
     * success type lets this failure fit any result type.
     */
    fun parseError(offset: Int, line: Int, message: String): GMResult<Nothing, ParseError> =
        GMResult.Failure(
            ParseError.SyntaxError(
                line = line,
                column = baseOffset + offset,
                message = message,
            ),
        )

    private data class ParsedNode(
        val id: String,
        val description: String,
    )

    private data class NodeDelimiter(val open: String)

    private data class CollectedMetadata(
        val metadata: FontWeightConstants,
        val lastLineIndex: Int,
    )

    private data class CollectedNodeStatement(
        val source: String,
        val lastLineIndex: Int,
    )

    private sealed interface ParseResult {
        data class End(
            val index: Int,
            val token: String,
        ) : ParseResult

        // index points at the lone } that stopped the search.
        data class Invalid(val index: Int) : ParseResult
    }

    private companion object {
        private val NODE_DELIMITERS =
            listOf(
                NodeDelimiter("(("),
                NodeDelimiter("{{"),
                NodeDelimiter("(-"),
                NodeDelimiter("-)"),
                NodeDelimiter("))"),
                NodeDelimiter("("),
                NodeDelimiter(")"),
                NodeDelimiter("["),
            )
        private val CLOSE_TOKENS = listOf("))", ")", "]", "}}", "(-", "((", "(")
        /**
         * These are the first characters of CLOSE_TOKENS plus - for -), and findEndToken uses them
         * to jump ahead past plain text.
         */
        private val DELIMITER_CHARS = ")]}(-" .toCharArray()
    }
}
