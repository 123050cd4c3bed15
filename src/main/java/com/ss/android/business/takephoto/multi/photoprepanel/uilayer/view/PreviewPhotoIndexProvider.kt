/*
 * Gives the position of the event's path in its list, clamped to the list bounds. A missing path
 * (indexOf gives -1) maps to 0.
 */
package com.ss.android.business.takephoto.multi.photoprepanel.uilayer.view

import app.photopreview.PhotoEvent
import ranges.RangeUtils

class PreviewPhotoIndexProvider(
    private val event: PhotoEvent.PreviewPhotoEvent
) : () -> Int {
    override fun invoke(): Int {
        return RangeUtils.clamp(
            event.allPaths.indexOf(event.path),
            0,
            event.allPaths.size - 1
        )
    }
}
