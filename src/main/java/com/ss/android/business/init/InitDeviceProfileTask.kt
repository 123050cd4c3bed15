/*
 * Fetches a device score from the server once a device id becomes available, then records
 * stability data, stores the response and reports a device tier conversion event. The run method
 * only registers a device id listener; the request runs later, inside the callback, so cold-start
 * timing and the trace section cover just the registration. The request runs on the IO dispatcher
 * and the result is handled back on Main. Success and failure each get a stability record and a
 * log line; only a success with non-null data changes shared state, through
 * DeviceProfileServiceProxy.
 */
package com.ss.android.business.init

import android.os.Build
import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.GetDeviceScoreReq
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.commonbusiness.context.track.logDevFeatureStability
import conversion.ConversionEvent
import conversion.ConversionService
import deviceprofile.DeviceProfileServiceProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import logging.Logger
import app.startup.ForegroundInitTask
import tracing.TaskTrace

class InitDeviceProfileTask : ForegroundInitTask() {
    @JvmField
    val tag = "InitDeviceProfileTask"

    override fun run() {
        val context = BaseApplication.getAppContext()
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(context)
        if (!isLocalTest) {
            TaskTrace.beginSection("InitTask", tag)
        }
        val startTime = System.currentTimeMillis()
        // The flag tells the tracker whether run is on the main thread; the returned id must reach
        // endTask in the finally block.
        val taskId = ColdStartPerformanceTracker
            .startTask("InitDeviceProfileTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            AppLogDeviceInfoHelper.addListener(object :
                AppLogDeviceInfoHelper.DeviceIdListener {
                override fun onDeviceIdAvailable(deviceId: String) {
                    // The coroutine runs in GlobalScope, so it is not cancelled with this task and
                    // can run long after run has returned.
                    GlobalScope.launchCoroutine(Dispatchers.Main) {
                        val result = withContext(Dispatchers.IO) {
                            ServerRequester.getDeviceScore((GetDeviceScoreReq()))
                        }
                        // On success with data, the score goes in as a float under "size" and the
                        // level under "count"; on error only the description is recorded, and
                        // success with null data leaves the record empty.
                        logDevFeatureStability("device_score") {
                            if (result is GMResult.Ok) {
                                result.data?.let { resp ->
                                    put("size", resp.score.toFloat())
                                    put("count", resp.level)
                                }
                            }
                            if (result is GMResult.Err) {
                                put("error_message", result.error.describe())
                            }
                        }
                        if (result is GMResult.Ok) {
                            result.data?.let { resp ->
                                DeviceProfileServiceProxy.setDeviceScoreResp(resp)
                                // Level 1 maps to high, 2 to mid and 3 to low. For example, level
                                // 2 logs DeviceTierMidEvent; any other level sends no event, but
                                // the response is still stored and success is still logged.
                                val conversionEvent = when(resp.level) {
                                    1 -> ConversionEvent.DeviceTierHighEvent
                                    2 -> ConversionEvent.DeviceTierMidEvent
                                    3 -> ConversionEvent.DeviceTierLowEvent
                                    else -> null
                                }
                                if(conversionEvent != null) {
                                    ConversionService.logEvent(BaseApplication.getAppContext(), conversionEvent)
                                }
                                Logger
                                    .i(tag, "Get device(${Build.MODEL}) score success ${resp.score}, ${resp.level}")
                            }
                        }
                        if (result is GMResult.Err) {
                            Logger
                                .e(tag, "Get device(${Build.MODEL}) score failed ${result.error.describe()}")
                        }
                    }
                }
            })
        } finally {
            // Both calls sit in finally, so tracking ends even if addListener throws. endSection
            // uses the same isLocalTest check as beginSection, so the two always pair up.
            ColdStartPerformanceTracker.endTask(taskId)
            if (!isLocalTest) {
                TaskTrace.endSection("InitTask", tag)
            } else {
                val cost = System.currentTimeMillis() - startTime
            }
        }
    }
}
