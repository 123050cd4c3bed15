package com.bytedance.helios.network.util

import com.bytedance.helios.common.utils.CostTimeline
import com.bytedance.helios.network.NetworkComponent
import config.ConfigUtils
import guard.ApmEvent
import guard.PrivacyEventRouter

class CostTimelineReportTask(val stage: Int, val costTimeline: CostTimeline, val pipelineType: String) : Runnable {
    override fun run() {
        val networkConfig = NetworkComponent.settings?.networkConfig
        if (networkConfig != null && ConfigUtils.isSampled(networkConfig.costTimeSampleRate)) {
            costTimeline.costTimeLogs.forEach {
                PrivacyEventRouter.report(ApmEvent.create(it.cost, "${pipelineType}_${stage}_${it.label}").apply {
                    enabled = true
                })
            }
        }
    }
}
