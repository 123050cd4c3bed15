package com.bytedance.rpc

import android.os.Looper
import com.bytedance.rpc.callback.RpcCallback
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import com.sun.net.httpserver.HttpServer
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Calls go through Pb_I_Service to a server on this machine, which reads what was posted with
 * protobuf's own decoder and answers bytes written with protobuf's own encoder.
 */
@RunWith(RobolectricTestRunner::class)
class PbServiceRpcTest {

    private class Posted(val method: String, val path: String, val contentType: String?, val body: ByteArray)

    private lateinit var server: HttpServer
    private val posted = CopyOnWriteArrayList<Posted>()
    @Volatile private var status = 200
    @Volatile private var answer = ByteArray(0)

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ehi/user/load") { exchange ->
            posted += Posted(
                exchange.requestMethod,
                exchange.requestURI.path,
                exchange.requestHeaders.getFirst("Content-Type"),
                exchange.requestBody.readBytes(),
            )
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
    fun loadUserEncodesTheRequestAndDecodesTheAnswerInEachForm() {
        answer = loadUserAnswer()
        val request = PB_User.LoadUserReq().apply {
            userId = 42L
            source = 3
        }

        val sync = Pb_I_Service.loadUserSync(request)

        var async: PB_User.LoadUserResp? = null
        var callbackLooper: Looper? = null
        Pb_I_Service.loadUserAsync(request, object : RpcCallback<PB_User.LoadUserResp> {
            override fun onSuccess(response: PB_User.LoadUserResp) {
                callbackLooper = Looper.myLooper()
                async = response
            }

            override fun onFailure(error: RpcException) = fail("unexpected $error")
        })
        awaitOnMainLooper { async }

        val rx = Pb_I_Service.loadUserRxJava(request).blockingFirst()

        assertEquals(3, posted.size)
        for (call in posted) {
            assertEquals("POST", call.method)
            assertEquals("/ehi/user/load", call.path)
            assertEquals("application/x-protobuf", call.contentType)
            val fields = readFields(call.body)
            assertEquals(42L, fields[1])
            assertEquals(3L, fields[2])
        }
        assertSame(Looper.getMainLooper(), callbackLooper)
        for (response in listOf(sync, async!!, rx)) {
            assertEquals(77L, response.userInfo.userId)
            assertEquals("Ada", response.userInfo.nickName)
            assertEquals(listOf(2, 5), response.userInfo.subject)
            assertEquals(-1, response.direction)
            assertEquals(1_700_000_000_123L, response.serverTimestamp)
            assertTrue(response.isLogin)
            assertNull(response.reviewInfo)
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

    /** Field number to value of a message's varint fields. */
    private fun readFields(bytes: ByteArray): Map<Int, Long> {
        val input = CodedInputStream.newInstance(bytes)
        val fields = HashMap<Int, Long>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return fields
            if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                fields[WireFormat.getTagFieldNumber(tag)] = input.readInt64()
            } else {
                input.skipField(tag)
            }
        }
    }

    /** LoadUserResp with a user (id 77, nick "Ada", packed subjects 2 and 5) and a field unknown to the app. */
    private fun loadUserAnswer(): ByteArray {
        val subjects = encode { it.writeInt32NoTag(2); it.writeInt32NoTag(5) }
        val user = encode {
            it.writeInt64(1, 77L)
            it.writeString(3, "Ada")
            it.writeByteArray(30, subjects)
        }
        return encode {
            it.writeByteArray(1, user)
            it.writeInt32(2, -1)
            it.writeInt64(4, 1_700_000_000_123L)
            it.writeBool(6, true)
            it.writeString(99, "added later")
        }
    }

    private fun encode(write: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        write(output)
        output.flush()
        return bytes.toByteArray()
    }
}
