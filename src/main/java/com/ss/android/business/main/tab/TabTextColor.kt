package com.ss.android.business.main.tab

/**
 * Tab 文本颜色
 */
data class TabTextColor(
    // 被选中时的文本颜色，也用作兜底
    val textColorSelected: Int,
    // 白天未被选中时的文本颜色，dark 同理
    val textColorUnSelected: Int,
    val textColorUnSelectedDark: Int?,
    // 渐变色数据
    val textSelectedColorList: List<Int> = emptyList(),
)
