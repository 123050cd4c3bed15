package com.ss.android.business.init

import app.belrotro.DeviceIdCallback
import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.lego.init.InitScheduler
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The monitor's start-up task, as the app runs it once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner::class)
class InitMonitorTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    @Test
    fun theMonitorIsInitialisedAndStartsWithTheAppsHeaderOnceTheDeviceIdArrives() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        assertTrue("init_monitor_task" in InitScheduler.getFinishedTasks())
        val delegate = ApmDelegate.c_2.a
        assertTrue(delegate.f)
        // The leak detector's settings are the exception-opt defaults (wait time given as text).
        assertEquals(10000L, delegate.initConfig.builder.j.builder.b)

        // In the main process the monitor waits for the device id.
        DeviceIdCallback(app).onDeviceIdAvailable("42")
        assertTrue(delegate.g)
        assertEquals(3901, delegate.b.builder.header.getInt("aid"))
        assertTrue(delegate.b.builder.plugins.isNotEmpty())
        val deadline = System.currentTimeMillis() + 20_000
        while (!delegate.e && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(delegate.e)
    }
}
