package shared.core.app.common.ui.view

import android.view.View
import ui.click.createDebouncedClick
import ui.click.setOnClickBlock

/** View helpers for the profile rows. */
object ViewUtils {
    /** Sets a debounced click on [view]. */
    fun onClick(view: View, block: (View) -> Unit) = view.setOnClickBlock(block)

    /** A click listener running [block] on a tap, swallowing the taps that quickly follow it. */
    fun debounceClick(block: (View) -> Unit): View.OnClickListener = createDebouncedClick(block)

    /** A lazy value for the main thread, with no locking. */
    fun <T> lazyAndroid(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
