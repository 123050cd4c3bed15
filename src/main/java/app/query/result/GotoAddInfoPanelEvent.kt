package app.query.result

import photo.upload.UIState2
import app.dispatch.UiEvent

/**
 * lastUIState may be null, and addablePhotoNum has no range check here.
 */
data class GotoAddInfoPanelEvent(
    val key: String,
    val obleLiaShowText: String,
    val lastUIState: UIState2?,
    val addablePhotoNum: Int,
    val trackerParam: Map<String, Any?>,
) : UiEvent
