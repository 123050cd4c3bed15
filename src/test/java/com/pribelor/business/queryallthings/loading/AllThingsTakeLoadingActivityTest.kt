package com.pribelor.business.queryallthings.loading

import android.os.Bundle
import backend.BackendServer
import android.os.Looper
import android.view.View
import app.servicelocator.ServiceLocator
import com.bytedance.rpc.RpcClient
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.pribelor.business.queryallthings.requester.QueryAllThingsSSERequester
import com.pribelor.business.queryallthings.uilayer.QueryAllThingsActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.wrapper.WebExtraParamsSetterFactory
import com.welsato.common.track.EventLogger
import java.util.Collections
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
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
    private val backend = BackendServer.start(0)

    init {
        initJvmFresco(app)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    private var controller: ActivityController<AllThingsTakeLoadingActivity>? = null
    private val previousSender = EventLogger.sender
    private val loadingResults = Collections.synchronizedList(mutableListOf<JSONObject>())

    init {
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) {
                if (name == "loading_result" && params != null) loadingResults += params
            }
        }
    }

    @After
    fun stopServer() {
        EventLogger.sender = previousSender
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        AllThingsRequesterManager.requesters.clear()
        WebExtraParamsSetterFactory.extraParams.clear()
        resetFresco()
        letTheStartsCallsEnd()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun launch(subjectKey: Int = 17): ActivityController<AllThingsTakeLoadingActivity> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = Bundle().apply {
            putString("image_url", "/nowhere/photo.jpg")
            putString("traceId", "trace-11")
        }
        ServiceLocator.loadFirst<QueryAllThingsService>("queryapi/QueryAllThingsService")
            .launchTakeAllThingsLoadingPage(arrayOf(photo), "Food", subjectKey, 1L, false, "")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AllThingsTakeLoadingActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(AllThingsTakeLoadingActivity::class.java, started).setup().also { controller = it }
    }

    @Test
    fun aFoodPhotoFoundAsFoodOpensItsAnswerPage() {
        val controller = launch()
        idleUntil { controller.get().isFinishing }

        val page = shadowOf(app).nextStartedActivity
        assertEquals(QueryAllThingsActivity::class.java.name, page.component?.className)
        assertEquals("trace-11", page.getStringExtra("requesterID"))
        assertEquals("1", page.getStringExtra("question_id"))
        assertEquals("2", page.getStringExtra("query_type"))
        // The one stream the service started is the one the page shows.
        val asked = backend.stored("/ehi/question/streaming/query_all_things").single() as JSONObject
        assertEquals(2, asked.getInt("allthingsType"))
        // Type 2 (food) is asked as request type 4.
        assertEquals(4, asked.getInt("requestType"))
        assertEquals("trace-11", asked.getString("requestID"))
        // The loading page reports what the photo was found to be.
        val result = loadingResults.single()
        assertEquals("1", result.getString("result"))
        assertEquals("food", result.getString("allthings_type"))
        assertEquals("allthings_loading_page", result.getString("page"))
    }

    @Test
    fun aPhotoOfNoKnownKindAsksWhetherItIsHomework() {
        val controller = launch(subjectKey = 5)
        val fragment = controller.get().loadingFragment
        idleUntil { fragment.childFragmentManager.findFragmentByTag("may_be_homework_bottom_panel") != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("may_be_homework_bottom_panel"))
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun aFailedStreamOffersARetryThatAsksAgain() {
        backend.stop()
        val controller = launch()
        val fragment = controller.get().loadingFragment
        idleUntil { fragment.childFragmentManager.findFragmentByTag("connection_failed_bottom_panel") != null }
        val panel = fragment.childFragmentManager.findFragmentByTag("connection_failed_bottom_panel") as ConnectionFailedBottomPanel
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.allThingsSweepUpLottie).visibility)
        val failed = AllThingsRequesterManager.requesters["trace-11"]

        panel.requireDialog().window!!.decorView.findViewById<View>(R.id.btnRetry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The failed stream is dropped and a new one asked for the same photo.
        val retried = AllThingsRequesterManager.requesters["trace-11"] as QueryAllThingsSSERequester
        assertNotSame(failed, retried)
        // The retry asks for the same kind as the service did: 2 for food.
        assertEquals(2, retried.buildRequest().allthingsType)
        idleUntil { retried.statusLiveData.value == 1 }
    }
}
