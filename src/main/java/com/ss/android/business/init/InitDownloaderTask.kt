/*
 * Sets up the shared downloader with the app context, a DownloadNetworkClient as its network layer
 * and a small JSON payload. As in the other startup tasks, run wraps the work in cold-start
 * tracking and, outside local test or update channels, a trace section, both closed in finally.
 * initDownloader lives in the companion object, so it can be called without creating the task.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.socialbase.downloader.downloader.Downloader
import download.DownloaderInitConfig
import network.DownloadNetworkClient
import org.json.JSONObject
import app.startup.ForegroundInitTask
import tracing.TaskTrace

internal class InitDownloaderTask : ForegroundInitTask() {
    override fun run() {
        val context = BaseApplication.getAppContext()
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(context)
        if(!isLocalTest) {
            TaskTrace.beginSection("InitTask", "InitDownloaderTask")
        }
        val startTime = System.currentTimeMillis()
        val taskId = ColdStartPerformanceTracker
            .startTask("InitDownloaderTask", Looper.myLooper() == Looper.getMainLooper())
        try {
           initDownloader()
        } finally {
            // Tracking and the trace section are closed here even if initDownloader throws.
            ColdStartPerformanceTracker.endTask(taskId)
            if(!isLocalTest) {
                TaskTrace.endSection("InitTask", "InitDownloaderTask")
            } else {
                val cost = System.currentTimeMillis() - startTime
            }
        }
    }

    companion object {
        fun initDownloader() {
            val json = JSONObject()
            // This is the only key in the payload; the object reaches the config through the
            // InitJsonPayload wrapper.
            json.put("net_lib_strategy", 2)

            // apply fills in the network client and payload before Downloader.init receives the
            // config.
            Downloader.init(
                DownloaderInitConfig(BaseApplication.getAppContext()).apply {
                    this.networkImpl = DownloadNetworkClient()
                    this.jsonPayload = InitJsonPayload(json)
                }
            )
        }
    }
}
