/*
 * Clears the chat input, looking up its view inside the copilot input container again on every
 * call.
 */
package com.pribelor.business.ppl.query.view

import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView

internal class ChatInputClearAction(private val owner: QueryResultView) : () -> Unit {

    override fun invoke() {
        owner.binding.copilotInputEnter
            .findViewById<ChatInputView>(R.id.chatInputView)
            .clear()
    }
}
