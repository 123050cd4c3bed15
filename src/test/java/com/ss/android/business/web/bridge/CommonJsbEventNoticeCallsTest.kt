package com.ss.android.business.web.bridge

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.business.BusinessHandler
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The common bridge's toast, business event, other app and page notice calls, as a page's JS reaches them. */
@RunWith(RobolectricTestRunner::class)
class CommonJsbEventNoticeCallsTest {
    private val pages = mutableListOf<WebView>()
    private val activities = mutableListOf<ActivityController<*>>()

    @After
    fun forgetThePages() {
        activities.asReversed().forEach { it.pause().stop().destroy() }
        pages.map { it.hashCode().toString() }.forEach {
            WebConfig.registeredWebviewKeys.remove(it)
            WebConfig.webviewRefs.remove(it)
        }
        ToastManager.currentToastRef = WeakReference(null)
        EHIPendingFloatToast.message = ""
        CommonJsbEvent.bridgeContext = null
        letTheStartsCallsEnd()
    }

    private fun page(url: String = "https://localhost/answer"): WebView {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        activities += Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return WebviewWrapper.createWebView(null, url)!!.apply { loadUrl(url) }.also { pages += it }
    }

    /** Calls [func] as the page's JS does. */
    private fun send(webView: WebView, func: String, params: JSONObject) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("params", params).put("__callback_id", "5").toString())
        ShadowLooper.idleMainLooper()
    }

    /** Calls [func] as the page's JS does and returns its answer. */
    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        send(webView, func, params)
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("\"5\", ").substringBeforeLast(")"))
    }

    /** app.toast shows its text at once; a cross-page toast waits for the next page; no text is a params error. */
    @Test
    fun aPageShowsAToastNowOrOnTheNextPage() {
        val webView = page()
        assertEquals(1, call(webView, "app.toast", JSONObject().put("content", "Saved").put("type", "2.0")).getInt("code"))
        assertEquals("Saved", ToastManager.currentToastRef.get()?.message)

        call(webView, "app.toast", JSONObject().put("content", "Sent").put("type", "1").put("isCrossPage", true))
        assertEquals("Sent", EHIPendingFloatToast.message)
        assertEquals(-3, call(webView, "app.toast", JSONObject().put("content", " ")).getInt("code"))
    }

    /** app.sendBusinessEvent hands the data to the handlers of its business, for the page it names or else the calling page. */
    @Test
    fun aPageSendsABusinessEventToTheHandlersOfItsBusiness() {
        val business = "cart_$this"
        val heard = mutableListOf<Pair<Map<String, String>, String?>>()
        CommonJsbEvent.businessHandlers[business] = mutableListOf(BusinessHandler { params, _, page -> heard += params to page })
        try {
            val webView = page()
            assertEquals(1, call(webView, "app.sendBusinessEvent", JSONObject().put("business", business).put("data", "{\"count\":\"3\"}")).getInt("code"))
            call(webView, "app.sendBusinessEvent", JSONObject().put("business", business).put("targetPageId", "checkout").put("data", "{}"))
            assertEquals(listOf(mapOf("count" to "3") to webView.hashCode().toString(), emptyMap<String, String>() to "checkout"), heard)
        } finally {
            CommonJsbEvent.businessHandlers.remove(business)
        }
    }

    /** app.openThirdApp opens the link of the app the page names, for the app's own pages only. */
    @Test
    fun anAppsOwnPageOpensAnotherApp() {
        val webView = page("https://h5.oak.example/share")
        val link = "https://chat.whatsapp.com/AB12"
        assertEquals(1, call(webView, "app.openThirdApp", JSONObject().put("name", "whatsapp").put("url", link)).getInt("code"))
        assertEquals(link, shadowOf(ActivityStackManager.getTopActivity()).nextStartedActivity.dataString)
        assertEquals(-1, call(page(), "app.openThirdApp", JSONObject().put("name", "whatsapp").put("url", link)).getInt("code"))
    }

    /** The page's notices and questions with nothing native to do are answered; one missing a required param is refused. */
    @Test
    fun aPagesNoticesAreAnsweredAndOneMissingItsParamIsRefused() {
        val webView = page()
        val notices = mapOf(
            "view.isShowShareButton" to JSONObject().put("status", true),
            "app.ocrTextEdited" to JSONObject().put("edited", true),
            "view.sendButtonEnable" to JSONObject().put("enable", false),
            "app.sendPageState" to JSONObject().put("url", "https://localhost/answer").put("state", 2),
            "view.setSolvedCardTitle" to JSONObject().put("title", "Step 1"),
            "view.showNavBar" to JSONObject().put("show", true),
            "view.openFeedback" to JSONObject().put("questionId", "3").put("solutionId", "8").put("feedbackType", 1),
            "view.refundPoints" to JSONObject().put("questionId", "3").put("solutionId", "8"),
            "app.reportMobsec" to JSONObject(),
        )
        notices.forEach { (func, params) -> assertEquals(func, 1, call(webView, func, params).getInt("code")) }
        val sale = call(webView, "app.checkProductSale", JSONObject().put("type", "plus")).getJSONObject("data")
        assertEquals(0, sale.getInt("status"))
        assertEquals(1, call(webView, "app.getAnswerVisible", JSONObject().put("bizType", 1).put("bizId", "3")).getJSONObject("data").getInt("visible"))
        assertEquals(-3, call(webView, "app.sendPageState", JSONObject().put("url", "https://localhost/answer")).getInt("code"))
    }
}
