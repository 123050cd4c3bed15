package com.bytedance.pumbaa

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.HeliosSettings
import app.config3.NetworkConfig
import app.foreground.ForegroundMonitor
import app.services2.ServiceLocator
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.pumbaa.api.IIxnevikService
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.network.adapter.NetworkServiceImpl
import config.Callbacks
import config.Getters
import config.IxnevikProxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starting the privacy SDK's entry service starts the registered monitor and network services:
 * the helios environment takes the host's settings, routes monitor events to the host's event
 * monitor and starts the foreground monitor; the network section is put in force.
 */
@RunWith(RobolectricTestRunner::class)
class IxnevikServiceImplTest {

    /** The services start once per process; an app start in an earlier test may have started them. */
    @Before
    fun forgetEarlierStarts() {
        HeliosEnvImpl.get().started.set(false)
        NetworkServiceImpl.initialized.set(false)
    }

    @Test
    fun initStartsTheMonitorAndNetworkServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val appInfo = AppInfo(app, 1, 1L, "1.0", "local_test", true, false)
        val events = mutableListOf<String>()
        val none = { "" }
        val proxy = CommonProxy(none, none, none, none, none, none, sceneStatusGetter = emptyMap(),
            eventMonitor = object : IEventMonitor {
                override fun monitorEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
                    events += serviceName
                }
            })
        var ready = 0
        val settings = HeliosSettings(enabled = true, netConfig = NetworkConfig(costTimeSampleRate = 0.5))

        ServiceLocator.Holder.instance.getService(IIxnevikService::class.java)!!.init(
            appInfo,
            IxnevikProxy(proxy, null, null),
            Getters({ settings }, null),
            Callbacks(object : InitCallback {
                override fun onInitialized() { ready++ }
            }),
        )

        assertEquals(1, ready)
        assertEquals(settings, HeliosEnvImpl.get().settings)
        assertTrue(ForegroundMonitor.started.get())
        assertEquals(0.5, NetworkComponent.settings!!.networkConfig.costTimeSampleRate, 0.0)
        // The monitor service's start-up timings (its own and the API statistics') reach the host's event monitor.
        assertEquals(listOf("helios_cost_time", "helios_cost_time"), events)
    }
}
