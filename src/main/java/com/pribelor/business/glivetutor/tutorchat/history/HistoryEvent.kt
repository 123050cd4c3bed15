/*
 * Lists the actions the chat history screen dispatches. They cover user requests such as refresh,
 * paging, retry, selection, deletion, clearing and new chat, and chat lifecycle updates keyed by
 * local or parent chat ids. They also cover the results of page loads and deletions. Being sealed,
 * any exhaustive `when` over it must handle every case.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import app.dispatch.ViewAction

sealed interface HistoryEvent : ViewAction {
    object RefreshRequested : HistoryEvent
    object RetryRequested : HistoryEvent
    object NextPageRequested : HistoryEvent
    object RetryNextPageRequested : HistoryEvent
    object RetryRefreshRequested : HistoryEvent
    object ClearRequested : HistoryEvent
    data class NewChatRequested(val source: TutorChatNewChatSource) : HistoryEvent
    data class HistorySelected(val parentChatId: String) : HistoryEvent
    data class DeleteRequested(val parentChatId: String) : HistoryEvent
    /**
     * Deletion and page results carry a generation number with their data, and
     * DeleteOutcomeConsumed echoes only that number.
     */
    data class DeleteCompleted(
        val generation: Long,
        val parentChatId: String,
        val success: Boolean
    ) : HistoryEvent
    data class DeleteOutcomeConsumed(val generation: Long) : HistoryEvent
    data class HistoryDeletedExternally(val parentChatId: String) : HistoryEvent
    /**
     * Known by local chat id only; ParentChatBound later pairs that id with a parent chat id and
     * title.
     */
    data class MessageSendStarted(val localChatId: String) : HistoryEvent
    data class ParentChatBound(
        val localChatId: String,
        val parentChatId: String,
        val title: String
    ) : HistoryEvent
    data class HistoryRecordConfirmed(val thread: TutorChatHistoryThread) : HistoryEvent
    data class ChildChatIdSynced(
        val parentChatId: String,
        val childChatId: String
    ) : HistoryEvent
    data class FirstPageLoaded(
        val generation: Long,
        val page: TutorChatHistoryPage
    ) : HistoryEvent
    data class FirstPageFailed(
        val generation: Long,
        val reason: String
    ) : HistoryEvent
    /**
     * Keeps the cursor this page was requested with, apart from the page's own nextCursor for the
     * following fetch.
     */
    data class NextPageLoaded(
        val generation: Long,
        val requestedCursor: String,
        val page: TutorChatHistoryPage
    ) : HistoryEvent
    data class NextPageFailed(val generation: Long) : HistoryEvent
    data class RefreshLoaded(
        val generation: Long,
        val page: TutorChatHistoryPage
    ) : HistoryEvent
    data class RefreshFailed(val generation: Long) : HistoryEvent
}
