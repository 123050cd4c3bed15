/*
 * Models the history page's load states: loading, idle, a loaded page, or a failure with its
 * reason.
 */
package com.pribelor.business.glivetutor.tutorchat.history

sealed interface HistoryPageState {
    object LoadingState : HistoryPageState
    object IdleState : HistoryPageState
    data class LoadedState(val page: TutorChatHistoryPage) : HistoryPageState
    data class FailedState(val reason: String) : HistoryPageState
}
