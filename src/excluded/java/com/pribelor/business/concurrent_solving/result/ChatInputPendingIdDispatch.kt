package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.chatinput.media.ChatInputPendingBinding

/**
 * Dispatches an attachment ID to all pending input bindings.
 *
 * Passes the ID to every [ChatInputPendingBinding] held by the view.
 *
 * @property view The concurrent solving view containing pending bindings.
 */
class ChatInputPendingIdDispatch(private val view: CyroTorView) : (String) -> Unit {
    override fun invoke(id: String) {
        // The same id goes to every pending binding. An empty map makes this a no-op.
        view.apply { pendingInputs.values.forEach { it.pendingController().dispatchId(id) } }
    }
}
