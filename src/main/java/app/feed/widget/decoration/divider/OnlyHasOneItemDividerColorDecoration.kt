package app.feed.widget.decoration.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a vertical list's rows: [gapDp] between rows, [leftDp]/[rightDp] at the sides and
 * [lastBottomDp] under the last one; a non-zero [color] draws the gaps as divider lines.
 */
class OnlyHasOneItemDividerColorDecoration(
    context: Context,
    private val orientation: Int,
    gapDp: Float,
    leftDp: Float,
    rightDp: Float,
    lastBottomDp: Float,
    color: Int
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val gap = (gapDp * density).toInt()
    private val left = (leftDp * density).toInt()
    private val right = (rightDp * density).toInt()
    private val lastBottom = (lastBottomDp * density).toInt()
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation != OrientationHelper.VERTICAL) return
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, if (position > 0) gap else 0, right, if (position == state.itemCount - 1) lastBottom else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect((left).toFloat(), (child.top - gap).toFloat(), (parent.width - right).toFloat(), child.top.toFloat(), paint)
        }
    }
}
