package com.evritia.gcmpmermaid.core.packet.upstream.mermaid

/** Patterns of the packet diagram's line reader. */
internal object PacketPatterns {
    /** A run of whitespace, which normalizing turns into one space. */
    val whitespace = Regex("\\s+")
}
