package com.ss.android.business.web.prefetch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkTypeUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    private fun connect(transport: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun theActiveConnectionGivesItsBucket() {
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(NetEnum.TYPE_WIFI, NetworkTypeUtils.getNetworkType(context))

        connect(NetworkCapabilities.TRANSPORT_CELLULAR)
        val telephony = shadowOf(context.getSystemService(TelephonyManager::class.java))
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        assertEquals(NetEnum.TYPE_4G, NetworkTypeUtils.getNetworkType(context))
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_EDGE)
        assertEquals(NetEnum.TYPE_2G, NetworkTypeUtils.getNetworkType(context))

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        assertEquals(NetEnum.TYPE_NONE, NetworkTypeUtils.getNetworkType(context))
    }
}
