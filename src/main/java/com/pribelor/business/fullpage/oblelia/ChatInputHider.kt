/*
 * Runnable that, when run, hides the chat input's keyboard unless the view says to keep it.
 */
package com.pribelor.business.fullpage.oblelia

import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.common.utility.ui.setBottomPadding

internal class ChatInputHider(val chatInputView: ChatInputView) : Runnable {

    override fun run() {
        if (!chatInputView.shouldKeepKeyboard()) {
            chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        }
        // Padding is reset to zero in both cases, even when the keyboard state is left as it is.
        setBottomPadding(0, chatInputView)
    }
}
