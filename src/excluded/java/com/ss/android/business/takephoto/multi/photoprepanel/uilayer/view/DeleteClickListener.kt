/*
 * Click listener that sends a ClickPhotoAction with the bound photo's path, and does nothing
 * before a photo is bound.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.view

import android.view.View
import dispatch.UiAction
import app.photopreview.PhotoAction

class DeleteClickListener(
    val holder: PhotoPreviewListVH,
    val sendAction: (UiAction) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.boundItem?.let {
            sendAction(PhotoAction.ClickPhotoAction(it.path))
        }
    }
}
