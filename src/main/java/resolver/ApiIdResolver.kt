package resolver

/**
 * Maps a hooked call to its API calling id: a call hooked by id keeps that id; no member-keyed
 * calls are defined, so a call keyed by its receiver has none.
 */
object ApiIdResolver {
    fun resolveById(id: Int): Int? = id.takeIf { it > 0 }

    fun resolveByMember(thisOrClass: Any?): Int? = null
}
