package com.pribelor.business.glivetutor.tutorchat.history

/**
 * Drawer phase and open progress; it starts CLOSED at progress zero.
 */
data class TutorChatHistoryDrawerUiState(
    val phase: TutorChatHistoryDrawerPhase = TutorChatHistoryDrawerPhase.CLOSED,
    val progress: Float = 0f,
)
