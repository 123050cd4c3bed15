package com.pribelor.business.glivetutor.tutorchat

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.glivetutor.TutorChatInputPayload
import com.ss.android.service.glivetutor.TutorChatRoutePayload
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** The tutor chat page's content: the chat page loads in a spark view, hears the opening question and the keyboard's insets once ready, and shows a retry on a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TutorChatContentTest.ScriptRecordingWebView::class])
class TutorChatContentTest {
    @Implements(WebView::class)
    class ScriptRecordingWebView : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            super.evaluateJavascript(script, callback)
        }
    }

    private fun openPage(payload: TutorChatRoutePayload): TutorChatFragment {
        scripts.clear()
        // As TutorChatActivity hosts it (the activity's own resources can't inflate the history's progress bar here).
        val page = TutorChatFragment().apply { arguments = bundleOf("tutor_chat_payload" to payload) }
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return page
    }

    @After
    fun tearDown() {
        GlobalLoadingHelper.loadingPopup = null
    }

    private fun webView(page: TutorChatFragment) = page.webKitView!!.errorView as WebView

    @Test
    fun theChatPageLoadsAndOnceReadyHearsTheOpeningQuestion() {
        val page = openPage(TutorChatRoutePayload(initialInputPayload = TutorChatInputPayload(text = "What is 3 times 4?")))
        val webView = webView(page)
        assertEquals(TutorChatRoutes.FE_TUTOR_CHAT_PATH, Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("url"))
        pageReady(webView)
        val submit = scripts.single { "view.inputViewTextSubmit" in it }
        assertTrue(submit, "What is 3 times 4?" in submit)
    }

    private fun pageReady(webView: WebView) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.notifyPageReady","params":{},"__callback_id":"ready"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theContentHearsTheKeyboardsInsetsAsItComesAndGoes() {
        val page = openPage(TutorChatRoutePayload())
        pageReady(webView(page))
        val decor = page.requireActivity().window.decorView
        fun keyboard(visible: Boolean) = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, if (visible) 800 else 0))
            .setVisible(WindowInsetsCompat.Type.ime(), visible).build()
        fun lastInsetEvent() = JSONObject(scripts.last { "keyboard_inset_change" in it }.substringAfter(", ").substringBeforeLast(")"))
        ViewCompat.dispatchApplyWindowInsets(decor, keyboard(true))
        ShadowLooper.idleMainLooper()
        assertTrue(lastInsetEvent().getInt("keyboardHeight") > 0)
        ViewCompat.dispatchApplyWindowInsets(decor, keyboard(false))
        ShadowLooper.idleMainLooper()
        assertEquals(0, lastInsetEvent().getInt("keyboardHeight"))
        assertEquals(0, lastInsetEvent().getInt("bottomInset"))
    }

    @Test
    fun aFailedLoadShowsTheErrorViewWhoseRetryLoadsAgain() {
        val page = openPage(TutorChatRoutePayload())
        val first = webView(page)
        @Suppress("DEPRECATION")
        shadowOf(first).webViewClient.onReceivedError(first, -2, "net::ERR_NAME_NOT_RESOLVED", TutorChatRoutes.FE_TUTOR_CHAT_PATH)
        ShadowLooper.idleMainLooper()
        val errorView = page.requireView().findViewById<View>(R.id.chatErrorView)
        assertEquals(View.VISIBLE, errorView.visibility)

        errorView.findViewById<View>(R.id.btnError).performClick()
        ShadowLooper.idleMainLooper()
        val second = webView(page)
        assertNotSame(first, second)
        // The first load's late end belongs to a replaced load and changes nothing.
        shadowOf(first).webViewClient.onPageFinished(first, TutorChatRoutes.FE_TUTOR_CHAT_PATH)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, errorView.visibility)
        assertFalse(page.sparkLoaded)
        shadowOf(second).webViewClient.onPageFinished(second, TutorChatRoutes.FE_TUTOR_CHAT_PATH)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, errorView.visibility)
        assertTrue(page.sparkLoaded)
    }

    companion object {
        val scripts = mutableListOf<String>()
    }
}
