package com.pribelor.business.quiz.detail

import com.pribelor.common.business.chatinput.model.KeyboardShowSource
import com.pribelor.common.business.chatinput.view.ChatInputView

// Opens the keyboard of the chat input as if the user had tapped it.
internal class ChatInputShowRunnable(private val view: ChatInputView) : Runnable {
    /**
     * As a Runnable, the keyboard request can be posted and run later.
     */
    override fun run() {
        view.showKeyboard(KeyboardShowSource.USER_TAP)
    }
}
