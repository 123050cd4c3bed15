package com.base.android.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a grid of [spanCount] columns: [horizontalSpacing] between columns (none at the sides),
 * [firstRowTop] above the first row, [rowSpacing] below every row but the last, [lastRowBottom]
 * below the last. All in pixels.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val firstRowTop: Int,
    private val rowSpacing: Int,
    private val lastRowBottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        val count = parent.adapter?.itemCount ?: 0
        val lastRow = (count - 1) / spanCount
        val row = position / spanCount
        outRect.top = if (row == 0) firstRowTop else 0
        outRect.bottom = if (row == lastRow) lastRowBottom else rowSpacing
    }
}
