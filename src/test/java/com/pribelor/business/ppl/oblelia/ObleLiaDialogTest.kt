package com.pribelor.business.ppl.oblelia

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.preloader.PreloadWebviewListener
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import oblelia.ObleLiaLaunchParams
import oblelia.PPLServiceProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The PPL chat sheet opened through the service: the ready page gets the configured chat event, a growing input scrolls it, a touch on it holds the sheet, a failed page shows the error layout. */
@RunWith(RobolectricTestRunner::class)
class ObleLiaDialogTest {

    private var chat: ObleLiaDialog? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeChat() {
        GlobalLoadingHelper.cancelLoading()
        WebviewWrapper.recycle(chat?.webView)
        idle()
        // last (it forgets the start's pages too): idling after it would schedule another access check
        com.ss.android.business.init.letTheStartsCallsEnd()
    }

    private fun openChat(): ObleLiaDialog {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PPLServiceProxy.openObleLiaDialog(
            activity.supportFragmentManager,
            ObleLiaLaunchParams(ObleLiaEvent.CHAT_EVENT_EXPLAIN, questionId = "42", explainText = "why x=2"),
            null,
        )
        idle()
        return (activity.supportFragmentManager.findFragmentByTag("ObleLiaDialog") as ObleLiaDialog).also { chat = it }
    }

    @Test
    fun readyChatPageReceivesTheConfiguredChatEvent() {
        val chat = openChat()
        val web = chat.webView!!
        val context = java.lang.reflect.Proxy.newProxyInstance(
            IBridgeContext::class.java.classLoader, arrayOf(IBridgeContext::class.java)
        ) { _, method, _ -> if (method.name == "getWebView") web else null } as IBridgeContext
        PreloadWebviewListener(ObleLiaWebviewPreLoader.INSTANCE).onLoadFinished(web)
        PreloadWebviewListener(ObleLiaWebviewPreLoader.INSTANCE).onBridgeEvent(context)
        idle()
        val script = shadowOf(web).lastEvaluatedJavascript.orEmpty()
        assertTrue(script, script.contains("copilot_explain_it") && script.contains("why x=2") && script.contains("42"))
        assertEquals(View.VISIBLE, web.visibility)
    }

    @Test
    fun growingChatInputScrollsTheChatPageToTheBottom() {
        val chat = openChat()
        chat.findCachedViewById(R.id.inputView)!!.layout(0, 0, 100, 240)
        idle()
        assertTrue(shadowOf(chat.webView!!).lastEvaluatedJavascript.orEmpty().contains("scrollToBottom"))
    }

    @Test
    fun touchingTheChatPageHoldsTheSheetStillUntilTheFingerLifts() {
        val chat = openChat()
        val web = chat.webView!!
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertFalse(chat.bottomSheetBehavior!!.isDraggable)
        web.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(chat.bottomSheetBehavior!!.isDraggable)
    }

    @Test
    fun failedChatPageShowsTheErrorLayoutInsteadOfTheWebView() {
        val chat = openChat()
        PreloadWebviewListener(ObleLiaWebviewPreLoader.INSTANCE).onLoadError(chat.webView, -2)
        idle()
        assertEquals(View.VISIBLE, chat.findCachedViewById(R.id.layoutError)!!.visibility)
        assertEquals(View.GONE, chat.webView!!.visibility)
    }
}
