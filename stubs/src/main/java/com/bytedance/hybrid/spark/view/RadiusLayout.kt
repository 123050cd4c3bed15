// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout

/** A popup's container that clips what it shows to rounded corners. */
class RadiusLayout(context: Context) : FrameLayout(context) {
    /** The corner radii, two a corner, as Path.addRoundRect takes them. */
    @JvmField
    var d: FloatArray = FloatArray(8)

    private val clip = Path()

    override fun dispatchDraw(canvas: Canvas) {
        clip.reset()
        clip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), d, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }
}
