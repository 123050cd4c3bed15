/*
 * Click handler holding a chat input view and one shortcut entry; its invoke does not use the
 * clicked view.
 */
package com.pribelor.business.ppl.input

import android.view.View
import com.welsato.h.question.proto.PB_QUESTION

internal class ShortcutChipClickAction(
    private val chatInput: PplChatInputView,
    private val shortcut: PB_QUESTION.ShortCutEntry,
) : (View) -> Unit {
    override fun invoke(v: View) {
        throw NullPointerException()
    }
}
