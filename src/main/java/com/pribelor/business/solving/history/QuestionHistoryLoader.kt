/*
 * Keeps the paging state for one history scene: the cursors, a request counter, the load in
 * flight, a retry count and whether more pages remain. A caller makes a LoadRequest with the next
 * counter value and stores it as pendingLoad. When a response arrives, the caller passes its
 * request to finishLoad, which accepts only the one still pending.
 */
package com.pribelor.business.solving.history

internal class QuestionHistoryLoader(val scene: QuestionHistoryScene) {

    var cursor = 0L
    var pageCursor = 0L
    var requestCounter = 0L
    var pendingLoad: LoadRequest? = null
    var retryCount = 0
    var hasMore = true

    /** Clears the pending load if it is [load] and tells whether it was. */
    fun finishLoad(load: LoadRequest): Boolean {
        // The comparison is by value over all four fields. Clearing pendingLoad elsewhere, or
        // starting a newer request, makes an older response return false here.
        if (pendingLoad != load) {
            return false
        }
        pendingLoad = null
        return true
    }

    class LoadRequest(
        val id: Long,
        val refresh: Boolean,
        val cursor: Long,
        val pageCursor: Long
    ) {
        /**
         * Two requests are equal only when id, refresh, cursor and pageCursor all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LoadRequest) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (refresh != other.refresh) {
                return false
            }
            if (cursor != other.cursor) {
                return false
            }
            return pageCursor == other.pageCursor
        }

        /**
         * The fields are combined in the same order with factor 31, so equal requests always get
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = result * 31 + if (refresh) 1 else 0
            result = result * 31 + cursor.hashCode()
            return result * 31 + pageCursor.hashCode()
        }

        override fun toString(): String {
            return "Load(id=$id, refresh=$refresh, cursor=$cursor, pageCursor=$pageCursor)"
        }
    }

    companion object
}
