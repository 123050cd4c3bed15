/*
 * Sets grid item spacing. Single-span items are split into left and right columns, each taking the
 * side margin and half the column gap. The first row gets firstRowTop, later rows get rowSpacing,
 * and only the final adapter item gets lastRowBottom.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param firstRowTop 第一排上边框
 * @param rowSpacing 行间距
 * @param lastRowBottom 最后一排下边框
 * @param sideSpacing 左右边框；这里只计算竖列的情况，固定值
 * @param columnGap 竖列间距
 */
class GridSpacingDecoration(
    private val firstRowTop: Int,
    private val rowSpacing: Int,
    private val lastRowBottom: Int,
    private val sideSpacing: Int,
    private val columnGap: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (view.layoutParams !is GridLayoutManager.LayoutParams) return
        val grid = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        val lookup = grid.spanSizeLookup
        val span = lookup.getSpanSize(position)

        if (span == 1) {
            var startIndex = position
            var startSpan = -1
            // Scans back for the nearest span-2 item (-1 if none) and counts columns from it. With
            // one at 2, item 3 is left and item 4 is right.
            while (startIndex >= 0) {
                if (lookup.getSpanSize(startIndex) == 2) {
                    startSpan = startIndex
                    break
                }
                startIndex--
            }
            val column = (position - startSpan) % 2
            val isLeft = (column == 1)
            if (isLeft) {
                // left
                outRect.left = sideSpacing
                // columnGap is halved with integer division, so an odd gap such as 15 leaves 7 on
                // each side.
                outRect.right = columnGap / 2
            } else {
                outRect.left = columnGap / 2
                outRect.right = sideSpacing
            }
        }

        // Position 1 shares the first row only when it and position 0 are both single-span.
        val top = if (position == 0 || (position == 1 && span == 1 && lookup.getSpanSize(0) == 1)) {
            firstRowTop
        } else {
            rowSpacing
        }
        if (position != 0 && position == (parent.adapter?.itemCount ?: -1) - 1) {
            outRect.bottom = lastRowBottom
        }
        outRect.top = top
    }
}
