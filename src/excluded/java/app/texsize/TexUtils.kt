/*
 * Converts a TexSize value by its unit code. Code 0 divides by density, code 2 scales by
 * scaledDensity over density, and any other code passes the value through unchanged.
 */
package app.texsize

import app.dimension.TexSize
import app.display.DisplayUtils

object TexUtils {
    fun toPix(texSize: TexSize): Float = when (texSize.unit) {
        0 -> texSize.value / DisplayUtils.density()
        1 -> texSize.value
        2 -> texSize.value * DisplayUtils.resources.displayMetrics.scaledDensity / DisplayUtils.density()
        else -> texSize.value
    }
}
