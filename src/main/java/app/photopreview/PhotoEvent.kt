/*
 * UI event asking to preview one photo, given with the full list of paths.
 */
package app.photopreview

import app.dispatch.UiEvent

sealed interface PhotoEvent : UiEvent {

    data class PreviewPhotoEvent(
        val path: String,
        val allPaths: List<String>
    ) : PhotoEvent

}
