package com.ss.android.business.init

import android.os.Looper
import com.bytedance.lego.init.InitScheduler
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import com.ss.common.ehiaccount.provider.AccountProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The table's init_global_settings_task: once a device id is known, the user settings load. */
@RunWith(RobolectricTestRunner::class)
class InitBizSettingTaskTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        letTheStartsCallsEnd()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private val paths = CopyOnWriteArrayList<String>()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun setUpWithTheServer() {
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
    }

    private fun settingsLoads() = paths.count { it == "/ehi/user/settings/load" }

    @Test
    fun theDeviceIdStartsTheUserSettingsLoad() {
        setUpWithTheServer()
        assertTrue("init_global_settings_task" in InitScheduler.getFinishedTasks())
        waitFor { settingsLoads() > 0 }
        assertTrue(paths.toString(), settingsLoads() > 0)
    }

    @Test
    fun aLoginStateChangeLoadsTheUserSettingsAgain() {
        setUpWithTheServer()
        waitFor { settingsLoads() > 0 }
        val before = settingsLoads()
        AccountProvider.notifyLoginChange("test", false)
        waitFor { settingsLoads() > before }
        assertTrue(paths.toString(), settingsLoads() > before)
    }
}
