/*
 * Handles keyboard changes given as bottom inset, keyboard height and visibility. It updates the
 * chat input's keyboard and presentation state and closes the answer mode menu when the keyboard
 * hides. It then passes the inset values to the bridge.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.common.business.chatinput.model.PresentationState
import app.viewbinding.TutorChatBinding

internal class TutorChatKeyboardStateListener(
    private val fragmentBinding: TutorChatBinding,
    private val fragment: TutorChatFragment,
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(
        bottomInset: Int,
        keyboardHeight: Int,
        keyboardVisible: Boolean,
    ) {
        fragmentBinding.chatInput.onKeyboardVisibilityChanged(keyboardVisible)
        if (!keyboardVisible) {
            // Hiding the keyboard also removes the answer mode overlay and resets
            // answerMenuTouched to false.
            fragment.answerModeMenuOverlay?.removeOverlay()
            fragment.answerMenuTouched = false
        }
        fragmentBinding.chatInput.setPresentationState(
            if (keyboardVisible) {
                PresentationState.KEYBOARD_VISIBLE
            } else {
                PresentationState.KEYBOARD_HIDDEN
            },
        )
        // Inset values are stored on the bridge even before the web side is ready; they are sent
        // only when webReady is true, and otherwise the pending change is logged.
        fragment.bridgeController?.let { bridge ->
            bridge.bottomInset = bottomInset
            bridge.keyboardHeight = keyboardHeight
            if (bridge.webReady) {
                bridge.sendKeyboardInsetChange(bottomInset, keyboardHeight)
            } else {
                bridge.tracker.logInfo(
                    "keyboard_inset_change_pending",
                    "bottomInsetPx=$bottomInset keyboardHeightPx=$keyboardHeight",
                )
            }
        }
    }
}
