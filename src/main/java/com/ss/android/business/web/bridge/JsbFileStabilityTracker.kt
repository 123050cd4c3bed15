/*
 * Reports the results of file selection, gallery totals, file sharing and file uploads as
 * "dev_feature_stability" events. Each event is tagged with one of the type constants. Every
 * method builds a fresh LogParams and passes false as the third logEvent argument. The methods
 * share no state and can be called in any order.
 */
package com.ss.android.business.web.bridge

import com.welsato.common.track.LogParams
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ImgAuthBizType
import com.ss.common.imageupload.UploadImageScene
import com.ss.commonbusiness.context.track.logEvent

object JsbFileStabilityTracker {
    private const val FILE_SELECT_TYPE = "jsb_app_file_select"
    private const val FILE_UPLOAD_TYPE = "jsb_app_file_upload"
    private const val FILE_SHARE_TYPE = "jsb_app_file_share"

    fun trackFileSelect(
        fileSelectSource: Int,
        duration: Long,
        status: Int,
        errorMessage: String?,
    ) {
        // Maps 1 to camera, 2 to file and 5 to gauth_camera. Any other value, such as 3 or 4, is
        // reported as gallery.
        val scene =
            when (fileSelectSource) {
                1 -> "camera"
                2 -> "file"
                5 -> "gauth_camera"
                else -> "gallery"
            }
        logEvent(
            "dev_feature_stability",
            LogParams().apply {
                put("type", FILE_SELECT_TYPE)
                put("scene", scene)
                put("status", status)
                put("duration", duration)
                // Null, empty or whitespace-only messages are left out, not sent as blank fields.
                if (!errorMessage.isNullOrBlank()) put("error_message", errorMessage)
            },
            false,
        )
    }

    fun trackGalleryTotalResult(
        status: Int,
        duration: Long,
    ) {
        logEvent(
            "dev_feature_stability",
            LogParams().apply {
                put("type", FILE_SELECT_TYPE)
                // Shares the select type with trackFileSelect, so only this fixed scene value
                // separates the aggregate gallery event from the per-source ones.
                put("scene", "gallery_total_result")
                put("status", status)
                put("duration", duration)
            },
            false,
        )
    }

    fun trackFileShare(
        status: Int,
        duration: Long,
    ) {
        logEvent(
            "dev_feature_stability",
            LogParams().apply {
                // Share events carry no scene key.
                put("type", FILE_SHARE_TYPE)
                put("status", status)
                put("duration", duration)
            },
            false,
        )
    }

    fun trackFileUpload(
        scene: UploadImageScene,
        errorType: Int,
        costTime: Long,
        reason: String = "",
        message: String = "",
        pageName: String?,
        fileSize: Long,
    ) {
        logEvent(
            "dev_feature_stability",
            LogParams().apply {
                put("type", FILE_UPLOAD_TYPE)
                // Only ABT_Image reports "image"; every other biz type reports "file".
                put("scene", if (scene.uploadBizType == ImgAuthBizType.ABT_Image) "image" else "file")
                put("status", errorType)
                put("duration", costTime)
                // The reason goes under log_id and the file size under total_count. error_message
                // is sent even when it is the default empty string.
                put("log_id", reason)
                put("error_message", message)
                put("total_count", fileSize)
                // The page key is added only when a page name is given.
                if (pageName != null) put("page", pageName)
            },
            false,
        )
    }
}
