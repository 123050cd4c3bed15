package com.ss.android.business.sdk.rpc

import annotations.RpcMethodName
import annotations.RpcSerialize
import com.bytedance.rpc.RpcClient
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.serialize.SerializeType
import com.ss.android.business.init.InitRpcTask
import com.ss.android.common.utility.TestBaseApplication
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class RpcHelperTest {

    interface PingApi {
        @RpcMethodName("\$POST /ping")
        @RpcSerialize(SerializeType.PB)
        fun ping(request: Any?): Any?
    }

    @Test
    fun initRpcTaskSendsCallsToTheConfiguredBaseUrlWithARequestId() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.localPort}")
            // Only the ping counts: requests of other callers (a start's access check) are answered and skipped.
            val head = Executors.newSingleThreadExecutor().submit(Callable {
                generateSequence {
                    server.accept().use { socket ->
                        val reader = socket.getInputStream().bufferedReader()
                        val lines = generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                        socket.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                        lines
                    }
                }.first { it.firstOrNull() == "POST /ping HTTP/1.1" }
            })
            try {
                InitRpcTask().run()
                // From here on the client sends to the base URL its set-up read from the setting.
                System.clearProperty(RpcClient.BASE_URL_PROPERTY)
                val code = try {
                    RpcClient.getService(PingApi::class.java).ping(null)
                    0
                } catch (e: RpcException) {
                    e.code
                }
                assertEquals(500, code)
                val lines = head.get(10, TimeUnit.SECONDS)
                assertEquals("POST /ping HTTP/1.1", lines[0])
                assertTrue(lines.toString(), lines.any { it.matches(Regex("ehi-request-id: [0-9a-f-]{36}")) })
            } finally {
                System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            }
        }
    }
}
