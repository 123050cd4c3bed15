package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.previewPhotoSourceState
import com.pribelor.business.galrotro.convertentry.create.view.source.previewUiState

@Preview
@Composable
private fun SheetContentPreviewPhoto() {
  // Previews previewUiState with only its source state swapped for the photo source state.
  SheetContentPreviewUnit(
    uiState = previewUiState.copy(
      sourceTypeUIState = previewPhotoSourceState,
      )
  )
}
