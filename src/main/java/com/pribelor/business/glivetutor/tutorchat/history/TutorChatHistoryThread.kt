/*
 * Immutable history entry for one conversation thread.
 */
package com.pribelor.business.glivetutor.tutorchat.history

data class TutorChatHistoryThread(
    val parentChatId: String,
    val title: String,
    val updatedAtMillis: Long,
    val childChatId: String,
) {
    /**
     * Builds a thread with an empty childChatId; its parameters come in a different order from the
     * primary constructor.
     */
    constructor(
        updatedAtMillis: Long,
        parentChatId: String,
        title: String,
    ) : this(
        parentChatId = parentChatId,
        title = title,
        updatedAtMillis = updatedAtMillis,
        childChatId = "",
    )
}
