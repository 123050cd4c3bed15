package com.pribelor.business.gauth_ai

import android.content.Intent
import android.os.Looper
import android.view.View
import com.pribelor.business.gauth_ai.chat.AiChatWebActivity
import com.pribelor.business.gauth_ai.chat.AiChatWebviewPreLoader
import com.pribelor.business.gauth_ai.take_photo.GauthAITakePhotoActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.takephoto.GauthAITakePhotoFragment
import com.ss.android.business.web.page.DeviceIdReadyRunnable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The Gauth AI pages: the camera page its home opens by route, and the chat page told its chat on load. */
@RunWith(RobolectricTestRunner::class)
class GauthAIPagesTest {
    // The chat page takes the web view preloaded into a static slot (by an earlier page, or an earlier
    // test's), and preloads the next one there.
    @Before
    @After
    fun forgetThePreloadedChat() {
        shadowOf(Looper.getMainLooper()).idle()
        AiChatWebviewPreLoader::class.java.getDeclaredField("preloadedWebView").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun thePhotoRouteOpensTheDarkCameraAndCloseEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://guath_ai_photo_page").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GauthAITakePhotoActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(GauthAITakePhotoActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = activity.supportFragmentManager.findFragmentById(R.id.gauth_ai_take_photo_fragment)
        (camera as GauthAITakePhotoFragment).requireView().findViewById<View>(R.id.icClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theChatPageHandsTheLoadedPageItsChatAndTopic() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AiChatWebActivity::class.java)
            .putExtra("url", "https://localhost/gauth-ai/html/home/index.html")
            .putExtra("gauth_ai_chat_id", "chat-42").putExtra("gauth_ai_topic_id", 9L)
        val activity = Robolectric.buildActivity(AiChatWebActivity::class.java, intent).setup().get()
        DeviceIdReadyRunnable(activity).run()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.getBrowserFragment()!!.webView!!
        // a load starts before it ends: the shared client keeps the error of an earlier test's load until then
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://localhost/gauth-ai/html/home/index.html", null)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://localhost/gauth-ai/html/home/index.html")
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, "app.sendEventToJs" in script && "\"gauth_ai_chat_id\":\"chat-42\"" in script && "\"gauth_ai_topic_id\":9" in script)
    }
}
