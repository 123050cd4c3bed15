package com.ss.android.business.web.bridge

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitPiPoTask
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.web.page.FullScreenWebActivity
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.solving.history.select.SelectHistoryActivity
import com.pribelor.business.ppl.query.QueryResultFragment
import com.bytedance.common.utility.UIUtils
import com.welsato.common.track.forgetEarlierEvents
import router.SchemeRouter
import com.pribelor.business.ppl.CommonAnswerWebviewPreLoader
import com.pribelor.business.ppl.oblelia.ObleLiaWebviewPreLoader
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.input.ChatInputView
import com.ss.android.ui_standard.input.FloatChatInputManager
import com.ss.common.ehiaccount.business.AccountManager
import com.welsato.h.question.proto.PB_QUESTION
import app.lifecycle3.ActivityStackManager
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The common bridge's product, answer, prefetch, keyboard, native page, shared data, sign-out, log upload, from-page, OCR, resize and load-report calls, as a page's JS reaches them. */
@RunWith(RobolectricTestRunner::class)
class CommonJsbEventMoreCallsTest {
    init { forgetEarlierEvents() }

    private val pages = mutableListOf<WebView>()
    private val activities = mutableListOf<ActivityController<*>>()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun forgetThePages() {
        activities.asReversed().forEach { it.pause().stop().destroy() }
        letTheStartsCallsEnd()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
        pages.map { it.hashCode().toString() }.forEach {
            WebConfig.registeredWebviewKeys.remove(it)
            WebConfig.webviewRefs.remove(it)
        }
        CommonSP.reviewInfoJson = ""
        FloatChatInputManager.currentInputView = null
        FloatChatInputManager.activityScenes.clear()
        (AccountManager::class.java.getDeclaredField("logoutHandled").apply { isAccessible = true }.get(AccountManager) as AtomicBoolean).set(false)
    }

    private fun page(url: String = "https://localhost/answer"): WebView {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        activities += Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return WebviewWrapper.createWebView(null, url)!!.apply { loadUrl(url) }.also { pages += it }
    }

