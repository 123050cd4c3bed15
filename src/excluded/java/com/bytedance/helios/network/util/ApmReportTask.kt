package com.bytedance.helios.network.util

import com.bytedance.helios.network.NetworkComponent
import config.ConfigUtils
import guard.ApmEvent
import guard.PrivacyEventRouter

class ApmReportTask(val label: String, val costTime: Long) : Runnable {
    override fun run() {
        val networkConfig = NetworkComponent.settings?.networkConfig
        if (networkConfig != null && ConfigUtils.isSampled(networkConfig.costTimeSampleRate)) {
            PrivacyEventRouter.report(ApmEvent.create(costTime, label).apply {
                enabled = true
            })
        }
    }
}
