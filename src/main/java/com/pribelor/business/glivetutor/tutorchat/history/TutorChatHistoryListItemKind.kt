/*
 * Tags each row of the history list with one of six kinds.
 */
package com.pribelor.business.glivetutor.tutorchat.history

internal enum class TutorChatHistoryListItemKind {
    SECTION,
    THREAD,
    STATUS,
    RETRY_FIRST,
    LOAD_MORE,
    RETRY_MORE,
}
