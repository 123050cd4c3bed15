package app.ui.view

import android.view.View
import ui.click.setOnClickBlock

/** A click listener that ignores repeated taps, as setOnClickBlock does. */
fun View.setDebounceClickListener(listener: (View) -> Unit) = setOnClickBlock(listener)
