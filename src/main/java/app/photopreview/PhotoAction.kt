/*
 * Actions a photo view can dispatch, each naming the target photo by path.
 */
package app.photopreview

import app.dispatch.ViewAction

sealed interface PhotoAction : ViewAction {

    data class DeletePhotoAction(val path: String) : PhotoAction

    data class ClickPhotoAction(val path: String) : PhotoAction

}
