/*
 * Takes the JSON result of each image load and sends it on: the whole object goes to EventLogger
 * for network loads, selected fields go to CommonDevTrackHelper for every load, and
 * ImageLoadConfig.logCallback is invoked for network loads.
 */
package com.ss.android.common.imageloader.image

import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.eventgenerator.monitor.CommonDevTrackHelper
import slardar.EventLogger
import imagemonitor.ImageLoadMonitor
import logging.Logger
import network.NetworkStatusHelper
import org.json.JSONObject

class FrescoMonitorReporter : ImageLoadMonitor {

    override fun onReset() {
    }

    override fun onImageLoaded(json: JSONObject, fromCache: Boolean) {
        val isRequestNetwork = json.optBoolean("is_request_network", false)
        // Network takes precedence over cache: if is_request_network and fromCache are both true,
        // fromWho is "network"; if neither is set, it is "unknown".
        val fromWho = if (isRequestNetwork) "network" else if (fromCache) "cache" else "unknown"
        if (isRequestNetwork) {
            EventLogger.report("image_monitor_v2", json)
        }
        val scene = json.optString("scene")
        val id = json.optString("id")
        // When safeCall returns null, the size falls back to 0, so the value passed on below is
        // never null.
        val fileSize = ExtensionUtils.safeCall(FileSizeTask(json), null) as Long? ?: 0L
        val taskType = json.optString("task_type")
        Logger.d("TTFrescoInitHelper", "errorCode: ${json.optString("err_code")}, " +
                "errMsg: ${json.optString("err_desc")}, " +
                "duration: ${json.optString("duration")}, " +
                "url: ${json.optString("uri")}, " +
                "scene: ${scene}" +
                "page: ${json.optString("page")}, " +
                "fromPage: ${json.optString("fromPage")}, " +
                "fileSize: $fileSize, " +
                "taskType: $taskType")

        // Sent for every load, not only network ones. err_code defaults to "0" when missing, and
        // the cache flag is inverted: 0 for a cache hit, 1 otherwise.
        CommonDevTrackHelper.logDevCommonImageDownload(
            json.optString("err_code", "0"),
            json.optString("err_desc"),
            json.optString("fromPage"),
            fromWho,
            json.optLong("duration"),
            json.optString("uri"),
            NetworkStatusHelper.getNetworkStatus(),
            json.optString("page"),
            scene ?: "",
            if (fromCache) 0 else 1,
            fileSize,
            taskType
        )
        if (isRequestNetwork) {
            // Runs only for network loads, and only when a callback has been set.
            ImageLoadConfig.logCallback?.invoke(fromCache, id, scene)
        }
        Logger.d("FrescoMonitor", "monitorCommonLog:$fromCache;${json.toString()}")
    }
}
