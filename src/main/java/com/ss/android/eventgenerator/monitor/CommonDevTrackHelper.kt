/*
 * Builds and sends developer events for image downloads and uploads. Each method fills three JSON
 * objects in one pass: a detail object with every supplied field, a smaller object with the
 * grouping fields such as status, scene and network state, and one with the timing value. Null
 * inputs are skipped rather than written as null. A JSONException from any step stops the send and
 * is only logged.
 */
package com.ss.android.eventgenerator.monitor

import com.welsato.common.track.EventConstants
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 图片相关打点
 */
object CommonDevTrackHelper {
    val TAG = CommonDevTrackHelper::class.java.simpleName

    /**
     * dev 公共图片下载相关
     */
    fun logDevCommonImageDownload(
        errorCode: String?,
        errorMessage: String?,
        fromPage: String?,
        fromSource: String,
        imageDownloadTime: Long?,
        imgUrl: String?,
        netStatus: String,
        page: String?,
        scene: String,
        status: Int?,
        fileSize: Long?,
        taskType: String?
    ) {
        // params collects every field. paramsCat gets only error_code, from_source, net_status,
        // scene, status and task_type. paramsMet gets only image_download_time. The three go to
        // the tracker in the order paramsCat, paramsMet, params.
        val params = JSONObject()
        val paramsCat = JSONObject()
        val paramsMet = JSONObject()
        try {
            errorCode?.let {
                params.put("error_code", errorCode)
                paramsCat.put("error_code", errorCode)
            }
            errorMessage?.let {
                params.put("error_message", errorMessage)
            }
            fromPage?.let {
                params.put("from_page", fromPage)
            }
            params.put("from_source", fromSource)
            paramsCat.put("from_source", fromSource)
            imageDownloadTime?.let {
                params.put("image_download_time", imageDownloadTime)
                paramsMet.put("image_download_time", imageDownloadTime)
            }
            imgUrl?.let {
                params.put("img_url", imgUrl)
            }
            params.put("net_status", netStatus)
            paramsCat.put("net_status", netStatus)
            page?.let {
                params.put("page", page)
            }
            params.put("scene", scene)
            paramsCat.put("scene", scene)
            status?.let {
                params.put("status", status)
                paramsCat.put("status", status)
            }
            taskType?.let {
                params.put("task_type", taskType)
                paramsCat.put("task_type", taskType)
            }

            // Screen density and pixel width go only into the detail object. The display read is
            // wrapped in runSafely, separately from the surrounding JSONException handler.
            runSafely({
                val displayMetrics = BaseApplication.appContext.resources.displayMetrics
                params.put("density", displayMetrics.density)
                params.put("width", displayMetrics.widthPixels)
            }, null)

            fileSize?.let {
                // Integer division truncates: 1536 bytes gives 1, and anything under 1024 bytes
                // gives 0.
                params.put("fileSizeKB", it / 1024) // byte -> kb
            }

            // The event is sent only after every put above has succeeded. A throw before this
            // point means nothing is sent.
            EventConstants.trackEventWithDefaults(
                    null,
                    "dev_common_image_download",
                    paramsCat,
                    paramsMet,
                    params
            )
        } catch (e: JSONException) {
            Logger.e(TAG, "error in $TAG logDevCommonImageDownload ${e.localizedMessage}")
        }
    }

    /**
     * dev 公共图片上传相关
     */
    fun logDevCommonImageUpload(
        errorCode: Int? = null,
        errorMessage: String? = null,
        fromPage: String? = null,
        imageUploadTime: Int? = null,
        imgId: String? = null,
        imgSize: Int? = null,
        netStatus: String? = null,
        page: String? = null,
        scene: String? = null,
        status: Int? = null,
        traceId: String? = null,
        timeOutConfVersion: String? = null,
    ){
        // Every argument defaults to null, so callers name only the values they have. The split
        // matches downloads, with image_upload_time as the only metric. img_id, img_size, trace_id
        // and time_out_conf_version stay in the detail object.
        val params = JSONObject()
        val paramsCat = JSONObject()
        val paramsMet = JSONObject()
        try {
            errorCode?.let {
                params.put("error_code", errorCode)
                paramsCat.put("error_code", errorCode)
            }
            errorMessage?.let {
                params.put("error_message", errorMessage)
            }
            fromPage?.let {
                params.put("from_page", fromPage)
            }
            imageUploadTime?.let {
                params.put("image_upload_time", imageUploadTime)
                paramsMet.put("image_upload_time", imageUploadTime)
            }
            imgId?.let {
                params.put("img_id", imgId)
            }
            imgSize?.let {
                params.put("img_size", imgSize)
            }
            // Unlike the download event, network state and scene are optional here. A call without
            // them sends no grouping value for those keys.
            netStatus?.let {
                params.put("net_status", netStatus)
                paramsCat.put("net_status", netStatus)
            }
            page?.let {
                params.put("page", page)
            }
            scene?.let {
                params.put("scene", scene)
                paramsCat.put("scene", scene)
            }
            status?.let {
                params.put("status", status)
                paramsCat.put("status", status)
            }
            traceId?.let {
                params.put("trace_id", traceId)
            }
            timeOutConfVersion?.let {
                params.put("time_out_conf_version", timeOutConfVersion)
            }
            EventConstants.trackEventWithDefaults(
                    null,
                    "dev_common_image_upload",
                    paramsCat,
                    paramsMet,
                    params
            )
        }catch (e: JSONException){
            Logger.e(TAG, "error in $TAG logDevCommonImageUpload ${e.localizedMessage}")
        }
    }
}
