package lib.base.ext

import android.view.View
import ui.click.setOnClickBlock

/** The callers' name for [setOnClickBlock]: a click listener that lets one tap through in 500 ms. */
fun View.singleClick(block: (View) -> Unit) = setOnClickBlock(block)
