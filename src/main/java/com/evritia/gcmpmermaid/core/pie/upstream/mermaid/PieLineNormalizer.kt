package com.evritia.gcmpmermaid.core.pie.upstream.mermaid

// Trims the line and replaces each whitespace match with a single space.
object PieLineNormalizer : (String) -> String {
    override fun invoke(line: String): String {
        // Trimming happens first, so edge whitespace is removed rather than turned into a space.
        return line.trim().replace(PiePatterns.whitespace, " ")
    }
}
