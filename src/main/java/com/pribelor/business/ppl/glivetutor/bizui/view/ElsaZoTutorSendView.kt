/*
 * An edit text that, when a keyboard connects, clears IME_FLAG_NO_ENTER_ACTION from the editor
 * options if the send bit is set; this lets the keyboard show its action key rather than a plain
 * enter.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.bytedance.android.ehi.ui.view.GEditText

class ElsaZoTutorSendView(context: Context, attributeSet: AttributeSet?) :
    GEditText(context, attributeSet, 0) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        outAttrs.let {
            // remove the IME_FLAG_NO_ENTER_ACTION
            val toBeChangeFlagBefore = it.imeOptions
            // This is a bit test on the action field; for example, action SEND (4) combined with
            // NO_ENTER_ACTION (0x40000000) passes.
            if ((toBeChangeFlagBefore.and(EditorInfo.IME_ACTION_SEND) > 0)
                && (toBeChangeFlagBefore.and(toBeChangeFlagBefore and EditorInfo.IME_ACTION_SEND) > 0)) {
                // Only that one flag is cleared, so the example value becomes 4 and every other
                // option bit is kept.
                val toBeChangeFlagAfter = toBeChangeFlagBefore and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
                it.imeOptions = toBeChangeFlagAfter
            }
        }
        return connection
    }
}
