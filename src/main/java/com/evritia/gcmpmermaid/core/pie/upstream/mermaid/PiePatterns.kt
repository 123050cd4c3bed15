package com.evritia.gcmpmermaid.core.pie.upstream.mermaid

/** Patterns of the pie chart's line reader. */
internal object PiePatterns {
    /** A run of whitespace, which normalizing turns into one space. */
    val whitespace = Regex("\\s+")
}
