/*
 * Sets per-item offsets for a three-column grid RecyclerView, deriving the row and column from the
 * adapter position. Only the top and left offsets are written. The pixel values are converted from
 * dp once, when the decoration is constructed.
 */
package ui.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Row and column math assumes three items per row, so this must equal the layout manager's
     * span count for the offsets to land on the right cells.
     */
    val spanCount = 3
    val firstRowTop: Int = 0
    /**
     * These pixel values are computed at construction, so the application context must already be
     * available then.
     */
    val rowSpacing: Int = UIUtils.dpToPx(BaseApplication.getAppContext(), 1).toInt()
    val lastRowBottom: Int = UIUtils.dpToPx(BaseApplication.getAppContext(), 1).toInt()
    val firstColumnLeft: Int = 0
    val columnSpacing: Int = UIUtils.dpToPx(BaseApplication.getAppContext(), 1).toInt()
    val lastColumnRight: Int = UIUtils.dpToPx(BaseApplication.getAppContext(), 1).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // 一行 3 个的布局，position 依次是 0 1 2 3 4 5 ...

        val itemCount = parent.adapter?.itemCount
        // With a null or empty adapter, outRect is left unchanged.
        if (itemCount != null && itemCount > 0) {
            val rowIndex = position / spanCount // 行号 0 0 0 1 1 1 ...
            val columnIndex = position % spanCount // 列号 0 1 2 0 1 2 ...
            // Example: 7 items give lastRow = (7-1)/3 = 2, and position 6 falls in row 2, column
            // 0. With 3 or fewer items lastRow is 0, so the first-row branch always applies and
            // lastRowBottom goes unused.
            val lastRow = (itemCount - 1) / spanCount // 最后一行

            if (rowIndex == 0) {
                outRect.top = firstRowTop
                // 如果是第一行，则 outRect.top = firstRowTop
            } else if (rowIndex == lastRow) {
                outRect.top = lastRowBottom
                // 如果是最后一行，则 outRect.top = lastRowBottom
            } else {
                // 其它行 outRect.top = rowSpacing
                outRect.top = rowSpacing
            }

            // Example: position 4 is column 1, the middle one, and gets columnSpacing. Position 5
            // is column 2 and gets lastColumnRight as its left offset.
            if (columnIndex == 0) {
                outRect.left = firstColumnLeft
                // 如果是第一列，则 outRect.left = firstColumnLeft
            } else if (columnIndex == spanCount - 1) {
                outRect.left = lastColumnRight
                // 如果是最后一列，则 outRect.left = lastColumnRight
            } else {
                outRect.left = columnSpacing
                // 其它列 outRect.left = columnSpacing
            }
        }
    }
}
