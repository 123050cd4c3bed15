package com.ss.common.imageupload

import com.ss.android.common.utility.extension.toStringOrDefault
import com.ss.android.common.utility.model.GMResult

class UploadResourceUseCase(private val traceId: String, private val path: String, private val uploadScene : UploadImageScene) {
    suspend fun upload(): GMResult<String, ImagePickerError> {
        val innerPath = if (path.startsWith("file://")) {
            path.removePrefix("file://")
        } else {
            path
        }
        return innerUpload(traceId, uploadScene, innerPath)
    }

    suspend fun innerUpload(traceId: String, uploadScene: UploadImageScene, path: String): GMResult<String, ImagePickerError> {
        val result = EhiImageUploader.uploadImage(path, CompressMode.COMPRESS_BY_SIZE, scene = uploadScene, traceId = traceId)

        if (!result.isSuccess) {
            // Code -2 becomes an auth error; any other failure becomes a generic upload error.
            return if (result.code == -2) {
                GMResult.Err(ImagePickerError.tosAuthFailed)
            } else {
                GMResult.Err(ImagePickerError.uploadFailed)
            }
        }
        return GMResult.Ok(result.resultMap["tos_key"]?.toStringOrDefault(null) ?: "")
    }
}
