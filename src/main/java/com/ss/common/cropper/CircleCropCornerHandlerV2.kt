/*
 * Provides drawing and touch-testing support for crop corner handles: a reusable Path, a white
 * rounded anti-aliased stroke Paint built on first use, and shared pixel sizes converted from dp
 * once through the application context. getCornerRects builds a touch box around each corner of a
 * crop rectangle, and isPointInRect tests a point against such a box.
 */
package com.ss.common.cropper

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.model.Tuple4
import kotlin.math.min

class CircleCropCornerHandlerV2(bitmap: Bitmap) {

    @JvmField
    val path: Path = Path()
    @JvmField
    val paint: Lazy<Paint> = lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = CircleCropCornerHandlerV2.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    companion object {
        /**
         * Each size is converted once when the companion is first loaded, using
         * BaseApplication.getInstance(), so that instance must exist by then.
         */
        @JvmField
        val strokeWidth: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 4f)
        @JvmField
        val touchOffset: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 18f)
        @JvmField
        val cornerRadius: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 6f)
        @JvmField
        val cornerPadding: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 4f)
        @JvmField
        val handleSize: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 28f)
        @JvmField
        val touchRadius: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 40f)
        @JvmField
        val borderWidth: Float =
            UIUtils.dpToPx(BaseApplication.getInstance(), 2f)

        @JvmStatic
        fun getCornerRects(rect: RectF): Tuple4<RectF, RectF, RectF, RectF> {
            // Each box reaches i (half the touch radius) outward past its corner, and inward by i
            // but never more than half the rectangle's width or height, so opposite boxes meet at
            // most at the centre; with touchRadius 40px, i=20, and rect (0,0,30,100) gives
            // minWidth 15, minHeight 20 and a top-left box of (-20,-20,15,20).
            val i: Float = touchRadius / 2
            val minWidth = min(i, rect.width() / 2)
            val minHeight = min(i, rect.height() / 2)
            val left = rect.left
            val center =  rect.top
            val right = rect.right
            val bottom = rect.bottom
            // Boxes are returned in the order top-left, top-right, bottom-right, bottom-left.
            return Tuple4(
                RectF(left - i, center - i, left + minWidth, center + minHeight),
                RectF(right - minWidth, center - i, right +i, center + minHeight),
                RectF(right - minWidth, bottom-minHeight, right + i, bottom+i),
                RectF(left - i, bottom - minHeight, left + minWidth, bottom + i)
            )
        }

        @JvmStatic
        fun isWithinBounds(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            x: Float,
            y: Float
        ): Boolean {
            // All four edges are inclusive, so a point on the border counts as inside; if left >
            // right or top > bottom, no point matches.
            return left <= x && x <= right && top <= y && y <= bottom
        }

        @JvmStatic
        fun isPointInRect(x: Float, y: Float, rect: RectF): Boolean {
            return isWithinBounds(rect.left, rect.top, rect.right, rect.bottom, x, y)
        }
    }
}
