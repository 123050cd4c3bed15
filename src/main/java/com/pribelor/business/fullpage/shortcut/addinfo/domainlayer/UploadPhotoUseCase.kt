package com.pribelor.business.fullpage.shortcut.addinfo.domainlayer

import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE.MGetResourceResp
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene

/**
 * Uploads one local photo, then looks up its preview and thumbnail URLs. Every result carries
 * requestId so callers can match it to their request.
 */
class UploadPhotoUseCase(val requestId: Long, val photoPath: String) {

    data class Success(
        val requestId: Long,
        val tosKey: String,
        val width: Int,
        val height: Int,
        val imagePreviewUrl: String,
        val imageThumbnailUrl: String,
    ) {
        override fun toString(): String {
            return "Suc(id=$requestId, tosKey=$tosKey, width=$width, height=$height, imagePreviewUrl=$imagePreviewUrl, imageThumbnailUrl=$imageThumbnailUrl)"
        }
    }

    data class Failure(val requestId: Long, val status: Int, val errMsg: String) {
        override fun toString(): String {
            return "Err(id=$requestId, status=$status, errMsg=$errMsg)"
        }
    }

    suspend fun execute(): GMResult<Success, Failure> {
        val imageXUploadResult = EhiImageUploader.uploadImage(
            photoPath, CompressMode.COMPRESS_BY_QUALITY, UploadImageScene.NORMAL_UPLOAD_IMAGE
        )
        // A reported success with a blank tosKey counts as failure, because the key is needed for
        // the URL lookup and is returned in Success.
        if (!imageXUploadResult.isSuccess || imageXUploadResult.tosKey.isBlank()) {
            return GMResult.Err(
                Failure(requestId, imageXUploadResult.code, "imageX upload failed")
            )
        }

        when (val imageXUrlResult = ServerRequester.getResourceUrls(listOf(imageXUploadResult.tosKey))) {
            is GMResult.Ok -> {
                val resourceUrls = (imageXUrlResult.data as MGetResourceResp).resourceList

                // Only one key is requested, so only the first entry is read. A missing list or
                // entry yields empty URLs, and the result is still Ok.
                val originUrl = if (resourceUrls?.getOrNull(0) != null) {
                    resourceUrls[0].resourceUrl ?: ""
                } else ""

                val thumbUrl = if (resourceUrls?.getOrNull(0) != null) {
                    resourceUrls[0].resourceThumbnailUrl ?: ""
                } else ""

                return GMResult.Ok(
                    Success(
                        requestId,
                        imageXUploadResult.tosKey,
                        imageXUploadResult.width,
                        imageXUploadResult.height,
                        imagePreviewUrl = originUrl,
                        imageThumbnailUrl = thumbUrl
                    )
                )
            }
            else -> {
                // The status is the upload code, not a code from the lookup; the lookup error
                // appears only in errMsg.
                return GMResult.Err(
                    Failure(
                        requestId,
                        imageXUploadResult.code,
                        "getImageX url failed ${(imageXUrlResult as GMResult.Err).error}"
                    )
                )
            }
        }
    }
}
