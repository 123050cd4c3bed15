/*
 * An editable text field that reports to an optional callback when its text context menu's paste
 * action is chosen, then lets the normal paste go ahead.
 */
package com.bytedance.android.ehi.ui.view.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

//输入框，粘贴回调
open class PasteEditText : AppCompatEditText {

    interface OnPasteCallBack {
        fun onPaste(text: Editable?)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var onPasteCallBack: OnPasteCallBack? = null

    final override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            // The callback runs before super applies the paste, so at call time the Editable still
            // holds the pre-paste text.
            onPasteCallBack?.onPaste(text)
        }
        return super.onTextContextMenuItem(id)
    }
}
