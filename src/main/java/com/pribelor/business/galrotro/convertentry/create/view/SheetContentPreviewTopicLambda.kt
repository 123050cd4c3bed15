package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.topicSource
import com.pribelor.business.galrotro.convertentry.create.view.source.defaultUiState

@Preview
@Composable
private fun SheetContentPreviewTopic() {
  // Previews defaultUiState with only its source state swapped for the topic source state.
  SheetContentPreviewUnit(
    uiState = defaultUiState.copy(
      sourceTypeUIState = topicSource,
      )
  )
}
