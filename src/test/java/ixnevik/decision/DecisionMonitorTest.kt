package ixnevik.decision

import android.os.Looper
import com.bytedance.helios.common.utils.WorkerThread
import com.bytedance.ixnevik.pdp.api.CheckMode
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import decision.PdpConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pdp.request.CheckConfig
import pdp.request.DecisionEvent
import pdp.request.PDPResult
import pdp.request.RequestInfo

@RunWith(RobolectricTestRunner::class)
class DecisionMonitorTest {

    @After
    fun tearDown() {
        PdpConfig.proxy = null
    }

    private fun request(source: String, apiId: Int, context: Map<String, Any> = emptyMap()) =
        RequestInfo(context, source, apiId, listOf(CheckConfig(CheckMode.SYNC, null)), null, null)

    private fun reportedEnd(vararg requests: RequestInfo): List<JSONObject> {
        val reported = mutableListOf<JSONObject>()
        PdpConfig.proxy = CommonProxy({ "" }, { "" }, { "" }, { "" }, { "" }, { "" }, sceneStatusGetter = emptyMap(),
            eventMonitor = object : IEventMonitor {
                override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
                    if (serviceName == "ixnevik_pdp_decision_event") reported += category!!
                }
            })
        DecisionMonitor.onAfterExecute(
            DecisionEvent(requests[0], requests.toSet(), false, null, PDPResult(code = 0, msg = "ok"), mapOf("rule" to 1.5f))
        )
        shadowOf(WorkerThread.getHandler().looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
        return reported
    }

    @Test
    fun endedDecisionsAreReportedWithTheirApisMergedByGroup() {
        val reported = reportedEnd(request("bpea", 100100), request("bpea", 100206))

        assertEquals(1, reported.size)
        assertEquals(100100, reported[0].getInt("apiId"))
        assertTrue(reported[0].getBoolean("isApiSame"))
        assertEquals("[SYNC, SYNC]", reported[0].get("checkModes").toString())
    }

    @Test
    fun decisionsOfTheGuardAloneAreNotReported() {
        assertTrue(reportedEnd(request("guard", 100100)).isEmpty())
    }

    @Test
    fun bpeaRequestsWithoutDataTypesSkipTheRuler() {
        assertTrue(BpeaRulerFilter.intercept(request("bpea", 1)))
        assertFalse(BpeaRulerFilter.intercept(request("bpea", 1, mapOf("entry_datatypes" to "location"))))
        assertFalse(BpeaRulerFilter.intercept(request("guard", 1)))
    }
}
