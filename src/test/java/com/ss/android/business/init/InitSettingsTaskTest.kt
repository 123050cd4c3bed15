package com.ss.android.business.init

import app.settings.SettingsManager
import backend.BackendServer
import backend.endTheStartAnsweredByTheBackend
import com.bytedance.lego.init.InitScheduler
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.registry.ServiceManager
import settings.SettingsLoader

/** At start-up the settings are asked for in the background; the answer's settings are kept. */
@RunWith(RobolectricTestRunner::class)
class InitSettingsTaskTest {
    @After
    fun endTheStartsCalls() = endTheStartAnsweredByTheBackend()


    private val backend = BackendServer.start(0)

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun startUpFetchesTheSettingsAndKeepsThem() {
        backend.addSetting("show_calculator", true)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        // The settings config the app registers, not one an earlier test left behind.
        ServiceManager.serviceInstances.remove(SettingsConfigProvider::class.java)
        ServiceManager.serviceFactories.remove(SettingsConfigProvider::class.java)
        SettingsManager.initialized = false
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        assertTrue("init_settings_task" in InitScheduler.getFinishedTasks())

        fun kept() = SettingsLoader.getInstance(app).loadSnapshot("")?.abConfig?.optBoolean("show_calculator") == true
        val deadline = System.currentTimeMillis() + 10_000
        while (!kept() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(kept())
    }
}
