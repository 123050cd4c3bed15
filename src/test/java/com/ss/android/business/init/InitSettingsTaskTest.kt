package com.ss.android.business.init

import app.settings.SettingsManager
import com.bytedance.lego.init.InitScheduler
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.ContextPrefs
import service.registry.ServiceManager
import settings.SettingsLoader

/** At start-up the settings are asked for in the background; the answer is kept with its context info. */
@RunWith(RobolectricTestRunner::class)
class InitSettingsTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun startUpFetchesTheSettingsAndKeepsThem() {
        val body = """{"message":"success","data":{"settings":{"show_calculator":true},"vid_info":{},"ctx_infos":"ctx"}}"""
            .toByteArray()
        server.createContext("/service/settings/v3/") {
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        // The settings config the app registers, not one an earlier test left behind.
        ServiceManager.serviceInstances.remove(SettingsConfigProvider::class.java)
        ServiceManager.serviceFactories.remove(SettingsConfigProvider::class.java)
        SettingsManager.initialized = false
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        assertTrue("init_settings_task" in InitScheduler.getFinishedTasks())

        val prefs = ContextPrefs.getInstance(app).prefs
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getString("key_ctx_info", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("ctx", prefs.getString("key_ctx_info", null))
        assertTrue(SettingsLoader.getInstance(app).loadSnapshot("")!!.abConfig.getBoolean("show_calculator"))
    }
}
