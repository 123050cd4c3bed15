/*
 * Sends a clicked shortcut to the reducer, tagged with the current chat session's input source,
 * unless the view is busy.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.chatinput.media.ChatInputPendingBinding
import app.cyrotor.action.SolvingEvent

internal class ShortcutClickHandler(
    private val view: CyroTorView,
) : (CyroTorShortcut) -> Unit {
    override fun invoke(shortcut: CyroTorShortcut) {
        val session = view.currentChatInputSession()
        // This is true while a response is in progress or while any pending input binding still
        // reports pending, and then the click is dropped.
        val canSubmitShortcut = view.responseState == CyroTorChatResponseState.RESPONDING ||
            view.pendingInputs.values.any(ChatInputPendingBinding::isPending)
        if (canSubmitShortcut) {
            return
        }
        // The source is read only after the busy check has passed.
        val inputState = view.chatInputSessionStore.stateOf(session)
        view.reduce(
            SolvingEvent.ShortcutSubmitted(
                key = shortcut.key,
                messageText = shortcut.messageText,
                source = inputState.source,
            ),
        )
    }
}
