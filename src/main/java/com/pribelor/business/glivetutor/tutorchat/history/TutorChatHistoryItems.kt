/*
 * Builds history list rows from thread data.
 */
package com.pribelor.business.glivetutor.tutorchat.history

/**
 * The key is "thread:" plus the parent chat id, so threads sharing an id share a key. A row is
 * selected when its id equals selectedParentChatId.
 */
internal fun createThreadItem(selectedParentChatId: String, thread: TutorChatHistoryThread) =
    TutorChatHistoryListItem(
        key = "thread:${thread.parentChatId}",
        kind = TutorChatHistoryListItemKind.THREAD,
        title = thread.title,
        parentChatId = thread.parentChatId,
        selected = selectedParentChatId == thread.parentChatId,
    )
