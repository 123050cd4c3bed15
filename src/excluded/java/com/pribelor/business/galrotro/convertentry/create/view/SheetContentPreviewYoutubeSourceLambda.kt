package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.previewUiState
import com.pribelor.business.galrotro.convertentry.create.view.source.previewYoutubeSourceState

@Preview
@Composable
private fun SheetContentPreviewYoutubeSource() {
  // Previews previewUiState with only its source state swapped for the YouTube source state.
  SheetContentPreviewUnit(
    uiState = previewUiState.copy(
      sourceTypeUIState = previewYoutubeSourceState,
      )
  )
}
