/*
 * Keeps at most one pending chat-input session per session id, each with a timer coroutine on the
 * main dispatcher that drops the entry and cancels the session after
 * ChatInputPendingSession.DEFAULT_TIMEOUT_MS. Registering the same instance again does nothing,
 * while a different session under an occupied id first cancels the old session and its timer.
 */
package com.pribelor.common.business.chatinput.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ChatInputPendingTransferStore {
    private data class Entry(val session: ChatInputPendingSession, val timeout: Job)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val entries = linkedMapOf<String, Entry>()

    fun register(session: ChatInputPendingSession) {
        /**
         * Throws IllegalArgumentException when the session has no id.
         */
        val key = requireNotNull(session.sessionId)
        val existing = entries[key]
        if (existing?.session === session) {
            return
        }
        // Replace any earlier session registered under the same key.
        entries.remove(key)?.let { current ->
            current.timeout.cancel(null)
            current.session.cancel()
        }
        session.onChange = null
        session.onComplete = null
        entries[key] = Entry(
            session = session,
            timeout = scope.launch {
                // On timeout the entry is forgotten and the session is cancelled.
                delay(ChatInputPendingSession.DEFAULT_TIMEOUT_MS)
                entries.remove(key)?.session?.cancel()
            },
        )
    }
}
