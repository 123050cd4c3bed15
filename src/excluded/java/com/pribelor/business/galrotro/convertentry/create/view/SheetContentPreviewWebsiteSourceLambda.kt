package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.previewUiState
import com.pribelor.business.galrotro.convertentry.create.view.source.previewWebsiteSourceState

@Preview
@Composable
private fun SheetContentPreviewWebsiteSource() {
  // Previews previewUiState with only its source state swapped for the website source state.
  SheetContentPreviewUnit(
    uiState = previewUiState.copy(
      sourceTypeUIState = previewWebsiteSourceState,
      )
  )
}
