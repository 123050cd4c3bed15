package com.evritia.gcmpmermaid.core.venn.upstream.mermaid

import kotlin.jvm.internal.Ref

// Matches a pattern only when it starts exactly at the current position.
private fun styleTokenMatcher(trimmed: String, position: Ref.IntRef): (Regex) -> MatchResult? = { pattern ->
    pattern.find(trimmed, position.element)
        ?.takeIf { match -> match.range.first == position.element }
}
