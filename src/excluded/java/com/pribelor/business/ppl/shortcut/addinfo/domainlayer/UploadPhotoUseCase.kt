/*
 * Uploads one local image and then asks the server for the display URLs of the stored key, folding
 * both steps into one result tagged with the caller's request id. execute uploads with quality
 * compression first and stops with an error carrying the uploader's code if that fails. Otherwise
 * it resolves the key to preview and thumbnail URLs.
 */
package com.pribelor.business.ppl.shortcut.addinfo.domainlayer

import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene

/**
 * @description 补充条件横亘的上传图片UseCase
 */
class UploadPhotoUseCase(
    val requestId: Long,
    val photoPath: String,
) {
    data class SuccessResult(
        val id: Long,
        val tosKey: String,
        val width: Int,
        val height: Int,
        val imagePreviewUrl: String,
        val imageThumbnailUrl: String,
    ) {
        override fun toString(): String =
            "Suc(id=$id, tosKey=$tosKey, width=$width, height=$height, imagePreviewUrl=$imagePreviewUrl, imageThumbnailUrl=$imageThumbnailUrl)"
    }

    data class ErrorResult(
        val id: Long,
        val status: Int,
        val errMsg: String,
    ) {
        override fun toString(): String = "Err(id=$id, status=$status, errMsg=$errMsg)"
    }

    /**
     * The two calls must run in this order, because the URL lookup takes the key that the upload
     * returns.
     */
    suspend fun execute(): GMResult<SuccessResult, ErrorResult> {
        val srcResult = EhiImageUploader
            .uploadImage(photoPath, CompressMode.COMPRESS_BY_QUALITY, UploadImageScene.NORMAL_UPLOAD_IMAGE)
        // A blank key counts as a failure even when the upload reports success, since there would
        // be nothing to look up.
        if (!srcResult.isSuccess || srcResult.tosKey.isBlank()) {
            return GMResult.Err(ErrorResult(requestId, srcResult.code, "imageX upload failed"))
        }

        val imageUrlResult = ServerRequester.getResourceUrls(listOf(srcResult.tosKey))

        return if (imageUrlResult is GMResult.Err) {
            // The status reported here is still the upload's code, not one from the failed lookup.
            GMResult.Err(ErrorResult(requestId, srcResult.code, "getImageX url failed ${imageUrlResult.error}"))
        } else {
            val resourceList = (imageUrlResult as GMResult.Ok).value.resourceList
            // Only the first entry is read. A null or empty list gives empty URL strings and the
            // result is still Ok.
            val imagePreviewUrl = resourceList?.getOrNull(0)?.resourceUrl ?: ""
            val imageThumbnailUrl = resourceList?.getOrNull(0)?.resourceThumbnailUrl ?: ""

            GMResult.Ok(
                SuccessResult(
                    requestId,
                    srcResult.tosKey,
                    srcResult.width,
                    srcResult.height,
                    imagePreviewUrl,
                    imageThumbnailUrl
                )
            )
        }
    }
}
