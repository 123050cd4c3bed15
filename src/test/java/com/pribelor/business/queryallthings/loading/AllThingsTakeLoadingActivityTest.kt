package com.pribelor.business.queryallthings.loading

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.servicelocator.ServiceLocator
import com.bytedance.rpc.RpcClient
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.pribelor.business.queryallthings.uilayer.QueryAllThingsActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import queryapi.QueryAllThingsService

/** The loading page, opened by the service with the photo's stream running, and what the stream decides. */
@RunWith(RobolectricTestRunner::class)
class AllThingsTakeLoadingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val asked = AtomicInteger()
    private var answer = ""

    init {
        initJvmFresco(app)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        server.createContext("/ehi/question/streaming/query_all_things") { exchange ->
            exchange.requestBody.readBytes()
            asked.incrementAndGet()
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        AllThingsRequesterManager.requesters.clear()
        resetFresco()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun launch(): ActivityController<AllThingsTakeLoadingActivity> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = Bundle().apply {
            putString("image_url", "/nowhere/photo.jpg")
            putString("traceId", "trace-11")
        }
        ServiceLocator.loadFirst<QueryAllThingsService>("queryapi/QueryAllThingsService")
            .launchTakeAllThingsLoadingPage(arrayOf(photo), "Food", 17, 1L, false, "")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AllThingsTakeLoadingActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(AllThingsTakeLoadingActivity::class.java, started).setup()
    }

    @Test
    fun aFoodPhotoFoundAsFoodOpensItsAnswerPage() {
        answer = "data: {\"eventType\":1,\"questionCreate\":{\"question\":{\"questionId\":42}}}\n\n" +
            "data: {\"eventType\":205,\"queryAllThings\":{\"allThings\":{\"type\":2}}}\n\n" +
            "data: {\"eventType\":100}\n\n"
        val controller = launch()
        idleUntil { controller.get().isFinishing }

        val page = shadowOf(app).nextStartedActivity
        assertEquals(QueryAllThingsActivity::class.java.name, page.component?.className)
        assertEquals("trace-11", page.getStringExtra("requesterID"))
        assertEquals("42", page.getStringExtra("question_id"))
        assertEquals("2", page.getStringExtra("query_type"))
        // The one stream the service started is the one the page shows.
        assertEquals(1, asked.get())
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedStreamOffersARetryThatAsksAgain() {
        answer = "data: {\"eventType\":99}\n\n"
        val controller = launch()
        val fragment = controller.get().loadingFragment
        idleUntil { fragment.childFragmentManager.findFragmentByTag("connection_failed_bottom_panel") != null }
        val panel = fragment.childFragmentManager.findFragmentByTag("connection_failed_bottom_panel") as ConnectionFailedBottomPanel
        assertNotNull(panel)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.allThingsSweepUpLottie).visibility)

        panel.requireDialog().window!!.decorView.findViewById<View>(R.id.btnRetry).performClick()
        idleUntil { asked.get() == 2 }
        assertEquals(2, asked.get())
        assertTrue(AllThingsRequesterManager.requesters["trace-11"] != null)
        controller.pause().stop().destroy()
    }
}
