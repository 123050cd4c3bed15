package shared.foundation.kit

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import ui.click.setOnClickBlock

/*
 * The view and string helpers the Gauth AI interests page calls.
 */

/** Puts the view [height] pixels (the status bar) below the top of the screen. */
fun View.applyStatusbarMargin(height: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = height
        layoutParams = it
    } ?: setPadding(paddingLeft, height, paddingRight, paddingBottom)
}

/** A click listener that ignores repeated taps. */
fun View.click(block: (View) -> Unit) = setOnClickBlock(block)

/** Shrinks [view] to [scale] while pressed; clicks go to [listener]. */
fun View.scaleClick(view: View, scale: Float, listener: View.OnClickListener) =
    app.common.base.setScaleClickListener(view, scale, listener)

fun string(@StringRes resId: Int, vararg formatArgs: Any?): String =
    com.ss.android.common.utility.extension.getString(resId, *formatArgs)
