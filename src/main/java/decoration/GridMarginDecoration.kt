package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spreads the one-span cells of a grid evenly across a row of items [itemWidth] wide, with
 * [sideMargin] at both edges of the list, and puts [rowMargin] above each such cell. Cells that
 * fill a whole row get no offsets.
 */
class GridMarginDecoration(
    private val sideMargin: Int,
    private val rowMargin: Int,
    private val itemWidth: () -> Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val grid = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val columns = grid.spanCount
        if (params.spanSize != 1 || columns < 2) return
        val column = params.spanIndex
        val cellWidth = parent.width / columns
        // For example, 3 columns of 300px items in a 1080px list with 30px sides leave a 75px gap.
        val gap = (parent.width - 2 * sideMargin - columns * itemWidth()) / (columns - 1)
        outRect.left = sideMargin + column * (itemWidth() + gap) - column * cellWidth
        outRect.right = cellWidth - itemWidth() - outRect.left
        outRect.top = rowMargin
    }
}
