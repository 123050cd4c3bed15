/*
 * Pairs one date group with the history threads that belong to it.
 */
package com.pribelor.business.glivetutor.tutorchat.history

data class TutorChatHistorySection(
    val group: TutorChatHistoryDateGroup,
    val threads: List<TutorChatHistoryThread>,
)
