/*
 * Uploads one file for a scene through EhiImageUploader with size-based compression. It gives up
 * after a fixed timeout and maps the outcome to either the stored key or an ImagePickerError.
 * invoke passes the constructor values into innerUpload, which can also be called directly with
 * other values.
 */
package com.ss.common.imageupload

import com.ss.android.common.utility.extension.asString
import com.ss.android.common.utility.model.GMResult
import kotlinx.coroutines.withTimeoutOrNull

class UploadResourceWithTimeoutUseCase(
    private val traceId: String,
    private val path: String,
    private val uploadScene: UploadImageScene,
) {
    private val timeoutMillis: Long = 20000L

    /** Uploads the constructor's file for its scene, within the timeout. */
    suspend operator fun invoke(): GMResult<String, ImagePickerError> = innerUpload(traceId, path, uploadScene, timeoutMillis)

    suspend fun innerUpload(
        traceId: String,
        path: String,
        uploadScene: UploadImageScene,
        timeoutMillis: Long,
    ): GMResult<String, ImagePickerError> {
        // withTimeoutOrNull cancels the upload and yields null once timeoutMillis pass, e.g. 20000
        // ms from invoke.
        var result =  withTimeoutOrNull(timeoutMillis) {
            EhiImageUploader.uploadImage(
                filePath = path,
                compressMode = CompressMode.COMPRESS_BY_SIZE,
                scene = uploadScene,
                traceId = traceId
            )
        }

        if (result == null) {
            return GMResult.Err(ImagePickerError.uploadTimeout)
        } else if (!result.isSuccess) {
            // Only code -2 maps to tosAuthFailed; any other failure code becomes uploadFailed.
            return if (result.code == -2) { // tosAuthFailed
                GMResult.Err(ImagePickerError.tosAuthFailed)
            } else { // uploadFailed
                GMResult.Err(ImagePickerError.uploadFailed)
            }
        } else {
            // On success the key comes from the tos_key entry of resultMap; a missing entry gives
            // an empty string rather than an error.
            return GMResult.Ok(result.resultMap["tos_key"]?.asString(null) ?: "")
        }
    }
}
