/*
 * Bundles a key, display text, previous AddInfoUIState, addable photo count and tracker map into
 * one UiEvent.
 */
package app.query.result

import photo.upload.AddInfoUIState
import app.dispatch.UiEvent

data class GotoAddInfoPanelEvent(
    val key: String,
    val obleLiaShowText: String,
    val lastUIState: AddInfoUIState?,
    val addablePhotoNum: Int,
    val trackerParam: Map<String, Any?>,
) : UiEvent
