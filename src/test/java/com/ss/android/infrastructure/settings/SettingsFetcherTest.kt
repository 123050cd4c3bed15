package com.ss.android.infrastructure.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.rpc.RpcClient
import com.ss.android.common.utility.TestBaseApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings request takes the settings of a successful answer only (a successful one reaches the
 * start's settings task: InitSettingsTaskTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class SettingsFetcherTest {

    // Its own server for the failed answer the stand-in never gives.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var answer = """{"message":"error"}"""

    @Before
    fun start() {
        server.createContext("/service/settings/v3/") { exchange ->
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        DispatchManager.preInitInAttachBaseContext(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun aFailedAnswerLeavesTheRequestUnready() {
        assertFalse(SettingsFetcher().request().ready)
    }

    @Test
    fun aPageThatIsNoJsonLeavesTheRequestUnready() {
        answer = "<html><body>Sign in to the network</body></html>"
        assertFalse(SettingsFetcher().request().ready)
    }
}
