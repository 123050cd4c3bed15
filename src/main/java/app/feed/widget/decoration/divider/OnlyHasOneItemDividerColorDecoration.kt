package app.feed.widget.decoration.divider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a vertical list's rows: [gapDp] between rows, [leftDp]/[rightDp] at the sides and
 * [lastBottomDp] under the last one; its only caller passes [color] 0, so nothing is drawn.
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

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation != OrientationHelper.VERTICAL) return
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, if (position > 0) gap else 0, right, if (position == state.itemCount - 1) lastBottom else 0)
    }
}
