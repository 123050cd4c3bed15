/*
 * Holds one page of history threads with the cursor and flag for fetching more.
 */
package com.pribelor.business.glivetutor.tutorchat.history

data class TutorChatHistoryPage(
    val threads: List<TutorChatHistoryThread>,
    val nextCursor: String,
    val hasMore: Boolean
)
