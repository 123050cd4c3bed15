// Stand-in for the LaTeX view SDK's formula drawable (outside SDK, no registry serves it): the
// renderer is not in this build, so it draws nothing and has no size.
package internal.latex.render.android.text.span

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class LaTeXDrawable : Drawable() {
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
