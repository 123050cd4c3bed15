package app.common.ui

import android.view.View
import shared.foundation.kit.applyStatusbarMargin
import ui.click.setOnClickBlock

/*
 * The view helpers the Gauth AI guide calls.
 */

/** A click listener that ignores repeated taps. */
fun View.setOnClick(block: (View) -> Unit) = setOnClickBlock(block)

/** Shrinks [view] to [scale] while pressed; clicks go to [listener]. */
fun View.setScaleClickListener(view: View, scale: Float, listener: View.OnClickListener) =
    app.common.base.setScaleClickListener(view, scale, listener)

/** Moves the view's content down by [offset] pixels (the status bar), keeping its other margins. */
fun View.setTopOffset(offset: Int) = applyStatusbarMargin(offset)
