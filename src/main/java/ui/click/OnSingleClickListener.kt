package ui.click

import android.view.View

/**
 * A click listener that hands the first tap to [onSingleClick] and swallows the taps that follow
 * within [DebouncedClickListener.DEFAULT_INTERVAL].
 */
abstract class OnSingleClickListener : View.OnClickListener {
    private val debounced = DebouncedClickListener(BlockClickListener { onSingleClick(it) })

    override fun onClick(v: View?) = debounced.onClick(v)

    abstract fun onSingleClick(view: View)
}
