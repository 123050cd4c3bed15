package app.resstring

/**
 * Strings that override the app's own resources (a downloaded language pack), looked up by
 * resource id: [hasString] tells whether the pack holds one, [getString] reads it or [def].
 */
interface CachedDataProvider {
    fun getString(id: Int, def: String): String

    fun hasString(id: Int): Boolean
}
