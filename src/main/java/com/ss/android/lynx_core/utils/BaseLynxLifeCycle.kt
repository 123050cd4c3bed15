/*
 * Lifecycle hooks for a hybrid kit page that log each stage under one tag and report load
 * stability events. onPreKitCreate stamps startTimeMillis, and the load-finish and load-failed
 * hooks subtract it to report a duration. Event logging runs through runOnAsyncThread, not on the
 * calling thread. The optional dev tracker receives a page-start task at creation and a leave
 * event on destroy. onLoadStart, onLoadFinish and onLoadFailed stay open to subclasses; every
 * other hook here is final.
 */
package com.ss.android.lynx_core.utils

import com.bytedance.lynx.hybrid.base.HybridKitType
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.runOnAsyncThread
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.service.lynx.LynxDevPageStartTask
import com.ss.android.service.lynx.LynxDevTracker
import com.ss.commonbusiness.context.track.logEventWithParams
import app.common.ErrorInfo
import app.common.ForestBaseConfig
import app.common.HybridKitView
import logging.Logger

abstract class BaseLynxLifeCycle(
    private val channel: String?,
    private val bundle: String?,
    private val devTracker: LynxDevTracker?,
) : ForestBaseConfig(null) {

    /**
     * Stays zero until onPreKitCreate runs; a load hook arriving earlier would report the whole
     * epoch time in millis as the duration.
     */
    private var startTimeMillis = 0L

    companion object {
        private const val TAG = "LynxFullScreen"
    }

    final override fun onPreKitCreate() {
        Logger.d(TAG, "onPreKitCreate: channel: $channel, bundle: $bundle")
        startTimeMillis = System.currentTimeMillis()
        // The event and the tracker task are both issued from the async block; a null bundle
        // reaches the tracker as an empty string.
        runOnAsyncThread({
            logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "lynx_page_start")
                put("scene", bundle)
            }, false)
            devTracker?.let {
                ThreadManager.submit(LynxDevPageStartTask(it, bundle ?: ""))
            }
        }, null)
    }

    final override fun onInitFinished() {
    }

    final override fun onPostKitCreated(view: HybridKitView) {
        Logger.d(TAG, "onPostKitCreated: $channel, bundle: $bundle")
    }

    final override fun onRuntimeReady(kitType: HybridKitType) {
        Logger.d(TAG, "onRuntimeReady: $channel, bundle: $bundle")
    }

    override fun onLoadStart(view: HybridKitView, url: String) {
        super.onLoadStart(view, url)
        Logger.d(TAG, "onLoadStart: $channel, url: $bundle")
    }

    override fun onLoadFinish(view: HybridKitView) {
        Logger.d(TAG, "onLoadFinish: $channel, url: $bundle")
        // Status 0 marks success. onLoadFailed sends the same event type with status 1 and error
        // fields, so consumers tell the two apart by status.
        runOnAsyncThread({
            LogParams().apply {
                put("type", "lynx_page_load_finished")
                put("scene", bundle)
                put("is_resources_load", 1)
                // Read when the async block runs, not when the hook fired, so queue delay is
                // included: start at 1000, hook at 1400, block run at 1450 gives 450.
                put("duration", System.currentTimeMillis() - startTimeMillis)
                put("status", 0)
                logEventWithParams("dev_feature_stability", this, false)
            }
        }, null)
    }

    override fun onLoadFailed(view: HybridKitView, url: String, hybridKitError: ErrorInfo) {
        super.onLoadFailed(view, url, hybridKitError)
        Logger.d(TAG, "onLoadFailed: $channel, url: $bundle, reason: ${hybridKitError.errorMessage}")
        runOnAsyncThread({
            LogParams().apply {
                put("type", "lynx_page_load_finished")
                put("scene", bundle)
                put("is_resources_load", 1)
                put("duration", System.currentTimeMillis() - startTimeMillis)
                put("status", 1)
                put("error_code", hybridKitError.errorCode)
                put("error_message", hybridKitError.errorMessage)
                logEventWithParams("dev_feature_stability", this, false)
            }
        }, null)
    }

    final override fun onReceivedError(view: HybridKitView, url: String, error: String?) {
        super.onReceivedError(view, url, error)
    }

    final override fun onPageCommit(view: HybridKitView, url: String) {
        super.onPageCommit(view, url)
    }

    final override fun onDestroy() {
        Logger.d(TAG, "onDestroy: $channel, bundle: $bundle")
        // A null bundle is reported as an empty string, matching the page-start task.
        devTracker?.trackEvent(0, bundle ?: "", "leave", "container")
    }
}
