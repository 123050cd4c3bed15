/*
 * Builds a handle snapshot for a result page from a media input that belongs to a target page, and
 * returns null unless every input check passes. The Factory checks the page ids, trace id,
 * question id and image, then wraps the image path and aspect ratio in a CymemexHandleSnapshot
 * with DIRECT_TUTOR origin. The original image is kept alongside as imageInfo.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexLocalImageSnapshot
import app.cymemex.CymemexMediaInput
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import photo.question.SinglePhotoMedia

internal class TargetPageRequest(
    val request: CymemexHandleSnapshot,
    val imageInfo: SinglePhotoMedia,
) {
    internal companion object {
        const val DEFAULT_FLAGS = 0
    }

    class Factory {
        fun create(targetPageId: String, mediaInput: CymemexMediaInput?, questionId: Long?, resultPageId: String): TargetPageRequest? {
            if (targetPageId.isBlank() || resultPageId.isBlank()) {
                return null
            }
            val safeMediaInput = mediaInput ?: return null
            // The media must belong to targetPageId, while the built snapshot uses resultPageId.
            if (safeMediaInput.pageId != targetPageId || safeMediaInput.traceId.isBlank() || questionId == null || questionId <= 0) {
                return null
            }
            val image = safeMediaInput.image
            val width = image.width
            val height = image.height
            // The path must be absolute, and the sizes must be positive, which keeps the ratio
            // division valid.
            if (image.localPath.startsWith('/').not() || width <= 0 || height <= 0 || image.sizeBytes <= 0L) {
                return null
            }
            // The aspect ratio is width over height, so 1080 by 1920 gives 0.5625.
            return TargetPageRequest(
                request = CymemexHandleSnapshot(
                    pageId = resultPageId,
                    traceId = safeMediaInput.traceId,
                    origin = CymemexLaunchOrigin.DIRECT_TUTOR,
                    image = CymemexLocalImageSnapshot(
                        path = image.localPath,
                        aspectRatio = width.toFloat() / height.toFloat(),
                    ),
                    questionId = questionId.toString(),
                ),
                imageInfo = image,
            )
        }
    }
}
