/*
 * Looks up string resources by entry name in the cached language JSON from GeckoLangResources,
 * turning literal backslash-n sequences into newlines. If no cache is loaded, or the id has no
 * entry name, getString returns an empty string and hasString returns false.
 */
package app.resstring

import android.content.res.Resources
import gecko.lang.GeckoLangResources

class ResourceStringProvider(private val resources: Resources) : CachedDataProvider {
    override fun getString(id: Int, def: String): String {
        val data = GeckoLangResources.langJsonCache ?: return ""
        return try {
            val key = resources.getResourceEntryName(id)
            data.optString(key, def).replace("\\n", "\n")
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    override fun hasString(id: Int): Boolean {
        val data = GeckoLangResources.langJsonCache ?: return false
        return try {
            val key = resources.getResourceEntryName(id)
            data.has(key)
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
