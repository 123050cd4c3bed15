/*
 * Turns load lifecycle callbacks from a hybrid container into calls on an EhiSparkCommonAdapter:
 * view creation, load start, success and container events are forwarded directly. Each of the
 * three failure callbacks marks the error, tells the adapter and stores a failed LoadedResult on
 * the adapter's dev tracker. Success and failure also log a "spark_template_load" stability event,
 * built from the view's resource info. The hasLoadError flag is cleared when a load starts and set
 * by reportLoadError, so it covers only the current load.
 */
package com.ss.android.common_business.cross_platform.adapter.callback

import com.bytedance.hybrid.spark.api.b_2
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common_business.cross_platform.adapter.EhiSparkCommonAdapter
import com.ss.android.service.lynx.LoadedResult
import com.ss.commonbusiness.context.track.logEventWithParams
import app.common.ErrorInfo
import app.common.HybridKitView

class EhiSparkLoadCallback(
    private val ehiSparkActivityAdapter: EhiSparkCommonAdapter
) : b_2() {

    private var hasLoadError = false

    companion object {
        fun reportLoadError(
            callback: EhiSparkLoadCallback,
            url: String,
            errorMessage: String? = null,
            hybridKitError: ErrorInfo? = null
        ) {
            callback.hasLoadError = true
            callback.ehiSparkActivityAdapter.onLoadError(errorMessage)
            val loadedMonitor = callback.ehiSparkActivityAdapter.getDevTracker()
            // Status 0 with a message of the url, "+ " and the first known reason: the explicit
            // message, then the ErrorInfo message, then "kit error". For example, url "a" with
            // message "timeout" gives "a+ timeout".
            loadedMonitor.loadedInfo = LoadedResult(
                0,
                loadedMonitor.scene ?: "", "${url}+ ${errorMessage ?: hybridKitError?.errorMessage ?: "kit error" }", "container")
            // The finish check is triggered only after loadedInfo holds the failure result.
            loadedMonitor.checkLoadedFinishInternal()
        }

        fun trackTemplateEvent(
            isSuccess: Boolean,
            view: HybridKitView,
            hybridKitError: ErrorInfo? = null
        ){
            ExtensionUtils.safeRun({
                val logParams = LogParams().apply {
                    put(
                        "type",
                        "spark_template_load"
                    )
                    put(
                        "status",
                        if (isSuccess) 1 else 0
                    )
                    // The method, channel, scene and log_id fields are read from resourceInfo with
                    // optString, so a missing key gives an empty value rather than a failure. Note
                    // that log_id carries res_version.
                    put(
                        "method",
                        view.hybridContext.resourceInfo.optString("res_from")
                    )
                    put(
                        "channel",
                        view.hybridContext.resourceInfo.optString("gecko_channel")
                    )
                    put(
                        "scene",
                        view.hybridContext.resourceInfo.optString("gecko_bundle")
                    )
                    put(
                        "log_id",
                        view.hybridContext.resourceInfo.optString("res_version")
                    )
                    // ErrorInfo is passed only by the j path, so success events and the h and m
                    // failures log code -1 and "kit error".
                    put(
                        "error_code",
                        hybridKitError?.errorCode ?: -1
                    )
                    put(
                        "error_message",
                        hybridKitError?.errorMessage ?: "kit error"
                    )
                    // optLong yields 0 when res_load_cost is absent.
                    put(
                        "duration",
                        view.hybridContext.resourceInfo.optLong("res_load_cost")
                    )
                }
                logEventWithParams(
                    "dev_feature_stability",
                    logParams,
                    false
                )
            }, null)
        }
    }

    override fun F(view: HybridKitView) {
        ehiSparkActivityAdapter.onHybridViewCreated(view)
    }

    override fun r(view: HybridKitView) {
        ehiSparkActivityAdapter.onLoadSuccess()
        trackTemplateEvent(true, view)
    }

    override fun c() {
        ehiSparkActivityAdapter.onContainerCallback()
    }

    /**
     * Each failure override calls super first, then records the error, then logs the event. Here
     * no reason is known, so the LoadedResult message ends in "kit error".
     */
    override fun h(view: HybridKitView, url: String) {
        super.h(view, url)
        reportLoadError(this, url)
        trackTemplateEvent(false, view)
    }

    override fun j(view: HybridKitView, url: String, hybridKitError: ErrorInfo) {
        super.j(view, url, hybridKitError)
        reportLoadError(this, url, hybridKitError = hybridKitError)
        trackTemplateEvent(false, view, hybridKitError)
    }

    /**
     * errorMessage reaches the LoadedResult but not the logged event, which still reports "kit
     * error".
     */
    override fun m(view: HybridKitView, url: String, errorMessage: String?) {
        super.m(view, url, errorMessage)
        reportLoadError(this, url, errorMessage)
        trackTemplateEvent(false, view)
    }

    /**
     * The flag is reset before super and onLoadStart run, so an error from a previous load does
     * not carry over.
     */
    override fun y(view: HybridKitView, url: String) {
        hasLoadError = false
        super.y(view, url)
        ehiSparkActivityAdapter.onLoadStart()
    }
}
