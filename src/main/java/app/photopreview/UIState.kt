/*
 * Screen state holding the photo list, reusing PhotoData from the aliased preview UIState.
 */
package app.photopreview

import app.preview.UIState as UIState2

data class UIState(
    val photoList: List<UIState2.PhotoData>
)
