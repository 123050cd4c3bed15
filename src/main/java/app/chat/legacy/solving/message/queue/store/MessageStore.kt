package app.chat.legacy.solving.message.queue.store

import com.pribelor.business.solving.chat.legacy.model.ChatMode

/** The chat messages the polling service has released for display, as of its last tick. */
object MessageStore {
    @Volatile
    var messages: List<ChatMode> = emptyList()
        private set

    fun update(displayed: List<ChatMode>) {
        messages = displayed.toList()
    }
}
