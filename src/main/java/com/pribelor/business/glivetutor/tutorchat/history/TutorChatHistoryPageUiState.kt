/*
 * State of the history page: the load state, refresh and paging flags, fallback threads, synced
 * child chat ids, and any deletion in progress with its outcome.
 */
package com.pribelor.business.glivetutor.tutorchat.history

data class TutorChatHistoryPageUiState(
    val currentConversation: ChatTarget? = null,
    val historyLoadState: HistoryPageState = HistoryPageState.LoadingState,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val loadMoreFailed: Boolean = false,
    val fallbackThreads: List<TutorChatHistoryThread> = emptyList(),
    val syncedChildChatIds: Map<String, String> = emptyMap(),
    val deletingParentChatId: String? = null,
    val deleteOutcome: TutorChatHistoryDeleteOutcome? = null,
)
