/*
 * Bundles a key, display text, a nullable previous UiState, an addable photo count and a tracker
 * parameter map into one UiEvent.
 */
package app.event3

import app.photo.state.UiState
import app.dispatch.UiEvent

data class GotoAddInfoPanelEvent(
    val key: String,
    val obleLiaShowText: String,
    val lastUIState: UiState?,
    val addablePhotoNum: Int,
    val trackerParam: Map<String, Any>,
) : UiEvent
