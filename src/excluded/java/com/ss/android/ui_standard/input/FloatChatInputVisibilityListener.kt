/*
 * Makes the chat input view visible and passes the shown offset to applyOffset; hiding makes it
 * GONE with a zero offset.
 */
package com.ss.android.ui_standard.input

import android.view.View
import lib.base.core.common.utils.listener.TrackablePage
import lib.view.ext.utils.applyOffset

class FloatChatInputVisibilityListener(
    private val view: ChatInputView
): TrackablePage {

    override fun onShow(offset: Int) {
        view.visibility = View.VISIBLE
        view.applyOffset(offset)
    }

    override fun onHide(offset: Int) {
        view.visibility = View.GONE
        // The offset given to onHide is ignored.
        view.applyOffset(0)
    }
}
