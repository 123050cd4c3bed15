package com.bytedance.pumbaa.network.adapter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.HeliosSettings
import app.config3.NetworkConfig
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.base.InitCallback
import com.bytedance.pumbaa.common.impl.event.monitor.EventMonitorImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starting the privacy network service puts the network section of the host's settings in force
 * and tells the host once; a second start changes nothing. A proxy without an event monitor gets the
 * app's, as the service loader lists it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkServiceImplTest {

    /** An app start in an earlier test may have started the service already. */
    @Before
    fun forgetEarlierStarts() {
        NetworkServiceImpl.initialized.set(false)
    }

    @After
    fun tearDown() {
        NetworkComponent.settings = null
        NetworkServiceImpl.initialized.set(false)
    }

    @Test
    fun firstInitPutsTheNetworkSettingsInForce() {
        val appInfo = AppInfo(ApplicationProvider.getApplicationContext<Application>(), 1, 1L, "1.0", "local_test", true, false)
        val none = { "" }
        val proxy = CommonProxy(none, none, none, none, none, none, sceneStatusGetter = emptyMap())
        var ready = 0
        val callback = object : InitCallback {
            override fun onInitialized() { ready++ }
        }

        NetworkServiceImpl().init(appInfo, proxy, { HeliosSettings(netConfig = NetworkConfig(costTimeSampleRate = 0.25)) }, callback)
        NetworkServiceImpl().init(appInfo, proxy, { HeliosSettings(netConfig = NetworkConfig(costTimeSampleRate = 0.75)) }, callback)

        assertEquals(0.25, NetworkComponent.settings!!.networkConfig.costTimeSampleRate, 0.0)
        assertEquals(1, ready)
        assertTrue(proxy.eventMonitor is EventMonitorImpl)
    }
}
