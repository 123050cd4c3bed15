package com.bytedance.privacy.dispatch.report

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.monitor.BootDispatchBean
import com.bytedance.privacy.dispatch.api.report.EventSceneEnum

/** Sends the dispatch SDK's events through the reporter of its config (none before init). */
object DispatchReportUtils {
    private const val EVENT_NAME = "ttp_dispatch_event"
    private const val KEY_SCENE = "ttp_dispatch_event_scene"

    fun reportNonBootDomainBeforeTnc(domain: String, path: String, time: Long, count: Long) {
        report(
            EventSceneEnum.COLLECT_NON_BOOT_DOMAIN_BEFORE_TNC,
            hashMapOf("domain" to domain, "path" to path, "time" to time, "count" to count)
        )
    }

    fun reportBootExpRequest(bean: BootDispatchBean) {
        report(
            EventSceneEnum.BOOT_TRAFFIC_EXP,
            hashMapOf(
                "host" to bean.host,
                "path" to bean.path,
                "url" to bean.urlNoQuery,
                "cdn_region" to bean.cdnRegionStr
            )
        )
    }

    /** Off while the sandbox network channel reports request intercepts itself. */
    @Volatile
    var needReportRequestIntercept: Boolean = true
        private set

    fun setNeedReportRequestIntercept(need: Boolean) {
        needReportRequestIntercept = need
    }

    fun reportIxnevikNonTTPRequestIntercept(
        isIntercepted: Boolean,
        sourceHost: String,
        host: String,
        path: String,
        urlNoQuery: String,
        networkType: String,
        isDynamic: Boolean,
        webviewPage: String,
        dfid: String,
        source: String
    ) {
        report(
            EventSceneEnum.IXNEVIK_NON_TTP_REQUEST_INTERCEPT,
            hashMapOf(
                "is_intercepted" to isIntercepted,
                "request_source_host" to sourceHost,
                "request_host" to host,
                "request_path" to path,
                "request_url_no_query" to urlNoQuery,
                "network_library_type" to networkType,
                "is_dynamic" to isDynamic,
                "webview_page" to webviewPage,
                "request_dfid" to dfid,
                "source" to source
            )
        )
    }

    /** The dispatch state that every privacy event carries. */
    fun addCommonAttribute(params: HashMap<String, Any?>) {
        params["dispatch_state"] = DispatchManager.dispatchStateEnum.value
    }

    private fun report(scene: EventSceneEnum, params: HashMap<String, Any>) {
        params[KEY_SCENE] = scene.name.lowercase()
        DispatchManager.config?.report?.onEvent(EVENT_NAME, params)
    }
}
