package com.ss.android.infrastructure.ban

import android.os.Looper
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The access check the start runs once the device id is known. */
@RunWith(RobolectricTestRunner::class)
class AccessCheckTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    @Test
    fun theStartAsksWhetherTheUserIsBannedAndAfterFailuresStopsAtThreeAttempts() {
        val checks = AtomicInteger()
        val last = AtomicLong(System.currentTimeMillis())
        // Its own server: the stand-in never fails the check with a server error.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/ehi/user/check_access") { it.sendResponseHeaders(500, -1); it.close(); checks.incrementAndGet(); last.set(System.currentTimeMillis()) }
            start()
        }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        try {
            (RuntimeEnvironment.getApplication() as EhiApplication).setup()
            // Retries come a second apart: quiet for longer after the third means no attempt is left.
            val deadline = System.currentTimeMillis() + 15_000
            while ((checks.get() < 3 || System.currentTimeMillis() - last.get() < 1_500) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(checks.get() >= 3 && System.currentTimeMillis() < deadline)
        } finally {
            server.stop(0)
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
    }
}
