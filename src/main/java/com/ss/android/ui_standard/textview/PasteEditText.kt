/*
 * An edit text that tells a listener when the paste menu item is picked, then hands the action on
 * to the default handling.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasteEditText(context: Context, attributeSet: AttributeSet?) : AppCompatEditText(context, attributeSet, 0) {

    var onPasteCallBack: OnPasteListener? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            // The listener runs before super pastes, so it sees the text as it was before the
            // paste.
            android.R.id.paste -> onPasteCallBack?.onPaste(text)
            else -> {
            }
        }
        return super.onTextContextMenuItem(id)
    }


    interface OnPasteListener {
        fun onPaste(editable: Editable?)
    }
}
