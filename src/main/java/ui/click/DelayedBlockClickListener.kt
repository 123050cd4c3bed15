package ui.click

import android.view.View

/**
 * 给调用方的 lambda 包一层 OnClickListener, 供 [setOnSlowClick] 构造 [DebouncedClickListener].
 */
class DelayedBlockClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Plain forwarding; the 800 ms interval is set by setOnSlowClick.
     */
    override fun onClick(v: View) {
        action(v)
    }
}
