/*
 * Uploads a local image through EhiImageUploader with size-based compression and turns the result
 * into an Outcome: the stored key on success, or an ImagePickerError that separates auth failure
 * from any other failure.
 */
package com.pribelor.business.note.create.upload.domainlayer

import core.base.app.infra.ui.result.Outcome
import core.lang.kit.jvm.ext.asString

import com.ss.android.business.web.bridge.utils.ImagePickerError
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene

/**
 * 上传图片
 */
class UploadResourceUseCase(
        val traceId: String,
        // 资源路径
        val path: String,
        // 上传图像的scene
        val uploadScene: UploadImageScene
) {
    suspend fun innerUpload(
        traceId: String,
        path: String,
        scene: UploadImageScene
    ): Outcome<String, ImagePickerError> {
        val result = EhiImageUploader.upload(path, CompressMode.COMPRESS_BY_SIZE, scene, traceId)

        return when {
            // A success that has no tos_key extra still returns Success, carrying an empty string.
            result.isSuccess() -> Outcome.Success(result.extras["tos_key"]?.asString() ?: "")
            result.isTosAuthFailed() -> Outcome.Failure(ImagePickerError.tosAuthFailed)
            else -> Outcome.Failure(ImagePickerError.uploadFailed)
        }
    }
}
