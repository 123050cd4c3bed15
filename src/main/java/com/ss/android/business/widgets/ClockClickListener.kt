/*
 * Adapts a lambda to View.OnClickListener; RemindBubbleLayout uses it for the clock.
 */
package com.ss.android.business.widgets

import android.view.View

class ClockClickListener(private val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        block.invoke(v)
    }
}
