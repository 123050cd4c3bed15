package com.ss.android.infrastructure.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.rpc.RpcClient
import com.ss.android.common.utility.TestBaseApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings request goes to the RPC base URL (a server on this machine here) and takes the
 * settings of a successful answer only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class SettingsFetcherTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var answer = ""
    private val paths = mutableListOf<String>()

    @Before
    fun start() {
        server.createContext("/service/settings/v3/") { exchange ->
            paths += exchange.requestURI.toString()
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
    fun successfulAnswerFillsTheRequestAndAFailedOneLeavesItUnready() {
        answer = """{"message":"success","data":{"settings":{"show_calculator":true},"vid_info":{"v":1},"ctx_infos":"ctx"}}"""
        val request = SettingsFetcher().request()

        assertTrue(request.ready)
        assertTrue(request.config.abConfig.getBoolean("show_calculator"))
        assertEquals("ctx", request.key)
        assertTrue(paths.single().startsWith("/service/settings/v3/?store_country_code="))

        answer = """{"message":"error"}"""
        assertFalse(SettingsFetcher().request().ready)
    }
}
