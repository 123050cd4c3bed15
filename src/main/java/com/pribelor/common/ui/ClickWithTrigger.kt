package com.pribelor.common.ui

import android.view.View
import ui.click.DebouncedClickListener

/** A click that repeated taps within the debounce interval don't repeat. */
fun <T : View> T.clickWithTrigger(block: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    setOnClickListener(DebouncedClickListener(View.OnClickListener { block(it as T) }))
}
