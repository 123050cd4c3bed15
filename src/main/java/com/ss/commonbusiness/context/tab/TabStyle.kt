package com.ss.commonbusiness.context.tab

/**
 * Tab page layout variant, chosen by AppBar presence and back button; see the notes on each value.
 */
enum class TabStyle {
    // 无 AppBar 且带 Back 按钮
    NO_APPBAR,
    // 无 AppBar 且没有 Back 按钮
    NO_APPBAR_NO_BACK,
    // 带 AppBar
    WITH_APPBAR
}
