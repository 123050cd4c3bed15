package infra.base.common

import android.view.View
import androidx.annotation.StringRes
import ui.click.setOnClickBlock

/** The Gauth AI pages' view and string helpers. */
object CoroutineUtils {
    /** Keeps [view]'s content below the status bar: its top padding becomes [statusBarHeight]. */
    fun switchLayoutHeight(view: View, statusBarHeight: Int) {
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }

    /** A click on [view] runs [block], repeated taps within 500 ms dropped. */
    fun throttleClick(view: View, block: () -> Unit) = view.setOnClickBlock { block() }

    fun getString(@StringRes resId: Int): String = com.ss.android.common.utility.extension.getString(resId)

    fun formatString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        com.ss.android.common.utility.extension.getString(resId, *formatArgs)
}
