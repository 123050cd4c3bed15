package com.evritia.gcmpmermaid.core.radar.upstream.mermaid

import kotlin.text.Regex

// Trims the line and collapses runs of two or more tabs/spaces into one space.
object RadarNormalizeLine : (String) -> String {
    /**
     * A single tab is kept as a tab; only runs of two or more become one space.
     */
    override fun invoke(line: String): String = line.trim().replace(Regex("[\\t ]{2,}"), " ")
}
