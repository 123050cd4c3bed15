package com.ss.android.business.account.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

/**
 * Even gaps in a grid of [spanCount] columns: [top], [bottom], [left] and [right] around the grid,
 * [columnSpacing] between columns and [rowSpacing] between rows.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val top: Int,
    private val bottom: Int,
    private val left: Int,
    private val right: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        val rows = ((parent.adapter?.itemCount ?: 0) + spanCount - 1) / spanCount
        // Each column gives up the same share of the gaps, so the cells stay equally wide.
        outRect.left = if (column == 0) left else column * columnSpacing / spanCount
        outRect.right = if (column == spanCount - 1) right else columnSpacing - (column + 1) * columnSpacing / spanCount
        outRect.top = if (position < spanCount) top else rowSpacing
        outRect.bottom = if (position / spanCount == rows - 1) bottom else 0
    }

    companion object {
        fun normalSpacing(): Int = UIUtils.dip2Px(BaseApplication.getAppContext(), 24f).toInt()

        fun compactSpacing(): Int = UIUtils.dip2Px(BaseApplication.getAppContext(), 12f).toInt()
    }
}
