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

    private fun report(scene: EventSceneEnum, params: HashMap<String, Any>) {
        params[KEY_SCENE] = scene.name.lowercase()
        DispatchManager.config?.report?.onEvent(EVENT_NAME, params)
    }
}
