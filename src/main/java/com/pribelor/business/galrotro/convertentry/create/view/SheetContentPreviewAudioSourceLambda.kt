package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.audioSource
import com.pribelor.business.galrotro.convertentry.create.view.source.defaultUiState

@Preview
@Composable
private fun SheetContentPreviewAudioSource() {
  // Previews defaultUiState with only its source state swapped for the audio source state.
  SheetContentPreviewUnit(
    uiState = defaultUiState.copy(
      sourceTypeUIState = audioSource,
      )
  )
}
