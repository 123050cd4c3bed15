package app.recycler.list.divider.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A line between the items of a vertical list (sizes in dp): [firstSpace] before the first item,
 * [gap] between items, in which a [lineSize] line of [color] is drawn, inset by [startMargin] and
 * [endMargin]; [lastSpace] after the last item.
 */
class LineItemDecoration(
    context: Context,
    private val orientation: Int,
    firstSpace: Float,
    gap: Float,
    lineSize: Float,
    lastSpace: Float,
    color: Int,
    startMargin: Float,
    endMargin: Float
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val first = (firstSpace * density).toInt()
    private val gapPx = (gap * density).coerceAtLeast(1f).toInt()
    private val linePx = (lineSize * density).coerceAtLeast(1f)
    private val last = (lastSpace * density).toInt()
    private val start = startMargin * density
    private val end = endMargin * density
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation != LinearLayoutManager.VERTICAL) return
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        outRect.top = if (position == 0) first else gapPx
        if (position == count - 1) outRect.bottom = last
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation != LinearLayoutManager.VERTICAL) return
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.top - gapPx.toFloat()
            c.drawRect(parent.paddingLeft + start, top, parent.width - parent.paddingRight - end, top + linePx, paint)
        }
    }
}
