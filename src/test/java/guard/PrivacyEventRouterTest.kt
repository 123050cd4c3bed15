package guard

import app.monitor3.EventMonitorAdapter
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyEventRouterTest {

    @After
    fun tearDown() {
        PrivacyEventRouter.eventReporter = null
        PrivacyEventRouter.listeners.clear()
    }

    @Test
    fun enabledMonitorEventsReachTheHostMonitor() {
        val seen = mutableListOf<String>()
        PrivacyEventRouter.eventReporter = EventMonitorAdapter(object : IEventMonitor {
            override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
                seen += "$serviceName ${category?.getString("label")} ${metric?.getLong("cost")}"
            }
        })

        PrivacyEventRouter.report(ApmEvent.create(42, "HeliosEnv.init"))
        PrivacyEventRouter.report(ApmEvent.create(7, "off").apply { enabled = false })

        assertEquals(listOf("helios_cost_time HeliosEnv.init 42"), seen)
    }

    @Test
    fun guardedCallsPassTheListenersLowestStageFirst() {
        val seen = mutableListOf<Int>()
        listOf(6, 1, 5).forEach { stage ->
            PrivacyEventRouter.listeners += object : EventListener {
                override fun onEvent(event: AnchorAction) { seen += stage * 1000 + event.apiId }
                override fun stage() = stage
            }
        }

        PrivacyEventRouter.handleEvent(AnchorAction(apiId = 7))

        assertEquals(listOf(1007, 5007, 6007), seen)
    }
}
