package app.view.click

import android.view.View
import ui.click.OnSingleClickListener

/** Runs [action] on a tap of the view, swallowing the taps that quickly follow it. */
fun View.debounceClick(action: () -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) = action()
    })
}
