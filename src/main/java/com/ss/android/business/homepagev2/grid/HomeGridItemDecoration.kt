/*
 * Sets item offsets for a two-column grid in which HomeGridAdapter.getItemSpan reports 1 for
 * half-width items and 2 for full-width items. Left and right insets follow the item's column,
 * which columnIndex works out again by scanning from the start of the list. The top inset depends
 * on the item and the one before it, and on whether its row comes straight after a full-width
 * item.
 */
package com.ss.android.business.homepagev2.grid

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * HomeGrid 的行间距 ItemDecoration
 *
 * 规则：
 * - 全宽项（span >= 2）左右均为外边距
 * - 半宽项：左列左侧为外边距、右侧为半个间距，右列相反
 * - 第一项距离顶部 12dp
 * - 当前项或前一项为全宽项时，顶部为行间距 15dp
 * - 其余项：所在行紧接全宽项（或列表开头）时顶部为行间距，否则为 12dp
 */
class HomeGridItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Sizes use the system display density and are fixed when the decoration is built.
     */
    private val edgeSpacing = dpToPx(16)     // 外边距 16dp
    private val gapSpacing = dpToPx(12)      // 同行间距 12dp
    private val rowSpacing = dpToPx(15)      // 行间距 15dp
    private val firstRowSpacing = dpToPx(12) // 第一行顶部 12dp
    /**
     * Integer division can lose a pixel: at density 1.75, 12dp is 21px, so each side gets 10 and
     * the gap between columns is 20.
     */
    private val halfGapSpacing = gapSpacing / 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep their offsets
        // untouched.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter as? HomeGridAdapter ?: return
        val isFullWidth = adapter.getItemSpan(position) >= 2

        // ========== 1. 计算 top ==========
        val top = when {
            // 第一项距离顶部 12dp
            position == 0 -> firstRowSpacing

            // 当前项或前一项为全宽项时为 15dp
            adapter.getItemSpan(position) >= 2 ||
                    adapter.getItemSpan(position - 1) >= 2 -> rowSpacing

            else -> {
                // 向前找到最近的全宽项，没有时为 -1
                var lastFullWidth = position - 1
                // Walks back over half-width items; lastFullWidth ends at -1 when no full-width
                // item comes before.
                while (lastFullWidth >= 0 && adapter.getItemSpan(lastFullWidth) < 2) {
                    lastFullWidth--
                }
                // Example with spans [2,1,1,1]: at position 2 the column is 1 and 0 == 2-1-1, so
                // the row follows the full-width item and gets rowSpacing; at position 3 the
                // column is 0 and 0 != 2, so it gets gapSpacing.
                val column = columnIndex(adapter, position)
                // 当前行紧接全宽项（或列表开头）时用行间距，否则用同行间距
                if (lastFullWidth == position - column - 1) rowSpacing else gapSpacing
            }
        }

        // ========== 2. 计算 left/right ==========
        if (isFullWidth) {
            // 全宽项两侧均为外边距
            outRect.left = edgeSpacing
            outRect.right = edgeSpacing
        } else {
            // 按所在列决定左右边距
            val isLeftColumn = columnIndex(adapter, position) == 0

            if (isLeftColumn) {
                // 左列：外侧为外边距，内侧为半个间距
                outRect.left = edgeSpacing
                outRect.right = halfGapSpacing
            } else {
                // 右列：内侧为半个间距，外侧为外边距
                outRect.left = halfGapSpacing
                outRect.right = edgeSpacing
            }
        }

        // 应用 top
        outRect.top = top
    }

    /**
     * 计算 position 所在的列（0 为左列）
     * 遇到全宽项（span >= 2）时重置，其后正常项按 span 累加并对 2 取模
     *
     * @param adapter 当前 adapter
     * @param position 目标位置
     * @return 目标项所在的列
     */
    private fun columnIndex(adapter: HomeGridAdapter, position: Int): Int {
        // Each call costs a scan from position 0, and getItemOffsets may call it twice per item.
        var column = 0
        for (pos in 0..position) {
            val span = adapter.getItemSpan(pos)
            if (span >= 2) {
                column = 0
            } else {
                // The loop stops before adding the target's own span, so the result is the column
                // the item starts in. For example, with spans [1,1,1], position 2 gives (0+1)%2=1,
                // then (1+1)%2=0.
                if (pos == position) break
                column = (column + span) % 2
            }
        }
        return column
    }

    /**
     * dp 转 px
     */
    private companion object {
        fun dpToPx(dp: Int): Int {
            // Adding 0.5f rounds to the nearest pixel before toInt truncates.
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
    }
}
