package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.previewAudioSourceState
import com.pribelor.business.galrotro.convertentry.create.view.source.previewUiState

@Preview
@Composable
private fun SheetContentPreviewAudioSource() {
  // Previews previewUiState with only its source state swapped for the audio source state.
  SheetContentPreviewUnit(
    uiState = previewUiState.copy(
      sourceTypeUIState = previewAudioSourceState,
      )
  )
}
