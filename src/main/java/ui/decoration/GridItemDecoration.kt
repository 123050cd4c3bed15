/*
 * Gives each grid item a top offset of rowSpacing except in the first row, treating every four
 * adapter positions as one row; the other spacing values are fixed at zero.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Row math uses this fixed 4, not the layout manager's span count.
     */
    private val spanCount = 4
    private val horizontalSpacing = 0
    private val firstRowTop = 0
    private val bottomSpacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (view.layoutParams !is GridLayoutManager.LayoutParams) return

        if (spanCount < 0) return
        val position = parent.getChildAdapterPosition(view)
        val row = position / spanCount
        val totalItems = parent.adapter?.itemCount ?: -1
        // Example: 10 items give totalRows 9/4 = 2, so positions 8 and 9 form the last row.
        val totalRows = (totalItems - 1) / spanCount

        if (row < 0 || totalRows < 0) return

        // left and right
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
        // top and bottom
        if (row == 0) {
            outRect.top = firstRowTop
        } else if (row == totalRows) {
            outRect.top = rowSpacing
            outRect.bottom = bottomSpacing
        } else {
            outRect.top = rowSpacing
        }
    }
}
