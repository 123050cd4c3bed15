package com.ss.common.wschannel.ws_cronet.notification

import android.content.ComponentName
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wsservice.GWsServiceManager

/** The ws channel's foreground service: started and bound by the manager, shown as ongoing. */
@RunWith(RobolectricTestRunner::class)
class GWsForegroundServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        GWsServiceManager.binder = null
        GWsServiceManager.foregroundService = null
    }

    @Test
    fun bindStartsServiceInForegroundAndKeepsIt() {
        val service = Robolectric.buildService(GWsForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GWsForegroundService::class.java), service.binder
        )

        GWsServiceManager.bindForegroundService(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(GWsForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertSame(service, GWsServiceManager.foregroundService)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("g_ws_channel", notification.channelId)
        assertEquals(2003, shadowOf(service).lastForegroundNotificationId)

        // bound already: a second call starts nothing
        shadowOf(app).clearStartedServices()
        GWsServiceManager.bindForegroundService(app)
        assertNull(shadowOf(app).nextStartedService)
    }
}
