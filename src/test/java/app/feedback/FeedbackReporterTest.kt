package app.feedback

import android.os.Looper
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feedback as the store score sheet sends it, to the feedback endpoint on a server of this machine. */
@RunWith(RobolectricTestRunner::class)
class FeedbackReporterTest {
    // Its own server for the failing answers (500) the stand-in never gives.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val posts = CopyOnWriteArrayList<Map<String, String>>()

    private fun serve(status: Int) {
        server.createContext("/feedback/2/post_message/") { exchange ->
            posts += exchange.requestBody.readBytes().decodeToString().split("&").associate {
                val (key, value) = it.split("=", limit = 2)
                key to URLDecoder.decode(value, "UTF-8")
            }
            exchange.sendResponseHeaders(status, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun submit(canRetry: Boolean): String {
        var outcome = ""
        FeedbackReporter.submitFeedback(
            "[review]nice", "1", "home", { outcome = "failed" }, { outcome = "sent" }, canRetry, fromStoreScore = true,
        )
        val end = System.currentTimeMillis() + 10_000
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun feedbackIsPostedWithItsTypeAndPage() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        assertEquals("sent", submit(canRetry = false))
        backend.stop()
        @Suppress("UNCHECKED_CAST")
        val post = backend.stored("/feedback/2/post_message/").single() as Map<String, String>
        assertEquals("[review]nice", post["content"])
        val extra = JSONObject(post["user_extra"]!!)
        assertEquals("1", extra.getString("feedBackType"))
        assertEquals("home", extra.getString("from_page"))
        assertEquals(1, extra.getInt("from_store_score"))
    }

    @Test
    fun failingServerIsTriedFourTimesBeforeGivingUp() {
        serve(500)
        assertEquals("failed", submit(canRetry = true))
        assertEquals(4, posts.size)
        assertTrue(posts.all { it["content"] == "[review]nice" })
    }
}
