package com.ss.android.business.web.bridge

import com.ss.common.imagepicker.GetFileResult
import com.ss.common.imagepicker.createFileResult
import com.ss.common.imageupload.ImageCompressUtils
import logging.Logger
import java.io.File

class ValidFileResultsCollector(private val photoPaths: List<String>) {
    fun collect(): List<GetFileResult> {
        return photoPaths.mapNotNull { rawPath ->
            val resultPath = rawPath.removePrefix("file://")
            var result: GetFileResult? = null
            try {
                val photo = File(resultPath)
                if (photo.exists() && photo.isFile && photo.length() > 0L) {
                    ImageCompressUtils.compressImage(
                        resultPath,
                        ImageCompressUtils.Image2Base64Scene.JSB_SELECT_IMAGE_COMMON,
                    )
                    // The same path is read again after compression, so the result points at
                    // whatever file is at that path once compression returns.
                    val compressedFile = File(resultPath)
                    if (compressedFile.exists() && compressedFile.isFile && compressedFile.length() > 0L) {
                        result = resultPath.createFileResult(
                            mineType = "image/jpeg",
                        )
                    } else {
                        Logger.e(
                            "CommonJsBridgeEvent",
                            "ignore invalid compressed gauth camera image: $resultPath",
                        )
                    }
                } else {
                    Logger.e(
                        "CommonJsBridgeEvent",
                        "ignore invalid gauth camera image: $resultPath",
                    )
                }
            } catch (t: Throwable) {
                // Any throwable, including one raised during compression, drops only this path and
                // does not stop the rest of the list.
                Logger.e(
                    "CommonJsBridgeEvent",
                    "process gauth camera image failed: $resultPath",
                    t,
                )
            }
            result
        }
    }
}
