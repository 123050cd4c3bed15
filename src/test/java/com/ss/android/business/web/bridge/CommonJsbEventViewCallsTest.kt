package com.ss.android.business.web.bridge

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.account.signinup.SignInUpActivity
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.upgrade.NoPermissionActivity
import com.ss.android.business.web.WebImpl
import com.ss.android.business.web.page.DeviceIdReadyRunnable
import com.ss.android.business.web.page.PopScreenFragment
import com.ss.android.business.web.page.PopScreenWebActivity
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.share.ShareServiceImpl
import com.ss.android.share.dialog.BaseShareDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The common bridge's view jobs (sign-in, invite panel, half page, popup, vibration) as a page's JS call reaches them. */
@RunWith(RobolectricTestRunner::class)
class CommonJsbEventViewCallsTest {
    private val pages = mutableListOf<WebView>()

    private val activities = mutableListOf<ActivityController<*>>()

    @After
    fun forgetThePages() {
        // Destroying a half page unbinds it from the bridge.
        activities.asReversed().forEach { it.pause().stop().destroy() }
        pages.map { it.hashCode().toString() }.forEach {
            WebConfig.registeredWebviewKeys.remove(it)
            WebConfig.webviewRefs.remove(it)
        }
    }

    private fun page(url: String = "https://localhost/notes"): WebView {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        activities += Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return WebviewWrapper.createWebView(null, url)!!.apply { loadUrl(url) }.also { pages += it }
    }

    /** Calls [func] as the page's JS does and returns the page's answer once it comes: code, message, data. */
    private fun call(webView: WebView, func: String, params: JSONObject): () -> JSONObject? {
        val before = shadowOf(webView).lastEvaluatedJavascript
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("params", params).put("__callback_id", "5").toString())
        ShadowLooper.idleMainLooper()
        return {
            shadowOf(webView).lastEvaluatedJavascript.takeIf { it !== before }
                ?.let { JSONObject(it.substringAfter("\"5\", ").substringBeforeLast(")")) }
        }
    }

    /** core.vibrate ticks only where the app holds the vibration permission. */
    @Test
    fun aPageVibratesOnlyWithThePermission() {
        val webView = page()
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        call(webView, "core.vibrate", JSONObject())
        assertFalse(vibrator.isVibrating)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.VIBRATE)
        call(webView, "core.vibrate", JSONObject())
        assertTrue(vibrator.isVibrating)
        assertEquals(20, vibrator.milliseconds)
    }

    /**
     * view.openLogin opens the sign-in page, which is told to bring the calling page back afterwards;
     * closing it without signing in answers "login failed".
     */
    @Test
    fun aPageOpensTheSignInAndHearsWhenItIsClosed() {
        val webView = page()
        val activity = Robolectric.buildActivity(NoPermissionActivity::class.java).setup().also { activities += it }.get()
        val answer = call(webView, "view.openLogin", JSONObject().put("scene", "notes"))
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInUpActivity::class.java.name, request.intent.component?.className)
        val back = request.intent.getParcelableExtra<Intent>("target_intent")!!
        assertEquals(NoPermissionActivity::class.java.name, back.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idleUntil { answer() != null }
        assertEquals("login failed", answer()!!.getString("msg"))
    }

    /** core.openInvitedModal asks the server for the invite's share and shows it in the share panel. */
    @Test
    fun aPageSharesTheInviteCodeInTheSharePanel() {
        // The panels of group v1, as the other share panel tests save (the group is read once per process).
        ShareServiceImpl().saveABConfig(mapOf("rate_share_new_ui" to """{"rate_share_new_ui":{"group_name":"v1"}}"""))
        withBackend { backend ->
            val webView = page()
            val data = JSONObject().put("invitationCode", "AB12").put("shareScene", "invite_page").put("remainingTicketNum", "2")
            call(webView, "core.openInvitedModal", JSONObject().put("data", data))
            idleUntil { ShadowDialog.getLatestDialog() is BaseShareDialog }
            val content = (ShadowDialog.getLatestDialog() as BaseShareDialog).panelContent.shareContent
            assertTrue(content.mTargetUrl.startsWith("${backend.url()}/share/"))
            assertEquals("invite_page", content.mLogEventParams.getString("share_scene"))
            assertEquals("2", content.mLogEventParams.getString("tickets_left"))
        }
    }

    /** Opens a half-screen page as view.openPage does and hands back its activity and its sheet's web view. */
    private fun halfPage(): Pair<PopScreenWebActivity, WebView> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()
        val context = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = caller
            override fun getWebView(): WebView? = null
        }
        CommonJsbEvent.openPage(context, 1, null, "pribelor://webview?url=https%3A%2F%2Flocalhost%2Fsheet", null)
        val page = Robolectric.buildActivity(PopScreenWebActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup()
            .also { activities += it }.get()
        ShadowLooper.idleMainLooper()
        if (page.supportFragmentManager.fragments.none { it is PopScreenFragment }) {
            DeviceIdReadyRunnable(page).run()
            ShadowLooper.idleMainLooper()
        }
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<PopScreenFragment>().single()
        return page to sheet.browserFragment!!.webView!!.also { pages += it }
    }

    /** view.exitHalfPage closes the half-screen page, unless an exit interceptor is set: then that runs instead. */
    @Test
    fun aHalfPageClosesItselfOrHandsTheExitToTheInterceptor() {
        val (page, webView) = halfPage()
        var intercepted = 0
        WebImpl().injectHalfPageExitInterceptor { intercepted++ }
        try {
            call(webView, "view.exitHalfPage", JSONObject())
            assertEquals(1, intercepted)
            assertFalse(page.isFinishing)
        } finally {
            WebImpl().removeHalfPageExitInterceptor()
        }
        call(webView, "view.exitHalfPage", JSONObject())
        assertTrue(page.isFinishing)
    }

    /** view.openPopupWindow shows the link in another half-screen sheet over the half page. */
    @Test
    fun aHalfPageOpensAPopupSheet() {
        val (page, webView) = halfPage()
        call(webView, "view.openPopupWindow", JSONObject().put("url", "https://localhost/more"))
        ShadowLooper.idleMainLooper()
        val popup = page.supportFragmentManager.findFragmentByTag("explore_detail") as PopScreenFragment
        idleUntil { popup.browserFragment?.webView != null }
        assertTrue(shadowOf(popup.browserFragment!!.webView!!).lastLoadedUrl.startsWith("https://localhost/more"))
    }
}
