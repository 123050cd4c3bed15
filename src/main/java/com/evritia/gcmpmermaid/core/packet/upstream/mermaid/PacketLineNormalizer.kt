package com.evritia.gcmpmermaid.core.packet.upstream.mermaid

// Trims the line and replaces each whitespace match with a single space.
object PacketLineNormalizer : (String) -> String {
    override fun invoke(line: String): String {
        // Trimming happens first, so edge whitespace is removed rather than turned into a space.
        return line.trim().replace(PacketPatterns.whitespace, " ")
    }
}
