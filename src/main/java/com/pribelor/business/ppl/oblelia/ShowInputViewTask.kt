/*
 * Looks up the chat input view by id in a bottom-sheet dialog and calls dismissFromHost on it. If
 * no such view is found, the task does nothing.
 */
package com.pribelor.business.ppl.oblelia

import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowInputViewTask(private val dialog: BottomSheetDialog) : Runnable {
    override fun run() {
        val chatInputView = this.dialog.findViewById<ChatInputView>(R.id.inputView)
        chatInputView?.let {
            it.dismissFromHost()
        }
    }
}
