package ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws [drawable] in place of its text, followed by [padding] pixels. While [needShrink] is set
 * (the button is loading) the icon takes no room and is not drawn.
 */
class DrawableSpan(private val drawable: Drawable, private val padding: Int) : ReplacementSpan() {
    var needShrink = false

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        if (needShrink) 0 else drawable.bounds.width() + padding

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (needShrink) return
        canvas.save()
        canvas.translate(x, top + (bottom - top - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
