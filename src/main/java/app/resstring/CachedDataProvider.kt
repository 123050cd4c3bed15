package app.resstring

/**
 * The downloaded string set: which resource ids it overrides, and their text.
 */
interface CachedDataProvider {
    fun getString(id: Int, def: String): String

    fun hasString(id: Int): Boolean
}
