// Stand-in for the Rive animation runtime (a renderer with native code; its artifact's POM imports a
// BOM that Maven Central does not serve): nothing is read or drawn.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    /** Loads no native library: there is none here. */
    fun init(context: Context) {}
}
