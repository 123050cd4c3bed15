/*
 * Records, for every uiState emission, the open entry panel type as the last one and, when the
 * source is a Topic, that topic for this panel type.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import state.ReuploadState
import ui.event.StudyUIState

internal class SourceStateCollector(private val viewModel: ConvertPanelViewModel) : FlowCollector<StudyUIState> {
    override suspend fun emit(value: StudyUIState) {
        // Set for every state, even when no topic is stored.
        ReuploadState.lastPanelType = viewModel.openEntryPanelType

        // Non-Topic sources leave topicByPanelType unchanged.
        when (val sourceUIState = value.sourceTypeUIState) {
            is StudyUIState.TitleState.Topic -> ReuploadState.topicByPanelType[viewModel.openEntryPanelType] =
                sourceUIState.topic
            else -> {}
        }
    }
}
