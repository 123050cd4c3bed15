package com.pribelor.business.glivetutor.tutorchat.history

/**
 * One of four load states. Only Loaded carries a page, and only Failed a reason.
 */
internal sealed interface HistoryPageState {
    object LoadingState : HistoryPageState
    object IdleState : HistoryPageState
    data class Loaded(val page: TutorChatHistoryPage) : HistoryPageState
    data class Failed(val reason: String) : HistoryPageState
}
