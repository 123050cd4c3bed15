package com.ss.common.wschannel

import com.ss.android.business.EhiApplication
import com.ss.android.common.applog.TeaAgent
import com.ss.android.service.push.OnPersistentConnMsgListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.service.PushServiceDelegate
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The push channel as start-up opens it: connected to a WebSocket server on this machine, its messages handed on. */
@RunWith(RobolectricTestRunner::class)
class WsChannelHelperTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    @Test
    fun theStartConnectsTheChannelForTheDeviceAndHandsTheServersMessageToTheListeners() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val requests = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            server.accept().use { s ->
                val lines = s.getInputStream().bufferedReader().let { r -> generateSequence { r.readLine()?.takeIf { it.isNotEmpty() } }.toList() }
                val key = lines.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
                val accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
                )
                requests.add(lines.first())
                s.getOutputStream().run {
                    write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
                    write(byteArrayOf(0x81.toByte(), 5) + "hello".toByteArray())
                    flush()
                }
                Thread.sleep(500)
            }
        }
        val received = LinkedBlockingQueue<String>()
        val listener = OnPersistentConnMsgListener { received.add(String(it.payload)) }
        PushServiceDelegate.addWsListener(listener)
        System.setProperty("ws.channel.url", "ws://127.0.0.1:${server.localPort}/ws/channel")
        try {
            (RuntimeEnvironment.getApplication() as EhiApplication).setup()

            assertEquals("hello", received.poll(20, TimeUnit.SECONDS))
            assertEquals(
                "GET /ws/channel?device_id=${TeaAgent.getServerDeviceId()}&session_id= HTTP/1.1",
                requests.poll(1, TimeUnit.SECONDS)
            )
        } finally {
            PushServiceDelegate.removeWsListener(listener)
            System.clearProperty("ws.channel.url")
            WsChannelHelper.getWsConnection()?.close()
            server.close()
        }
    }
}
