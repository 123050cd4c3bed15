package ui.click

import android.view.View

/**
 * 把 lambda 包装成 [View.OnClickListener], 供 [createDebouncedClick] 使用.
 */
class BlockClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Forwards straight to action; debouncing comes from the wrapping DebouncedClickListener.
     */
    override fun onClick(v: View) {
        action(v)
    }
}
