// Stand-in for the LaTeX view SDK's text utilities (outside SDK, no registry serves it): turns
// HTML character entities (&amp;, &lt;, &#960;, ...) into their characters and keeps the rest.
package internal.latex.render.android.text

import androidx.core.text.HtmlCompat

object LaTeXUtils {
    private val entity = Regex("&#?[a-zA-Z0-9]+;")

    fun convert(text: String, extras: Map<String, Any>?): CharSequence =
        entity.replace(text) { HtmlCompat.fromHtml(it.value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
}
