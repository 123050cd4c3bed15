package com.ss.commonbusiness.feedback.rate

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.feedback.rate.feedback.StoreCommentDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate guide dialog's feedback choice and the store comment form it opens, against a server of this machine. */
@RunWith(RobolectricTestRunner::class)
class RateGuideDialogTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val paths = CopyOnWriteArrayList<String>()
    private val feedback = CopyOnWriteArrayList<Map<String, String>>()

    @Before
    fun serve() {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            paths += exchange.requestURI.path
            if (exchange.requestURI.path.startsWith("/feedback/")) {
                feedback += body.decodeToString().split("&").associate {
                    val (key, value) = it.split("=", limit = 2)
                    key to URLDecoder.decode(value, "UTF-8")
                }
            }
            exchange.sendResponseHeaders(200, 2)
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

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun feedbackChoiceIsReportedAndOpensTheCommentForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RateGuideDialog(activity, hashMapOf("source" to "aha_moment"))
        dialog.show()
        dialog.findViewById<View>(R.id.feedback).performClick()
        waitFor { "/ehi/app_rate/report_event" in paths }

        assertTrue("/ehi/app_rate/report_event" in paths)
        assertFalse(dialog.isShowing)
        val form = ShadowDialog.getLatestDialog()
        assertTrue(form is StoreCommentDialog && form.isShowing)
    }

    @Test
    fun commentIsSentAsStoreReviewOnlyOnceLongEnough() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = StoreCommentDialog(activity)
        dialog.show()
        val edit = dialog.findViewById<GEditText>(R.id.editComment)
        val submit = dialog.findViewById<View>(R.id.tvCommentSubmit)
        edit.setText("a")
        assertFalse(submit.isEnabled)

        edit.setText("slow answers")
        submit.performClick()
        waitFor { feedback.isNotEmpty() }

        assertEquals("[review]slow answers", feedback.single()["content"])
        assertFalse(dialog.isShowing)
    }
}
