package com.ss.android.business.chatinput.media

object ChatInputMediaStore {
    private val cache = mutableMapOf<String, ChatInputMediaSource2>()
    /**
     * Synchronized on the object, because the backing map is not thread-safe.
     */
    @Synchronized fun evict(token: String) {
        cache.remove(token)
    }
}
