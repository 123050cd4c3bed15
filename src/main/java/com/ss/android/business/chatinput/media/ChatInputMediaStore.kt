package com.ss.android.business.chatinput.media

object ChatInputMediaStore {
    /**
     * A request's slot: reserved as null by the requester, filled once by the camera page.
     */
    val cache = mutableMapOf<String, ChatInputMediaSource?>()
    /**
     * Synchronized on the object, because the backing map is not thread-safe.
     */
    @Synchronized fun evict(token: String) {
        cache.remove(token)
    }
}
