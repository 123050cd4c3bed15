/*
 * Renders SheetContent for the IDE preview through SheetContentPreviewUnit, with no-op callbacks
 * and whatever source subtype defaultUiState already holds.
 */
package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribelor.business.galrotro.convertentry.create.view.source.defaultUiState

/**
 * Previews defaultUiState without changing its source state.
 */
@Preview
@Composable
private fun SheetContentPreviewAudio() {
  SheetContentPreviewUnit(
    uiState = defaultUiState
  )
}
