/*
 * An edit text whose keyboard Enter key fires the send action instead of inserting a new line.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.bytedance.android.ehi.ui.view.GEditText

class ElsaZoTutorSendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GEditText(context, attrs, 0) {

    override fun onCreateInputConnection(outAttrs: EditorInfo):
            InputConnection? {
        // super fills outAttrs first, so the flag must be cleared after this call or it would
        // simply be set again.
        val connection = super.onCreateInputConnection(outAttrs)
        val cur: Int = outAttrs.imeOptions
        if (cur and EditorInfo.IME_ACTION_SEND != 0) {
            // For example, imeOptions of IME_ACTION_SEND plus IME_FLAG_NO_ENTER_ACTION, which the
            // framework adds for multi-line text, becomes plain IME_ACTION_SEND.
            if ((cur and EditorInfo.IME_MASK_ACTION) and EditorInfo.IME_ACTION_SEND != 0) {
                // Let the enter key trigger the IME action.
                outAttrs.imeOptions = cur and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
            }
        }
        return connection
    }
}
