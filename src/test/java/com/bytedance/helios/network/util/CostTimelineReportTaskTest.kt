package com.bytedance.helios.network.util

import app.config3.NetworkConfig
import app.monitor3.EventMonitorAdapter
import com.bytedance.helios.common.utils.CostTimeline
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import guard.PrivacyEventRouter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each stage of a network call's timeline is reported as its own APM event, labelled with the
 * pipeline, the stage and the step, when the network settings sample it.
 */
@RunWith(RobolectricTestRunner::class)
class CostTimelineReportTaskTest {

    @After
    fun tearDown() {
        PrivacyEventRouter.eventReporter = null
        NetworkComponent.settings = null
    }

    @Test
    fun reportsEveryStepOfASampledTimeline() {
        val seen = mutableListOf<String>()
        PrivacyEventRouter.eventReporter = EventMonitorAdapter(object : IEventMonitor {
            override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
                seen += category!!.getString("label")
            }
        })
        val timeline = CostTimeline().apply {
            logCostTime("beforeNetworkEvent")
            logCostTime("createNetworkEvent")
        }

        NetworkComponent.settings = NetworkComponent.Settings(NetworkConfig(costTimeSampleRate = 0.0))
        CostTimelineReportTask(1, timeline, "okhttp").run()
        assertEquals(emptyList<String>(), seen)

        NetworkComponent.settings = NetworkComponent.Settings(NetworkConfig(costTimeSampleRate = 1.0))
        CostTimelineReportTask(1, timeline, "okhttp").run()
        assertEquals(listOf("okhttp_1_beforeNetworkEvent", "okhttp_1_createNetworkEvent"), seen)
    }
}
