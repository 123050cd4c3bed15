package com.ss.android.business.crop

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.lifecycle3.ActivityStackManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.google.gson.Gson
import com.pribelor.business.gauth_ai.chat.AiChatWebActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.common.cropper.GestureCropImageView
import com.ss.common.imageupload.UploadAuth
import com.ss.common.imageupload.UploadAuthPreferences
import com.welsato.h.ei_topic.proto.PB_EI_Topic
import java.io.File
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/**
 * The dark crop page the Gauth AI camera opens (route guath_ai_crop_page): submit uploads the crop, asks Gauth AI
 * with the photo, opens the chat page and closes the camera under it.
 */
@RunWith(RobolectricTestRunner::class)
class GauthAIPhotoCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private val stack = ActivityStackManager.StackLifecycleCallbacks()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the page from a camera page the way the camera fragment does, submits, and returns the camera. */
    private fun submitFromTheCamera(rpcUrl: String): Activity {
        // The upload goes to the backend stand-in; the ask to rpcUrl.
        UploadAuthPreferences.questionAuth = Gson().toJson(UploadAuth(backend.url(), "uploads", "token", "key", "secret", Long.MAX_VALUE))
        System.setProperty(RpcClient.BASE_URL_PROPERTY, rpcUrl)
        app.registerActivityLifecycleCallbacks(stack)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val photo = File(app.cacheDir, "gauth.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val camera = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(camera, "pribelor://guath_ai_crop_page").apply { intent.putExtra("image_url", photo.path) }.open()
        val page = Robolectric.buildActivity(GauthAIPhotoCropActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
        idleUntil { crop.cropRect != null }
        page.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { page.isFinishing }
        return camera
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        // the upload token is kept for the process: a later test's upload would go to this stopped server
        UploadAuthPreferences.questionAuth = ""
        app.unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
    }

    @Test
    fun submitAsksGauthAIWithTheUploadedCropAndOpensTheChat() {
        val camera = submitFromTheCamera(backend.url())
        val ask = backend.stored("/ehi/ai_topic/start_chat").single() as PB_EI_Topic.CreateAITopicReq
        assertEquals("", ask.inputText)
        assertTrue(ask.coverImage.uri.startsWith("uploads/"))
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(AiChatWebActivity::class.java.name, chat.component?.className)
        assertEquals("chat-1", chat.getStringExtra("gauth_ai_chat_id"))
        assertTrue(camera.isFinishing)
    }

    @Test
    fun withNoAnswerNoChatOpensAndTheCameraStays() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val camera = submitFromTheCamera("http://127.0.0.1:$closedPort")
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(camera.isFinishing)
    }
}
