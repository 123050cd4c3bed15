package com.bytedance.teldalix.network.util

import android.content.Intent
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import internal.core.pitaya.net.listener.NetworkListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Each connectivity broadcast tells every listener that the network changed, once per
 * registration made.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStatusTest {

    @Test
    fun connectivityBroadcastsReachTheListeners() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val status = NetworkStatus()
        var changes = 0
        status.listeners.add(object : NetworkListener {
            override fun onNetworkChanged() {
                changes++
            }
        })

        status.registerConnectivityReceiver(app)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        assertEquals(1, changes)

        status.registerConnectivityReceiver(app)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        assertEquals(3, changes)
    }
}
