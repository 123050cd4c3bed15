/*
 * Replaces the string lookups of a Resources object with text from a StringDataProvider. It is
 * built on the same assets, display metrics and configuration as the given resources. Plain and
 * formatted strings, texts and arrays come from the cached provider when it holds the id, and from
 * the origin provider otherwise. Plurals always go through formatPlural. Formatting failures are
 * logged and then fall back to the origin provider.
 */
package app.reword

import android.content.res.Resources
import java.util.Locale
import logging.Logger
import org.json.JSONArray
import text.StringDataProvider

class RewordResources(res: Resources, val dataProvider: StringDataProvider) :
    Resources(res.assets, res.displayMetrics, res.configuration) {
    public override fun getQuantityString(id: Int, quantity: Int): String {
        // The CharSequence from formatPlural is flattened to a String, which drops any spans.
        return dataProvider.formatPlural(id, quantity).toString()
    }

    public override fun getQuantityString(id: Int, quantity: Int, vararg args: Any): String {
        val content = dataProvider.formatPlural(id, quantity).toString()
        try {
            // Formats with the default locale. If the plural template and the args do not match,
            // the exception is logged and the origin provider formats the string instead.
            return String.format(Locale.getDefault(), content, *args)
        } catch (e: Exception) {
            Logger.e(dataProvider.TAG, "getQuantityString: $e, content=$content, args=$args")
        }

        return dataProvider.originProvider.formatQuantity(id, quantity, *args)
    }

    public override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        return dataProvider.formatPlural(id, quantity)
    }

    public override fun getString(id: Int, vararg formatArgs: Any?): String {
        val cached = dataProvider.cachedProvider
        if (null != cached) {
            if (cached.hasString(id)) {
                val content = cached.getString(id, "")
                // An empty cached string counts as missing. Like a format failure, it falls
                // through to the origin provider.
                if (0 < content.length) {
                    try {
                        return String.format(content, *formatArgs)
                    } catch (e: Exception) {
                        Logger.e(
                            dataProvider.TAG,
                            "getString: $e, content=$content, args=$formatArgs"
                        )
                    }

                }
            }
        }
        return dataProvider.originProvider.formatString(id, *formatArgs)
    }

    public override fun getString(id: Int): String {
        val cached = dataProvider.cachedProvider
        if (null != cached && cached.hasString(id)) {
            // Unlike the formatted overload, this one returns an empty cached string as it is.
            return cached.getString(id, "")
        }
        return dataProvider.originProvider.getString(id)
    }

    public override fun getText(id: Int): CharSequence {
        val cached = dataProvider.cachedProvider
        if (null != cached && cached.hasString(id)) {
            return cached.getString(id, "")
        }
        return dataProvider.originProvider.getText(id)
    }

    public override fun getText(id: Int, defaultValue: CharSequence?): CharSequence {
        val cached = dataProvider.cachedProvider
        if (null != cached && cached.hasString(id)) {
            // A default that is not a String, such as styled text, is replaced by an empty string
            // when passed to the cache.
            return cached.getString(id, defaultValue as? String ?: "")
        }
        return dataProvider.originProvider.getTextWithDefault(id, defaultValue)
    }

    public override fun getStringArray(id: Int): Array<String> {
        val cached = dataProvider.cachedProvider
        if (null != cached && cached.hasString(id)) {
            // Cached arrays are stored as JSON array strings
            val str = cached.getString(id, "")
            // Example: a cached value of ["a","b"] yields a two-element array holding a and b.
            val arr = JSONArray(str)
            val length = arr.length()
            return Array(length) { arr.getString(it) }
        }
        return dataProvider.originProvider.getStringArray(id)
    }

    public override fun getTextArray(id: Int): Array<CharSequence> {
        val cached = dataProvider.cachedProvider
        if (null != cached && cached.hasString(id)) {
            val str = cached.getString(id, "")
            val arr = JSONArray(str)
            return Array<CharSequence>(arr.length()) { arr.getString(it) }
        }
        return dataProvider.originProvider.getTextArray(id)
    }
}
