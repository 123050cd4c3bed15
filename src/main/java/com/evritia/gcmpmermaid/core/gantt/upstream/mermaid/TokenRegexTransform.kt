/*
 * Maps a token to its first three characters, and shorter tokens come back whole.
 */
package com.evritia.gcmpmermaid.core.gantt.upstream.mermaid

private object TokenRegexTransform : (String) -> CharSequence {
    override fun invoke(token: String): CharSequence = token.take(3)
}
