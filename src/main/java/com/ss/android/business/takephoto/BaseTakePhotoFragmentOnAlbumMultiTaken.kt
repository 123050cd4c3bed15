/*
 * Turns a multi-image album pick into plain paths for the shared unprocessed-album handler.
 */
package com.ss.android.business.takephoto

import com.ss.common.imagepicker.PickedImage as ImagePickerItem

internal suspend fun BaseTakePhotoFragment.onAlbumMultiTaken(
    paths: List<ImagePickerItem>?,
): Boolean {
    // A null selection is forwarded as an empty path list.
    val albumPaths = (paths ?: emptyList()).map { it.path }
    return onUnprocessedAlbumResult(albumPaths)
}
