package app.bridge.methods

import androidx.test.core.app.ApplicationProvider
import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PredecodeTemplatesTest {
    private fun call(method: IDLXBridgeMethod, params: Map<String, Any?>) =
        method.realHandle(params, object : IDLXBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any?>) {}
        }, XBridgePlatformType.LYNX)

    /** Answers each request line with the body for /remote.js and 404 for anything else. */
    private fun localServer(): Int {
        val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) server.accept().use { socket ->
                val line = socket.getInputStream().bufferedReader().readLine() ?: ""
                val found = line.contains("/remote.js")
                val body = if (found) "remote template" else ""
                socket.getOutputStream().write(("HTTP/1.1 ${if (found) "200 OK" else "404 Not Found"}\r\n" +
                    "Content-Length: ${body.length}\r\nConnection: close\r\n\r\n$body").toByteArray())
            }
        }
        return server.localPort
    }

    @Test
    fun templatesComeFromTheOfflineFolderAndTheNetwork() {
        val app = ApplicationProvider.getApplicationContext<TestBaseApplication>()
        File(app.filesDir, "offlineX/ak/quiz/main.js").apply { parentFile!!.mkdirs() }.writeText("local template")
        val port = localServer()
        val missing = "http://localhost:$port/missing.js"
        val remote = "http://localhost:$port/remote.js"
        val local = "sslocal://lynxview?surl=https%3A%2F%2Fcdn.example%2Fquiz%2Fmain.js"
        call(OfflineResourceInitHandler(), mapOf("schemaList" to listOf(missing, local, remote), "accessKey" to "ak",
            "config" to mapOf("biz" to "quiz", "maxCacheSize" to 2.7)))

        val caches = LynxTemplateBundleCache.d()["quiz"]!!
        val deadline = System.currentTimeMillis() + 10_000
        while (caches.c.size() < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(2, caches.c.maxSize())
        val served = caches.c.snapshot()
        assertEquals("local template", String(served["https://cdn.example/quiz/main.js"]!!.provideBytes()!!))
        assertEquals("gecko", served["https://cdn.example/quiz/main.js"]!!.source)
        assertEquals("remote template", String(served[remote]!!.provideBytes()!!))
        assertFalse(served.containsKey(missing))

        call(LynxCacheClearHandler(), mapOf("biz" to "quiz"))
        assertFalse(LynxTemplateBundleCache.d().containsKey("quiz"))
    }

    @Test
    fun clearingTemplatesAnswersTheCaller() {
        var answer: Map<String, Any?>? = null
        LynxCacheClearHandler().realHandle(mapOf("biz" to "quiz"), object : IDLXBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any?>) { answer = data }
        }, XBridgePlatformType.LYNX)
        assertEquals(1, answer?.get("code"))
    }

    @Test
    fun withoutAccessKeyNothingIsFetched() {
        call(OfflineResourceInitHandler(), mapOf("schemaList" to listOf("https://cdn.example/a.js"), "accessKey" to "",
            "config" to mapOf("biz" to "noKey")))
        assertEquals(0, LynxTemplateBundleCache.d()["noKey"]!!.c.size())
        assertEquals(8, LynxTemplateBundleCache.d()["noKey"]!!.c.maxSize())
    }
}
