package com.pribelor.common.business.chatinput.media

import kotlinx.coroutines.delay

// Drops a pending entry that was not claimed within 30 seconds and cancels its session.
internal suspend fun removeTimedOutPending(id: String) {
    delay(30_000L)
    // A claimed entry is already removed, so its session is not cancelled.
    val entry = ChatInputPendingTransferStore.pendingEntries.remove(id)
    entry?.session?.cancel()
}
