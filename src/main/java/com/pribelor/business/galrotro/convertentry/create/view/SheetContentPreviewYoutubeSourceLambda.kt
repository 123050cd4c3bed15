package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.defaultUiState
import com.pribelor.business.galrotro.convertentry.create.view.source.youtubeSource

@Preview
@Composable
private fun SheetContentPreviewYoutubeSource() {
  // Previews defaultUiState with only its source state swapped for the YouTube source state.
  SheetContentPreviewUnit(
    uiState = defaultUiState.copy(
      sourceTypeUIState = youtubeSource,
      )
  )
}
