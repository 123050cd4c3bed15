/*
 * Describes a history page fetch by cursor and limit, with a default limit of 40.
 */
package com.pribelor.business.glivetutor.tutorchat.history

data class TutorChatHistoryPageRequest(
    val cursor: String = "",
    val limit: Int = 40
) {
    class TutorChatHistoryPageRequestBuilder()
}