    /** The browser page opened from [fromPage], with its web view. */
    private fun browserPage(fromPage: String, url: String = "https://localhost/ocr"): Pair<FullScreenWebActivity, WebView> {
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullScreenWebActivity::class.java)
            .putExtra("url", url).putExtra("from_page", fromPage)
        val activity = Robolectric.buildActivity(FullScreenWebActivity::class.java, intent).setup().also { activities += it }.get()
        ShadowLooper.idleMainLooper()
        return activity to activity.getBrowserFragment()!!.webView!!.also { pages += it }
    }

    /** Calls [func] as the page's JS does and waits for the answer: its code, its message and its data. */
    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val before = shadowOf(webView).lastEvaluatedJavascript
        send(webView, func, params)
        return answerAfter(webView, before)
    }

    /** Calls [func] as the page's JS does, without waiting for an answer. */
    private fun send(webView: WebView, func: String, params: JSONObject) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("params", params).put("__callback_id", "5").toString())
    }

    /** Waits for the page's next answer after [before]: its code, its message and its data. */
    private fun answerAfter(webView: WebView, before: String?): JSONObject {
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(webView).lastEvaluatedJavascript === before && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("\"5\", ").substringBeforeLast(")"))
    }

    /** __prefetch is off unless the settings turn it on. */
    @Test
    fun aPageHearsThatPrefetchIsOff() {
        val prefetch = call(page(), "__prefetch", JSONObject().put("url", "https://localhost/answer.json").put("method", "GET")
            .put("params", JSONObject()).put("data", JSONObject()).put("headers", JSONObject()).put("needCommonParams", true))
        assertEquals("prefetch switch closed", prefetch.getString("msg"))
    }

    /** app.getProductsInfo asks the store, which is not available here: the page hears an error status and no products. */
    @Test
    fun aPageAsksForProductsAndTheStoreHasNone() {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        val data = call(page(), "app.getProductsInfo", JSONObject().put("productIds", JSONArray().put("plus_monthly"))).getJSONObject("data")
        assertNotEquals(0, data.getInt("status"))
        assertEquals(0, data.getJSONArray("infoList").length())
    }

    /** app.openChatKeyboard lays the floating chat input over the page's content. */
    @Test
    fun aPageOpensTheChatKeyboard() {
        val webView = page()
        assertEquals(1, call(webView, "app.openChatKeyboard", JSONObject().put("data", JSONObject())).getInt("code"))
        val content = ActivityStackManager.getTopActivity()!!.findViewById<android.view.ViewGroup>(android.R.id.content)
        assertNotNull(content.findViewWithTag<ChatInputView>("ChatInputView"))
    }

    /** app.clearChatKeyboardText drops the draft the chat keyboard kept for the page. */
    @Test
    fun aPageDropsTheChatKeyboardsDraft() {
        val webView = page()
        val activity = ActivityStackManager.getTopActivity()!!
        FloatChatInputManager.activityScenes[activity.hashCode()] = "2x + 3"
        assertEquals(1, call(webView, "app.clearChatKeyboardText", JSONObject()).getInt("code"))
        assertFalse(FloatChatInputManager.activityScenes.containsKey(activity.hashCode()))
    }

    /** view.openNativePage opens the native page by its route for a result; the browser hands the page what that page sends back. */
    @Test
    fun theBrowserPageOpensANativePageAndHearsItsResult() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        // A private method: only the app's own pages may call it.
        val (activity, webView) = browserPage("home", "https://h5.oak.example/feedback")
        try {
            val before = shadowOf(webView).lastEvaluatedJavascript
            send(webView, "view.openNativePage", JSONObject().put("url", "pribelor://feedback_select_question?question_id=3"))
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(1004, started.requestCode)
            assertEquals(SelectHistoryActivity::class.java.name, started.intent.component?.className)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("web_data", "{\"question_id\":\"3\"}"))
            assertEquals("3", answerAfter(webView, before).getJSONObject("data").getString("question_id"))
        } finally {
            CommonJsbEvent.bridgeContext = null
        }
    }

    /** app.logout checks the user out with the backend, drops what was kept of the user and then tells the page. */
    @Test
    fun aPageSignsTheUserOut() {
        CommonSP.reviewInfoJson = "{\"user_id\":7}"
        assertEquals(1, call(page(), "app.logout", JSONObject()).getInt("code"))
        assertEquals(1, backend.stored("/ehi/user/check_out").size)
        assertEquals("", CommonSP.reviewInfoJson)
    }

    /** uploadALog starts the upload of the last two days' logs in the background and answers the page at once. */
    @Test
    fun aPageAsksForTheLogUpload() {
        assertEquals(1, call(page(), "uploadALog", JSONObject()).getInt("code"))
    }

    /** app.getFromPage names the page the browser was opened from; app.submitEditedOcrText sends the text and tells the listeners. */
    @Test
    fun theBrowserPageNamesWhereItCameFromAndSubmitsTheEditedText() {
        val (_, webView) = browserPage("camera")
        assertEquals("camera", call(webView, "app.getFromPage", JSONObject()).getJSONObject("data").getString("name"))

        val heard = mutableListOf<String>()
        val listener: (String, String) -> Unit = { event, _ -> heard += event }
        WebConfig.customEventListeners[listener] = listOf("ocr_edit_submit")
        try {
            val answer = call(webView, "app.submitEditedOcrText", JSONObject().put("ocrText", "2x + 3 = 7").put("questionId", "81"))
            assertEquals(1, answer.getInt("code"))
            val sent = backend.stored("/ehi/question/update_ocr_text").single() as PB_QUESTION.UpdateOcrTextReq
            assertEquals("2x + 3 = 7", sent.ocrText)
            assertEquals(81L, sent.questionId)
            assertEquals(listOf("ocr_edit_submit"), heard)
        } finally {
            WebConfig.customEventListeners.remove(listener)
        }
    }

    /** app.getCommonData hands the page the app's shared data it names, as the started app provides it. */
    @Test
    fun theBrowserPageReadsTheAppsSharedData() {
        val (_, webView) = browserPage("home")
        val data = call(webView, "app.getCommonData", JSONObject().put("requestList", JSONArray().put("adSwitch"))).getJSONObject("data")
        assertEquals(false, data.getJSONObject("responseMap").getBoolean("adSwitch"))
    }

    /** The answer page's app.resizePage sets its web view to the height the page asks for, in dp. */
    @Test
    fun theAnswerPageTakesTheHeightItsWebPageAsksFor() {
        val handlersBefore = CommonJsbEvent.businessHandlers.mapValues { it.value.toList() }
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().also { activities += it }.get()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=9").open()
        val controller = Robolectric.buildActivity(QueryResultActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        try {
            val page = controller.get()
            val answer = (page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).binding!!.layoutBinding.mainWebViewFragment
            val webView = (answer.getWebview() as WebView).also { pages += it }
            assertEquals(1, call(webView, "app.resizePage", JSONObject().put("height", 120)).getInt("code"))
            assertEquals(UIUtils.dip2Px(page, 120f).toInt(), webView.layoutParams.height)
        } finally {
            // The answer view registers its page's business handlers and the preloader keeps a next web view.
            controller.destroy()
            CommonJsbEvent.businessHandlers.clear()
            handlersBefore.forEach { (business, handlers) -> CommonJsbEvent.businessHandlers[business] = handlers.toMutableList() }
            ShadowLooper.idleMainLooper()
            AbstractWebviewPreLoader::class.java.getDeclaredField("cachedWebView").apply { isAccessible = true }
                .let { cached -> listOf(CommonAnswerWebviewPreLoader.INSTANCE, ObleLiaWebviewPreLoader.INSTANCE).forEach { cached.set(it, null) } }
        }
    }

    /** The page's app.devTracker web_loaded report goes out with the page's load event once the load ends. */
    @Test
    fun theBrowserPageReportsItsLoadWithThePagesOwnReport() {
        val (_, webView) = browserPage("home")
        assertEquals(1, call(webView, "app.devTracker", JSONObject().put("type", "web_loaded").put("status", 1).put("errorMsg", "")).getInt("code"))
        // a load starts before it ends: the shared client keeps the error of an earlier test's load until then
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://localhost/ocr", null)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://localhost/ocr")
        // The app log writes its events on its own thread.
        fun report() = ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 dev_web_page_load") }
        val deadline = System.currentTimeMillis() + 10_000
        while (report().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val report = report().single()
        assertTrue(report, "WebJsbDevTrackerData(type=web_loaded, status=1" in report)
    }
}
