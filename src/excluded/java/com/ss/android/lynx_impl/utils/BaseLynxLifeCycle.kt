/*
 * Logs each Lynx loading stage with its channel and bundle, and reports stability events.
 * onPreKitCreate records the start time and logs a page-start event. Later, onLoadFinish or
 * onLoadFailed logs a load-finished event whose duration is counted from that time, with status 0
 * for success and 1 for failure. The optional devTracker is started in onPreKitCreate and told of
 * leaving in onDestroy. Final callbacks cannot be changed by subclasses.
 */
package com.ss.android.lynx_impl.utils

import c.a.b.a.r.BridgeCaller
import c.a.b.a.r.HybridKitError
import c.a.b.a.r.LynxLifeCycle
import c.k.c.y.doAsync
import logging.Logger
import c.y.a.z.n.DevTrackerRunnable
import c.y.e.b.m.EventLogger
import com.bytedance.lynx.hybrid.base.HybridKitType
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.lynx.LynxDevTracker

abstract class BaseLynxLifeCycle(
    val channel:String?,
    val bundle : String?,
    val devTracker : LynxDevTracker?
) : LynxLifeCycle() {

    /**
     * Only onPreKitCreate sets this. If a load callback comes first, the logged duration is the
     * whole current epoch time in milliseconds.
     */
    private var startTime = 0L
    final override fun onLoadSuccess(view: BridgeCaller, url: String)  = Unit
    /**
     * Forwards to onLoadSuccess, which does nothing, so errors are reported only through
     * onLoadFailed.
     */
    final override fun onLoadError(
        view: BridgeCaller,
        url: String,
        thr: String?
    )  = onLoadSuccess(view, url)

    override fun onLoadStart(view: BridgeCaller, url: String) {
        Logger.d("LynxFullScreen", "onLoadStart: $channel, url: $bundle")
    }

    override fun onPostKitCreated(view: BridgeCaller) {
        Logger.d("LynxFullScreen", "onPostKitCreated: $channel, bundle: $bundle")
    }

    override fun onLoadFinish(view: BridgeCaller) {
        Logger.d("LynxFullScreen", "onLoadFinish: $channel, url: $bundle")
        doAsync {
            LogParams().apply {
                put("type", "lynx_page_load_finished")
                put("scene", bundle)
                put("is_resources_load", 1)
                // Example: a start at 1000 ms and a finish at 1750 ms log 750.
                put("duration", System.currentTimeMillis() - startTime)
                put("status", 0)
                EventLogger.log("dev_feature_stability", this)
            }
        }
    }

    final override fun onFirstScreen() {
    }
    override fun onRuntimeReady(kitType: HybridKitType) {
        Logger.d("LynxFullScreen", "onRuntimeReady: $channel, bundle: $bundle")
    }

    override fun onDestroy() {
        Logger.d("LynxFullScreen", "onDestroy: $channel, bundle: $bundle")
        // A null bundle is tracked as an empty string, the same as in onPreKitCreate.
        devTracker?.track(0,bundle ?: "","leave","container")
    }

    override fun onLoadFailed(view: BridgeCaller, url: String, hybridKitError: HybridKitError) {
        super.onLoadFailed(view, url, hybridKitError)

        Logger.d("LynxFullScreen", "onLoadFailed: $channel, url: $bundle, reason: ${hybridKitError.errorMessage}")
        doAsync {
            LogParams().apply {
                put("type", "lynx_page_load_finished")
                put("scene", bundle)
                put("is_resources_load", 1)
                put("duration", System.currentTimeMillis() - startTime)
                put("status", 1)
                put("error_code", hybridKitError.errorCode)
                put("error_message", hybridKitError.errorMessage)
                EventLogger.log("dev_feature_stability", this)
            }
        }
    }

    override fun onPreKitCreate() {
        Logger.d("LynxFullScreen", "onPreKitCreate: channel: $channel, bundle: $bundle")
        // This is set before the async block, because both finish events subtract it.
        startTime = System.currentTimeMillis()
        doAsync {
            LogParams().apply {
                put("type", "lynx_page_start")
                put("scene", bundle)
                EventLogger.log("dev_feature_stability", this)
            }
            devTracker?.let {
                ThreadManager.execute(DevTrackerRunnable(it,bundle ?: ""))
            }
        }
    }
}
