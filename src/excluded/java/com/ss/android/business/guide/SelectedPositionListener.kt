/*
 * Keeps the selected page index in Compose state and lays the pager out again after each page
 * selection.
 */
package com.ss.android.business.guide

import androidx.compose.runtime.MutableState
import pager.PagerLayout

/** 记录选中页并刷新 Pager 布局。 */
class SelectedPositionListener(
    private val pager: PagerLayout,
    private val selectedPosition: MutableState<Int>
) : PagerLayout.PageChangeAdapter() {
    override fun onPageSelected(position: Int) {
        selectedPosition.value = position
        // Pager 高度为 wrap_content，翻页后重新布局以适配新页内容。
        pager.requestLayout()
    }
}
