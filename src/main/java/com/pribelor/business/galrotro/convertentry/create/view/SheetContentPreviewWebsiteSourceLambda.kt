package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.defaultUiState
import com.pribelor.business.galrotro.convertentry.create.view.source.websiteSource

@Preview
@Composable
private fun SheetContentPreviewWebsiteSource() {
  // Previews defaultUiState with only its source state swapped for the website source state.
  SheetContentPreviewUnit(
    uiState = defaultUiState.copy(
      sourceTypeUIState = websiteSource,
      )
  )
}
