/*
 * Adapts a lambda to View.OnClickListener; RemindBubbleLayout uses it for the content card.
 */
package com.ss.android.business.widgets

import android.view.View

class ContentClickListener (private val block: (View) -> Unit): View.OnClickListener{
    override fun onClick(v: View) {
        block.invoke(v)
    }
}
