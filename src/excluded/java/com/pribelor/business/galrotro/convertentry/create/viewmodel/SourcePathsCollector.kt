/*
 * Stores the image paths of each Photo source state in shared ReuploadState, keyed by the view
 * model's open entry panel type.
 */
package com.pribelor.business.galrotro.convertentry.create.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import state.ReuploadState
import ui.event.StudyUIState

internal class SourcePathsCollector(private val viewModel: ConvertPanelViewModel) : FlowCollector<StudyUIState.TitleState.Photo> {
    override suspend fun emit(value: StudyUIState.TitleState.Photo) {
        // Both values are written on every Photo emission.
        ReuploadState.lastPanelType = viewModel.openEntryPanelType
        ReuploadState.pathsByPanelType[viewModel.openEntryPanelType] = value.imagePaths
    }
}
