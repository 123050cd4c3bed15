/*
 * Process-wide holder for a report sink and a device score, both set by init. onEvent forwards
 * events to that sink and silently drops them until init has run.
 */
package com.bytedance.privacy.basics

import java.util.HashMap

object TimeMonitor {
    var deviceScore = 0f
        private set

    private var report: IReportInject? = null

    fun init(reportInject: IReportInject, deviceScore: Float) {
        report = reportInject
        this.deviceScore = deviceScore
    }

    fun onEvent(eventName: String, params: HashMap<String, Any>? = null) {
        report?.onEvent(eventName, params)
    }

    /**
     * Scene tags attached to timing events sent through timeCost.
     */
    enum class CostTimeType {
        REGION_SDK_INIT_TIME,
        DISPATCH_SDK_INIT_TIME,
        IXNEVIK_ADAPTER_PRE_INIT_TIME,
        IXNEVIK_ADAPTER_INIT_TIME,
        SANDBOX_IMPL_INIT_TIME,
        TTPSDK_INIT_TIME,
        TTPSDK_PARSE_SETTINGS_TIME,
        WEBVIEW_INTERCEPT_INIT_TIME,
    }
}
