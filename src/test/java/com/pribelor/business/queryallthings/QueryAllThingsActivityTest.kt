package com.pribelor.business.queryallthings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.servicelocator.ServiceLocator
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.queryallthings.requester.AllThingsRequesterManager
import com.pribelor.business.queryallthings.requester.QueryAllThingsSSERequester
import com.pribelor.business.queryallthings.uilayer.QueryAllThingsActivity
import com.pribelor.business.queryallthings.uilayer.QueryAllThingsBrowserFragment
import com.pribelor.business.queryallthings.uilayer.QueryAllThingsFragment
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.wrapper.WebExtraParamsSetterFactory
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import queryapi.QueryAllThingsService

/** The query-all-things page, opened by the service's launch call through its route. */
@RunWith(RobolectricTestRunner::class)
class QueryAllThingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)

    init {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    private var controller: ActivityController<QueryAllThingsActivity>? = null

    /** The routes, set up offline before any stream runs (the set-up marks the network down for a moment). */
    @Before
    fun routes() = withoutTheAccessCheck { InitSmartRouterTask().run() }

    @After
    fun stopServer() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        AllThingsRequesterManager.requesters.clear()
        WebExtraParamsSetterFactory.extraParams.clear()
        letTheStartsCallsEnd()
    }

    @Test
    fun theOpenedPageLoadsTheAnswerAndHandsItTheStreamedEvents() {
        // The stream runs while the page opens, as the loading page hands it over.
        val requester = QueryAllThingsSSERequester(null, "trace-9", 2)
        requester.request()
        val controller = launch("trace-9")
        val webView = answerPage(controller.get())
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("identify") && url.contains("type=2") && url.contains("questionId=1"))

        val state = (controller.get().supportFragmentManager.findFragmentByTag("queryAllThingsFragmentContainer")
            as QueryAllThingsFragment).viewModel.uiState
        val end = System.currentTimeMillis() + 20000
        while ((state.value.solveEvent?.eventType != 100 || state.value.sseStatus == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The stream ended well (status 0) and its events went on to the answer page.
        assertEquals(0, state.value.sseStatus)
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.contains("app.notifyPageRefresh") && js.contains("all_things_sse"))
    }

    @Test
    fun thePageAsksForTheToolsAndTheBarShowsItsShortcuts() {
        val controller = launch("none")
        val activity = controller.get()
        val webView = answerPage(activity)
        val bar = activity.findViewById<View>(R.id.copilotInputView)
        assertEquals(View.GONE, bar.visibility)
        webEvent(activity, webView, "update_allthings_params",
            "{\"questionId\":\"42\",\"btnConfig\":\"{\\\"shortCutEntries\\\":[{\\\"text\\\":\\\"Explain\\\",\\\"key\\\":\\\"explain\\\"}]}\"}")
        webEvent(activity, webView, "set_input_visibility", "{\"state\":\"1\"}")
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.shortcutList).adapter!!.itemCount)
    }

    /** Once the page is recreated (a rotation), the answer page it shows still drives the bar. */
    @Test
    fun theRecreatedPageStillHearsItsAnswerPage() {
        val controller = launch("none").recreate()
        this.controller = controller
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val webView = answerPage(activity)
        webEvent(activity, webView, "update_allthings_params",
            "{\"questionId\":\"42\",\"btnConfig\":\"{\\\"shortCutEntries\\\":[{\\\"text\\\":\\\"Explain\\\",\\\"key\\\":\\\"explain\\\"}]}\"}")
        webEvent(activity, webView, "set_input_visibility", "{\"state\":\"1\"}")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.copilotInputView).visibility)
    }

    private fun launch(requesterId: String): ActivityController<QueryAllThingsActivity> {
        ServiceLocator.loadFirst<QueryAllThingsService>("queryapi/QueryAllThingsService")
            .launchQueryAllThingsPage("2", "1", "history", requesterId, "", false, "Food")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(QueryAllThingsActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(QueryAllThingsActivity::class.java, started).setup()
        this.controller = controller
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun answerPage(activity: QueryAllThingsActivity): WebView {
        val browser = activity.supportFragmentManager.findFragmentByTag("queryAllThingsFragmentContainer")!!
            .childFragmentManager.findFragmentByTag("queryAllThingsBrowserFragmentContainer") as QueryAllThingsBrowserFragment
        return browser.webView!!
    }

    private fun webEvent(host: Activity, webView: WebView, name: String, data: String) {
        val bridge = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = host
            override fun getWebView(): WebView = webView
        }
        CommonJsbEvent.handleBusinessEvent(name, data, bridge, webView.hashCode().toString()) { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
