/*
 * Process-wide registry that fans thread deletions out to history listeners, each of which is
 * tagged with a source object. A null source notifies every listener, and sources are matched by
 * identity.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import java.util.concurrent.CopyOnWriteArraySet

object TutorChatHistorySyncHub {
    interface TutorChatHistoryListener {
        val source: Any?

        fun onThreadDeleted(parentChatId: String)

        fun onRefresh()

        fun onThreadUpdated(thread: TutorChatHistoryThread)

        fun onChildChatSynced(parentChatId: String, childChatId: String)
    }

    /**
     * Copy-on-write, so a broadcast iterates over a snapshot while listeners register or
     * unregister; an equal listener is held only once.
     */
    val listeners = CopyOnWriteArraySet<TutorChatHistoryListener>()

    fun broadcastDeletion(
        source: Any?,
        parentChatId: String,
    ) {
        // Blank ids are dropped without notifying anyone.
        if (parentChatId.isBlank()) {
            return
        }
        listeners.forEach { listener ->
            // Skips the listener that started the deletion.
            if (source == null || listener.source !== source) {
                listener.onThreadDeleted(parentChatId)
            }
        }
    }
}
