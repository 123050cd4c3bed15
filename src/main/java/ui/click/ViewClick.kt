package ui.click

import android.view.View

/**
 * 给 View 设点击监听但套 [DebouncedClickListener] 防抖.
 */
fun View.setOnClickListenerDebounced(clickListener: View.OnClickListener) {
    // Uses DEFAULT_INTERVAL, which is 500 ms.
    setOnClickListener(DebouncedClickListener(clickListener))
}

/**
 * 用 lambda 设置 500ms 防抖的点击监听.
 */
fun View.setOnClickBlock(block: (View) -> Unit) {
    // Each call builds a new listener, which starts enabled.
    setOnClickListener(DebouncedClickListener(ViewBlockClickListener(block)))
}

/** The callers' other name for [setOnClickBlock]. */
fun View.setOnSingleClickListener(block: (View) -> Unit) = setOnClickBlock(block)

/**
 * 工厂函数: 创建一个 500ms 防抖的点击监听器.
 */
fun createDebouncedClick(block: (View) -> Unit): DebouncedClickListener =
    DebouncedClickListener(BlockClickListener(block))

/**
 * 设置 800ms 的防抖, 以阻止多次点击
 *
 * @param block 按下后的动作
 */
fun View.setOnSlowClick(block: (View) -> Unit) {
    // 500 + 300 = 800 ms. The value follows DEFAULT_INTERVAL, so changing that also changes this.
    setOnClickListener(
        DebouncedClickListener(DebouncedClickListener.DEFAULT_INTERVAL + 300,
            DelayedBlockClickListener(block))
    )
}
