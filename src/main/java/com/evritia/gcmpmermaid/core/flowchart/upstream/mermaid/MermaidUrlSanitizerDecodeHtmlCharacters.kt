/*
 * Turns a match's first group, read as a decimal masked to 16 bits, into one character. A
 * non-number gives code 0.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

private object MermaidUrlSanitizerDecodeHtmlCharacters : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val value = match.groupValues[1]
        return (value.toIntOrNull()?.and(0xFFFF) ?: 0).toChar().toString()
    }
}
