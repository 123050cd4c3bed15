package app.framework.core.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items: [headSpace] before the first, [gap] between two, [tailSpace] after the
 * last (dp, along [orientation]: 0 horizontal, 1 vertical). A non-transparent [color] paints a
 * divider [dividerSize] thick in each gap, inset by [insetStart] and [insetEnd] across the list.
 */
class TabDividerDecoration(
    context: Context,
    private val orientation: Int,
    headSpace: Float,
    gap: Float,
    dividerSize: Float,
    tailSpace: Float,
    color: Int,
    insetStart: Float = 0f,
    insetEnd: Float = 0f,
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val head = (headSpace * density).toInt()
    private val gapPx = (gap * density).toInt()
    private val dividerPx = dividerSize * density
    private val tail = (tailSpace * density).toInt()
    private val insetStartPx = insetStart * density
    private val insetEndPx = insetEnd * density
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0) head else gapPx
        val after = if (position == state.itemCount - 1) tail else 0
        if (orientation == 0) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0 || dividerPx <= 0f) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            if (orientation == 0) {
                val centre = child.left - gapPx / 2f
                c.drawRect(centre - dividerPx / 2, parent.paddingTop + insetStartPx, centre + dividerPx / 2, parent.height - parent.paddingBottom - insetEndPx, paint)
            } else {
                val centre = child.top - gapPx / 2f
                c.drawRect(parent.paddingLeft + insetStartPx, centre - dividerPx / 2, parent.width - parent.paddingRight - insetEndPx, centre + dividerPx / 2, paint)
            }
        }
    }
}
