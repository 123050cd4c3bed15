package lib.common.base

import android.view.View
import com.ss.android.common.utility.extension.ViewExtensions
import ui.click.setOnClickBlock

/** The Lynx pages' view helpers: debounced clicks and showing or hiding a view. */
object CoroutineUtils {
    /** A click on [view] runs [block]; taps within DebouncedClickListener.DEFAULT_INTERVAL are dropped. */
    fun setOnClick(view: View?, block: () -> Unit) = view?.setOnClickBlock { block() }

    fun show(view: View) = ViewExtensions.show(view)

    fun hide(view: View) = ViewExtensions.hide(view)
}
