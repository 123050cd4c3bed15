package app.config3

import app.binding3.NameAlias

/**
 * Which keys of a request part (cookie, query, header) the network data config keeps.
 */
data class KeyStrategy(
    @NameAlias("allow_keys") val allowKeys: Set<String> = emptySet()
)
