/*
 * Implements ISlardarMonitor. Status events pass straight to MonitorUtils, and recent ALog files
 * are uploaded through EventLogger for a computed time window. uploadRecentAlog builds that window
 * from the requested hours, the upload limit and the last upload time kept in LogPrefs. It then
 * logs the range, uploads it and, on completion, may move the stored time forward.
 * uploadAlogInternal converts the millisecond bounds to seconds and turns the upload callback into
 * a Boolean result.
 */
package com.ss.android.components_impl.log_impl.report

import android.widget.Toast
import com.dallaren.android.slardar.ISlardarMonitor
import com.ss.android.agilelogger.ALog
import com.ss.android.common.utility.context.BaseApplication
import log.LogPrefs
import logging.Logger
import monitor.MonitorUtils
import slardar.EventLogger
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SlardarMonitorImpl : ISlardarMonitor {
    /**
     * Formats an epoch-millisecond time in the device's default time zone and locale; it is used
     * only for the logged range.
     */
    private fun getFormatTime(date: Long): String {
        val sysDate = Calendar.getInstance()
        sysDate.time = Date(date)
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return formatter.format(sysDate.time)
    }

    override fun monitorStatusAndEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        MonitorUtils.monitorEvent(serviceName, status, category,metric, extraLog)
    }

    override fun uploadRecentAlog(
        hour: Int,
        scene: String,
        uploadLimitHour: Int
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        val recentStartMillis = currentTimeMillis - TimeUnit.HOURS.toMillis(hour.toLong())
        val limitStartMillis = currentTimeMillis - TimeUnit.HOURS.toMillis(uploadLimitHour.toLong())
        val lastUploadTs = LogPrefs.lastUploadTs
        // The window covers the recent hours and reaches back to the last stored upload time,
        // but not past the upload limit. It ends now.
        val uploadStartTimeMillis = if (lastUploadTs in 1L..recentStartMillis) {
            // With now at hour 100, hour = 2 and uploadLimitHour = 24, the recent start is hour 98
            // and the limit is hour 76. A last upload at hour 90 gives 90, one at hour 50 is
            // clamped to 76, and 0 or anything after 98 takes the else branch and gives 98.
            minOf(recentStartMillis, maxOf(lastUploadTs, limitStartMillis))
        } else {
            recentStartMillis
        }
        val busLogger = Logger
        busLogger.e(
            "ALogHelper",
            "The time range of the upload log is: ${
                getFormatTime(uploadStartTimeMillis)
            } ~ ${
                getFormatTime(currentTimeMillis)
            }"
        )
        uploadAlogInternal(uploadStartTimeMillis, currentTimeMillis, scene) { success ->
            val resultStr = "upload Recent Alog result: $success"
            // Only the "debug" scene shows a toast, posted to the main handler so it runs on the
            // main thread whichever thread calls back.
            if (scene == "debug") {
                BaseApplication.mainHandler.post {
                    Toast.makeText(BaseApplication.getAppContext(), resultStr, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            busLogger.d("ALogHelper", resultStr)
            // The stored time moves to this run's end on success, or when the stored time is later
            // than now or more than 6 hours old. A failure within 6 hours keeps the old time, so
            // the next window can still reach back to it.
            if (success || !(LogPrefs.lastUploadTs <= currentTimeMillis
                                && currentTimeMillis - LogPrefs.lastUploadTs <= TimeUnit.HOURS.toMillis(6))
            ) {
                LogPrefs.lastUploadTs = currentTimeMillis
            }
        }
    }

    private fun uploadAlogInternal(
        start: Long,
        end: Long,
        scene: String,
        callback: ((Boolean)->Unit)? = null
    ) {
        val config = ALog.sConfig
        // The bounds are passed in seconds, and the log directory comes from ALog's config. Of the
        // upload callback only the result is forwarded; the api value is dropped, and a null
        // callback means nothing is notified.
        EventLogger.upload(
            config.logDirPath,
            TimeUnit.MILLISECONDS.toSeconds(start),
            TimeUnit.MILLISECONDS.toSeconds(end),
            scene,
            {
                // Exceptions from ALog.flush are printed and swallowed, so they stay inside the
                // flush action.
                try {
                    ALog.flush()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            },
            SlardarReportCallback { result, api ->
                callback?.invoke(result)
            }
        )
    }

    companion object
}
