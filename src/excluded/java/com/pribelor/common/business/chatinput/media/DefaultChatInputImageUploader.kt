package com.pribelor.common.business.chatinput.media

import android.os.SystemClock
import com.pribelor.common.business.chatinput.media.MapParams.readInt
import com.pribelor.common.business.chatinput.media.MapParams.readString
import com.pribelor.common.business.chatinput.monitor.ChatInputTechTracker
import com.welsato.common.track.TrackContextStack
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads one picked image and sends one tracking event per attempt, whether it succeeds or fails.
 */
class DefaultChatInputImageUploader(
    val compressMode: CompressMode = CompressMode.COMPRESS_BY_QUALITY,
    val scene: UploadImageScene = UploadImageScene.NORMAL_UPLOAD_IMAGE,
) : ChatInputMediaResolver {

    override suspend fun resolve(attempt: ChatInputImageUploadAttempt): UploadResult {
        val startMs = SystemClock.elapsedRealtime()
        val uploadResult = withContext(Dispatchers.IO) {
            EhiImageUploader.uploadImage(
                attempt.media.localPath,
                compressMode,
                scene,
                attempt.traceId,
            )
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Clamped so the tracked duration is never negative.
        val duration = if (elapsedRealtime - startMs >= 0) {
            elapsedRealtime - startMs
        } else {
            0
        }
        val resultMap = uploadResult.resultMap

        // A reported success with a blank tosKey still counts as a failure, since there is no key
        // to return.
        val isSuccess = (uploadResult.isSuccess && uploadResult.tosKey.isNotBlank())

        // Error details may come from the upload step or from the auth step.
        val errorCode =
            if (isSuccess) 0 else (
                    readInt("error_code", resultMap)
                        ?: readInt("auth_error_code", resultMap)
                        ?: uploadResult.code
                    )
        // Each key is tried in turn while the message is empty. The returned failure falls back to
        // a fixed text if all three are empty.
        val errorMessage =
            if (isSuccess) {
                ""
            } else {
                readString("error_message", resultMap)
                    .ifEmpty { readString("err_msg", resultMap) }
                    .ifEmpty { readString("auth_error_message", resultMap) }
            }
        // image_size may be a Number or a numeric string. Anything else, or a negative value, is
        // reported as 0.
        ChatInputTechTracker.trackImageUpload(
            status = if (isSuccess) 0 else 1,
            duration = duration,
            fileSizeKb = ((resultMap["image_size"] as? Number)?.toLong()
                ?: (resultMap["image_size"]?.toString()?.toLongOrNull()
                    ?: 0L
                    )).coerceAtLeast(0L),
            retryCount = attempt.retryCount,
            errorCode = errorCode,
            errorMessage = errorMessage,
            page = TrackContextStack.getCurrent()?.currentPageInfo?.pageName ?: "",
        )
        return if (isSuccess) {
            UploadResult.Success(
                tosKey = uploadResult.tosKey,
                width = uploadResult.width,
                height = uploadResult.height,
            )
        } else {
            UploadResult.Failure(
                code = errorCode,
                message = errorMessage.ifEmpty { "imageX upload failed" },
            )
        }
    }
}
