package guide

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/** Draws one highlight hole of [GuideView]'s mask; the paint clears what it covers. */
interface GuideDrawer {
    fun draw(canvas: Canvas, rect: Rect, paint: Paint)
}
