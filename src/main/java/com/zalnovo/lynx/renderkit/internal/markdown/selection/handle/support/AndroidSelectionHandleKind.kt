package com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support

/**
 * Android 选区 handle 类型。
 *
 * - START：起点手柄，对应选区的较小端。
 * - END：终点手柄，对应选区的较大端。
 */
internal enum class AndroidSelectionHandleKind {
    /**
     * START is used when the touch lies wholly before the initial range; END when wholly after.
     */
    START,
    END,
}
