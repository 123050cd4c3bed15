/*
 * Gives the width the TextView's current text needs with its paint, measured anew on each call.
 */
package com.bytedance.android.ehi.ui.view.utils

import android.text.Layout

internal class TextWidthProvider(
    private val delegate: GTextStyleDelegate
) : () -> Float {
    override fun invoke(): Float =
        Layout.getDesiredWidth(delegate.textView.text, delegate.textView.paint)
}
