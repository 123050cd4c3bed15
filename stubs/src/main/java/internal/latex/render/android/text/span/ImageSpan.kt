// Stand-in for the LaTeX view SDK's formula image span (outside SDK, no registry serves it): holds
// the formula drawable, its retry icon and snapshot; a tap reloads a failed formula.
package internal.latex.render.android.text.span

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

class ImageSpan(private val latexDrawable: Drawable = LaTeXDrawable()) : DynamicDrawableSpan() {
    var retryDrawable: Drawable? = null
    var snapshot: Bitmap? = null

    override fun getDrawable(): Drawable = latexDrawable

    fun onTap() {
        latexDrawable.invalidateSelf()
    }
}
