/*
 * Sends one picked album image's path, as a one-item list, to the unprocessed-album handler.
 */
package com.ss.android.business.takephoto

import com.ss.common.imagepicker.PickedImage as ImagePickerItem

internal suspend fun BaseTakePhotoFragment.onAlbumTaken(
    path: ImagePickerItem,
): Boolean =
    onUnprocessedAlbumResult(listOf(path.path))
