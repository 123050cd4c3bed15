package com.bytedance.helios.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.HeliosSettings
import app.config3.SettingItem
import app.expression.SymbolFunction
import app.expression.ValuedEnum
import app.services2.ServiceLocator
import com.bytedance.helios.common.utils.MonitorThread
import com.bytedance.pumbaa.api.IIxnevikService
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.pdp.api.IPolicyDecision
import com.bytedance.pumbaa.pdp.api.PolicyDecisionEmptyImp
import config.Getters
import config.IxnevikProxy
import guard.AnchorAction
import guard.PrivacyEventRouter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import request.DecisionEngine
import java.time.Duration

/**
 * The privacy services' start hands the helios environment's rule values to the host's decision
 * engine, and its API statistics count the guarded calls the guard listeners see.
 */
@RunWith(RobolectricTestRunner::class)
class HeliosEnvImplTest {
    private val counts = mutableMapOf<String, Long>()

    @Before
    fun forgetEarlierStarts() = HeliosEnvImpl.get().started.set(false)

    @After
    fun serveTheDefaultDecision() = ServiceLocator.Holder.instance.register(IPolicyDecision::class.java, PolicyDecisionEmptyImp())

    private fun start(settings: HeliosSettings = HeliosSettings()) {
        val none = { "" }
        val proxy = CommonProxy(none, none, none, { "SG" }, none, none, sceneStatusGetter = emptyMap(),
            eventMonitor = object : IEventMonitor {
                override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
                    if (metric!!.has("count")) counts["$serviceName ${category!!["metric_value"]}"] = metric.getLong("count")
                }
            })
        ServiceLocator.Holder.instance.getService(IIxnevikService::class.java)!!.init(
            AppInfo(ApplicationProvider.getApplicationContext<Application>(), 1, 1L, "1.0", "local_test", true, false),
            IxnevikProxy(proxy, null, null), Getters({ settings }, null), null)
    }

    @Test
    fun userRegionIsARuleValueOfTheDecisionEngine() {
        val values = mutableMapOf<String, ValuedEnum<*>>()
        ServiceLocator.Holder.instance.register(IPolicyDecision::class.java, object : IPolicyDecision by PolicyDecisionEmptyImp() {
            override fun getDecisionEngine() = object : DecisionEngine {
                override fun registerFunc(func: SymbolFunction) {}
                override fun registerParamGetter(paramGetter: ValuedEnum<*>) { values[paramGetter.name()] = paramGetter }
                override fun getValue(valueName: String) = values[valueName]?.value
            }
        })
        start()

        assertEquals("SG", HeliosEnvImpl.get().ruleEnvironment()!!.getValue("user_region"))
    }

    @Test
    fun guardedCallsAreCountedAndReportedAfterTheDelay() {
        start(HeliosSettings(settingsList = listOf(SettingItem(type = "api", apiIds = listOf(100), delayMs = 1000))))
        repeat(2) { PrivacyEventRouter.handleEvent(AnchorAction(apiId = 100, eventName = "call")) }
        PrivacyEventRouter.handleEvent(AnchorAction(apiId = 200, eventName = "call"))

        shadowOf(MonitorThread.handler.looper).idleFor(Duration.ofSeconds(1))

        assertEquals(mapOf("api call_100" to 2L), counts)
    }
}
