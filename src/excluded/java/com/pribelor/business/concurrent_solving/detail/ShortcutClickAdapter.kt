package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.result.CyroTorChatInputSession
import com.pribelor.business.concurrent_solving.result.CyroTorChatResponseState
import com.pribelor.business.concurrent_solving.result.CyroTorShortcut

/**
 * Forwards shortcut clicks of the pro detail view as [ProDetailAction.ShortcutSubmitted].
 */
internal class ShortcutClickAdapter(
    private val receiver: CyroTorProDetailView,
) : (CyroTorShortcut) -> Unit {
    /**
     * Implemented as a function type so an instance can be passed wherever a
     * `(CyroTorShortcut) -> Unit` click callback is expected.
     */
    override fun invoke(shortcut: CyroTorShortcut) {
        // Ignore clicks while a pending input is still binding or a response is in progress.
        if (receiver.pendingInput?.isPending() == true) return
        if (receiver.responseState == CyroTorChatResponseState.RESPONDING) return
        // The scene is looked up from the PRO_DETAIL session on every click, so it follows that
        // session's current scene.
        receiver.emit(
            ProDetailAction.ShortcutSubmitted(
                key = shortcut.key,
                content = shortcut.messageText,
                scene = receiver.chatInputSessions.sessionFor(
                    CyroTorChatInputSession.PRO_DETAIL,
                ).scene,
            ),
        )
    }
}
