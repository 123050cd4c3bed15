package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.photoSource
import com.pribelor.business.galrotro.convertentry.create.view.source.defaultUiState

@Preview
@Composable
private fun SheetContentPreviewPhoto() {
  // Previews defaultUiState with only its source state swapped for the photo source state.
  SheetContentPreviewUnit(
    uiState = defaultUiState.copy(
      sourceTypeUIState = photoSource,
      )
  )
}
