package com.bytedance.rpc

import android.os.Looper
import backend.BackendServer
import com.bytedance.rpc.callback.RpcCallback
import com.sun.net.httpserver.HttpServer
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.h.user_settings.proto.PB_IUserSettings
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Calls go through Pb_I_Service to the backend stand-in and come back decoded in each form. */
@RunWith(RobolectricTestRunner::class)
class PbServiceRpcTest {

    // Its own server for the server error, the truncated answer and the dropped connection the stand-in never gives.
    private lateinit var server: HttpServer
    @Volatile private var status = 200
    @Volatile private var answer = ByteArray(0)

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ehi/user/load") { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(status, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Test
    fun aCallEncodesTheRequestAndDecodesTheAnswerInEachForm() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val request = PB_IUserSettings.GetUserAbGroupReq().apply { sceneNames = listOf("home", "camera") }

        val sync = Pb_I_Service.getUserAbGroupSync(request)
        var async: PB_IUserSettings.GetUserAbGroupResp? = null
        var callbackLooper: Looper? = null
        Pb_I_Service.getUserAbGroupAsync(request, object : RpcCallback<PB_IUserSettings.GetUserAbGroupResp> {
            override fun onSuccess(response: PB_IUserSettings.GetUserAbGroupResp) {
                callbackLooper = Looper.myLooper()
                async = response
            }

            override fun onFailure(error: RpcException) = fail("unexpected $error")
        })
        awaitOnMainLooper { async }
        val rx = Pb_I_Service.getUserAbGroupRxJava(request).blockingFirst()
        backend.stop()

        val sent = backend.stored("/ehi/user/ab_group")
        assertEquals(listOf(listOf("home", "camera")).let { it + it + it }, sent.map { (it as PB_IUserSettings.GetUserAbGroupReq).sceneNames })
        assertSame(Looper.getMainLooper(), callbackLooper)
        for (response in listOf(sync, async!!, rx)) {
            assertEquals(mapOf("home" to "{}", "camera" to "{}"), response.groupConfig)
        }
    }

    @Test
    fun httpErrorsUnreadableAnswersAndTransportFailuresBecomeRpcException() {
        val request = PB_User.LoadUserReq().apply { userId = 1L }

        status = 500
        answer = "boom".toByteArray()
        var failure: RpcException? = null
        Pb_I_Service.loadUserAsync(request, object : RpcCallback<PB_User.LoadUserResp> {
            override fun onSuccess(response: PB_User.LoadUserResp) = fail("unexpected $response")

            override fun onFailure(error: RpcException) {
                failure = error
            }
        })
        assertEquals(500, awaitOnMainLooper { failure }.code)

        // userInfo announces 50 bytes and the answer ends after 2
        status = 200
        answer = byteArrayOf(0x0A, 50, 0x08, 0x01)
        try {
            Pb_I_Service.loadUserSync(request)
            fail("a truncated answer decoded")
        } catch (e: RpcException) {
            assertEquals(RpcException.CODE_UNKNOWN, e.code)
        }

        server.stop(0)
        try {
            Pb_I_Service.loadUserRxJava(request).blockingFirst()
            fail("a call without a server succeeded")
        } catch (e: RpcException) {
            assertEquals(RpcException.CODE_UNKNOWN, e.code)
        }
    }

    private fun <T> awaitOnMainLooper(result: () -> T?): T {
        val deadline = System.nanoTime() + 10_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            if (System.nanoTime() > deadline) fail("no callback within 10 s")
            Thread.sleep(10)
        }
    }
}
