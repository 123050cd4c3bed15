/*
 * An EditText that calls onPasteCallBack when the paste context-menu item is chosen. The callback
 * runs before the default paste, so it receives the text as it was before the paste.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class PasteAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {
    fun interface OnPasteCallBack {
        fun onPaste(text: Editable?)
    }

    var onPasteCallBack: OnPasteCallBack? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (android.R.id.paste == id) {
            onPasteCallBack?.onPaste(text)
        }
        return super.onTextContextMenuItem(id)
    }
}
