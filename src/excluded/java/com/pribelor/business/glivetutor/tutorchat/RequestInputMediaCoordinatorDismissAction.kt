package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.common.business.chatinput.view.ChatInputView

/**
 * Tells the captured chat input view its media keyboard was dismissed, but only while that same
 * instance is still the fragment's bound chat input.
 */
internal class RequestInputMediaCoordinatorDismissAction(
    private val fragment: TutorChatFragment,
    private val tutorChatInputView: ChatInputView,
) : () -> Unit {
    override fun invoke() {
        if (fragment.binding?.chatInput === tutorChatInputView) {
            tutorChatInputView.onMediaKeyboardDismissed()
        }
    }
}
