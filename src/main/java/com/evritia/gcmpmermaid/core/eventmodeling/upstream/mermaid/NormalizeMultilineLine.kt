/*
 * Stateless function object that normalizes one line by trimming surrounding whitespace.
 */
package com.evritia.gcmpmermaid.core.eventmodeling.upstream.mermaid

internal object NormalizeMultilineLine : (String) -> CharSequence {
    override fun invoke(line: String): CharSequence = line.trim()
}
