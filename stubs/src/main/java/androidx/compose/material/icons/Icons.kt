// Stand-in for androidx.compose.material:material-icons-core (Google Maven only, not served here):
// the icon holders the app's composables name; the glyphs themselves are in filled/.
package androidx.compose.material.icons

object Icons {
    object Filled

    /** The default theme's icons are the filled ones. */
    val Default = Filled
}
