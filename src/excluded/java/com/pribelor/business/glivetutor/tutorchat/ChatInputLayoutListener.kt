/*
 * Waits until the keyboard insets can be controlled, then removes itself and posts a
 * ShowInputKeyboardRunnable for the fragment and chat input view.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.pribelor.common.business.chatinput.view.ChatInputView

class ChatInputLayoutListener(
    val chatInputView: ChatInputView,
    val fragment: TutorChatFragment,
) : WindowInsetsControllerCompat.OnControllableInsetsChangedListener {
    override fun onControllableInsetsChanged(controller: WindowInsetsControllerCompat, typeMask: Int) {
        // Wait until the IME insets become controllable, then act only once.
        if ((typeMask and WindowInsetsCompat.Type.ime()) == 0) return
        controller.removeOnControllableInsetsChangedListener(this)
        // post queues the runnable on the view's message queue, so it runs after this callback has
        // returned.
        chatInputView.post(ShowInputKeyboardRunnable(fragment, chatInputView))
    }
}
