package com.ss.android.business.init

import android.os.Looper
import com.bytedance.lego.init.InitScheduler
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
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

    @Test
    fun theDeviceIdStartsTheUserSettingsLoad() {
        val paths = CopyOnWriteArrayList<String>()
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_global_settings_task" in InitScheduler.getFinishedTasks())
        val deadline = System.currentTimeMillis() + 10_000
        while ("/ehi/user/settings/load" !in paths && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(paths.toString(), "/ehi/user/settings/load" in paths)
    }
}
