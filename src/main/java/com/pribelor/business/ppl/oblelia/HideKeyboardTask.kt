/*
 * Hides the chat input's keyboard unless the view asks to keep it, then sets the view's bottom
 * padding to zero.
 */
package com.pribelor.business.ppl.oblelia

import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.common.utility.ui.PaddingUtils

class HideKeyboardTask(private val chatInputView: ChatInputView):Runnable {
    override fun run() {
        if (!this.chatInputView.shouldKeepKeyboard()) {
            this.chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        }
        // The padding is reset even when the keyboard stays shown.
        PaddingUtils.setBottomPadding(0, this.chatInputView)
    }

}
