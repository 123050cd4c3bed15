/*
 * Encodes the photos picked on the photo page to base64 for the dialog. No picks gives an empty
 * dialog, and every encoding coming back empty gives a retry dialog. Otherwise a completed state
 * is emitted. Dialog events are emitted on the main dispatcher, while encoding runs in the
 * caller's context.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.ss.common.imageupload.ImageCompressUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ElsaZoTutorViewModel.handlePhotoPageResult(imagePaths: List<String>) {
    if (imagePaths.isEmpty()) {
        withContext(Dispatchers.Main) {
            emitDialogEmpty()
        }
        return
    }

    // Images whose encoding comes back empty are skipped
    val encodedImages = imagePaths.mapNotNull { filePath ->
        ImageCompressUtils.encodeImageToBase64(
            filePath,
            scene = ImageCompressUtils.Image2Base64Scene.LIVE_TUTOR_ROOM_PHOTO
        ).first.takeIf { it.isNotEmpty() }
    }

    trackCommonLog(
        label = "encode_image_to_base64",
        scene = ImageCompressUtils.Image2Base64Scene.LIVE_TUTOR_ROOM_PHOTO.str,
        beforeImageInfo = encodedImages.joinToString(",", transform = ::photoLogTransform)
    )

    if (encodedImages.isEmpty()) {
        withContext(Dispatchers.Main) {
            emitDialogEmptyRetry()
        }
        return
    }

    // The completed state keeps every original path, including those whose encoding was skipped,
    // so the two lists can differ in length: three paths may come with two encodings.
    withContext(Dispatchers.Main) {
        dialogFlow.emit(ImageLoadState.Completed(imagePaths, encodedImages))
    }

}
