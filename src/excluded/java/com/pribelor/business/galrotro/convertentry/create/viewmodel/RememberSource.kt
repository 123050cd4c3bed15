/*
 * Starts two coroutines in the receiver scope that collect the view model's uiState and write into
 * shared ReuploadState: one through e0_2 into SourceStateCollector, the other into
 * SourcePathsCollector.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.e0_2
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.event.StudyUIState

// Keeps the latest topic and photo paths of each panel type.
internal fun CoroutineScope.rememberSource(viewModel: ConvertPanelViewModel) {
    launch {
        e0_2(viewModel.uiState).collect(
            SourceStateCollector(viewModel)
        )
    }

    launch {
        // Only Photo source states reach SourcePathsCollector, because each state is mapped to its
        // sourceTypeUIState first.
        viewModel.uiState.map { it.sourceTypeUIState }.filterIsInstance<StudyUIState.TitleState.Photo>()
            .collect(
                SourcePathsCollector(viewModel)
            )
    }
}
