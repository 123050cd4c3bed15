package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.previewTopicSourceState
import com.pribelor.business.galrotro.convertentry.create.view.source.previewUiState

@Preview
@Composable
private fun SheetContentPreviewTopic() {
  // Previews previewUiState with only its source state swapped for the topic source state.
  SheetContentPreviewUnit(
    uiState = previewUiState.copy(
      sourceTypeUIState = previewTopicSourceState,
      )
  )
}
