/*
 * Uploads a local image with size-based compression. It returns a TosImage holding the stored key
 * and pixel dimensions, or null after reporting the failure to the event monitor.
 */
package com.ss.android.business.community.detail.answerpick

import android.os.Build
import androidx.lifecycle.ViewModel
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.model.TosImage
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import com.bytedance.common.utility.NetworkUtils
import app.main.core.monitor.event.EventMonitor
import shared.core.common.track.session.LogConstants

class ReplyKeyboardViewModel : ViewModel() {

    /**
     * Suspends until the uploader returns; callers must treat null as a failed upload.
     */
    suspend fun uploadImage(filePath: String): TosImage? {
        val uploadResult = EhiImageUploader.uploadImage(filePath, CompressMode.COMPRESS_BY_SIZE, UploadImageScene.NORMAL_UPLOAD_IMAGE)
        if (uploadResult.isSuccess) {
            return TosImage(uploadResult.tosKey, uploadResult.width, uploadResult.height)
        } else {
            // Reports the uploader's error code along with the device model and current network
            // type, with the scale fixed at "0x0".
            EventMonitor.report(
                null,
                authCode = uploadResult.code.toString(),
                authMsg = "auth fail",
                scale = "0x0",
                platform = LogConstants.PLATFORM,
                model = Build.MODEL,
                networkType = NetworkUtils.getNetworkType(BaseApplication.getApplication()).toString(),
                entrance = "upload_image",
                actionPage = "answer"
            )
            return null
        }
    }
}
