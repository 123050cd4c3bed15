package com.ss.android.business.community.detail.answerpick

import android.os.Build
import androidx.lifecycle.ViewModel
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.model.TosImage
import com.ss.common.imageupload.CompressMode
import com.ss.common.imageupload.EhiImageUploader
import lib.device.util.network.NetworkUtils
import lib.shared.base.monitor.abnormal.AbnormalMonitorUtil
import lib.shared.business.common.constants.LogConstants

class ReplyKeyboardViewModel : ViewModel() {

    /**
     * Returns null on any failed upload instead of throwing, so callers must handle null.
     */
    suspend fun uploadImage(filePath: String): TosImage? {
        val uploadResult = EhiImageUploader.upload(filePath, CompressMode.COMPRESS_BY_SIZE)
        if (uploadResult.succeeded()) {
            return TosImage(uploadResult.uri(), uploadResult.width(), uploadResult.height())
        } else {
            // Report the failure to the abnormal monitor with the uploader's error code. The
            // message, size, scene and module are fixed strings.
            AbnormalMonitorUtil.monitorException(
                null,
                errorCode = uploadResult.errorCode.toString(),
                errorMessage = "auth fail",
                imageSize = "0x0",
                appVersion = LogConstants.appVersion,
                deviceModel = Build.MODEL,
                networkType = NetworkUtils.getNetworkType(BaseApplication.instance).toString(),
                scene = "upload_image",
                module = "answer"
            )
            return null
        }
    }
}
