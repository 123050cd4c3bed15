/*
 * Sets only the left offset of items in a three-column grid, so each item sits at a chosen spot
 * within a third of the screen width; items spanning 3 get no offset. Columns are counted from the
 * nearest earlier full-width item, so numbering restarts after each one.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.common.utility.utils.ScreenUtils

class GridColumnDecoration(
    private val edgeSpacing: Int,
    private val getViewWidth: () -> Int,
    private val gap: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return

        val gridLayoutManager = parent.layoutManager as? GridLayoutManager
            ?: return
        val lookup = gridLayoutManager.spanSizeLookup
        if (lookup.getSpanSize(position) == 3) {
            // span count is 3, return
            return
        }

        val screenWidth = ScreenUtils.getAppScreenWidth()
        // transform position to 0..2
        val threeGridStart = position.findThreeGridStart(lookup)
        val column = (position - threeGridStart) % 3
        when (column) {
            1 -> {
                // 左列
                outRect.left = edgeSpacing
            }
            2 -> {
                // 中列，左边距为：(列宽 - 视图宽) / 2
                val widthPerColumn = screenWidth / 3
                val itemViewWidth = getViewWidth()
                // Integer math: a 1080 screen and a 300 view give a column of 360 and a left
                // offset of 30; the right column with gap 12 gets 48.
                outRect.left = (widthPerColumn - itemViewWidth) / 2
            }
            0 -> {
                // 右列，左边距为：列宽 - 视图宽 - gap
                val widthPerColumn = screenWidth / 3
                val itemViewWidth = getViewWidth()
                outRect.left = widthPerColumn - itemViewWidth - gap
            }
        }
    }

    /**
     * Scans backwards, making up to one lookup per earlier position on every call.
     */
    private fun Int.findThreeGridStart(lookup: GridLayoutManager.SpanSizeLookup): Int {
        for (i in this - 1 downTo 0) {
            if (lookup.getSpanSize(i) == 3) {
                return i
            }
        }
        return -1
    }
}
