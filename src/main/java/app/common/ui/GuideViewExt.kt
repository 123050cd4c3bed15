package app.common.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import ui.click.setOnClickBlock

/*
 * The view and string helpers the Gauth AI guide calls.
 */

fun formatStringRes(@StringRes resId: Int, vararg formatArgs: Any?): String =
    com.ss.android.common.utility.extension.getString(resId, *formatArgs)

/** A click listener that ignores repeated taps. */
fun View.setOnClick(block: (View) -> Unit) = setOnClickBlock(block)

/** Shrinks [view] to [scale] while pressed; clicks go to [listener]. */
fun View.setScaleClickListener(view: View, scale: Float, listener: View.OnClickListener) =
    app.common.base.setScaleClickListener(view, scale, listener)

/** Moves the view's content down by [offset] pixels (the status bar), keeping its other margins. */
fun View.setTopOffset(offset: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = offset
        layoutParams = it
    } ?: setPadding(paddingLeft, offset, paddingRight, paddingBottom)
}
