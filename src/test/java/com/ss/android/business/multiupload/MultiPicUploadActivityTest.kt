package com.ss.android.business.multiupload

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.google.gson.Gson
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.camera.CameraActivity
import com.ss.android.business.crop.data.CropImageData
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.service.ppl.LocalImageData
import com.ss.common.imageupload.UploadAuth
import com.ss.common.imageupload.UploadAuthPreferences
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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

/**
 * The page that gathers several cropped pictures: "check answer" uploads them all and asks one
 * question with them; the camera entry hands the pictures back to its caller with the new photos.
 */
@RunWith(RobolectricTestRunner::class)
class MultiPicUploadActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ActivityStackManager.StackLifecycleCallbacks()
    private val received = CopyOnWriteArrayList<String>()
    /** Uploads the server still takes; the ones after are refused. */
    private var accepted = Int.MAX_VALUE
    // Its own server for the refused uploads (507) the stand-in never gives.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received.add(exchange.requestURI.path)
            exchange.sendResponseHeaders(if (accepted-- > 0) 201 else 507, -1)
            exchange.close()
        }
        start()
    }

    init {
        val auth = Gson().toJson(UploadAuth("http://127.0.0.1:${server.address.port}", "questions", "token", "key", "secret", Long.MAX_VALUE))
        UploadAuthPreferences.questionAuth = auth
        UploadAuthPreferences.otherAuth = auth
        app.registerActivityLifecycleCallbacks(stack)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
    }

    @After
    fun tearDown() {
        server.stop(0)
        // the upload token is kept for the process: a later test's upload would go to this stopped server
        UploadAuthPreferences.questionAuth = ""
        UploadAuthPreferences.otherAuth = ""
        app.unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
        ToastManager.currentToastRef = WeakReference(null)
    }

    private fun pictures(count: Int) = ArrayList((1..count).map { i ->
        val file = File(app.cacheDir, "crop$i.png")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        CropImageData(file.path, file.path, 1.5f)
    })

    private fun open(images: ArrayList<CropImageData>) = Robolectric.buildActivity(
        MultiPicUploadActivity::class.java,
        Intent(app, MultiPicUploadActivity::class.java)
            .putParcelableArrayListExtra("key_question_images", images)
            .putExtra("key_question_text", "solve both")
    ).setup().get()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun checkAnswerUploadsEveryPictureAndAsksOneQuestionWithThemAndTheText() {
        val backend = BackendServer.start(0)
        // No token kept: the uploader asks the backend for one, which names the backend as the upload domain.
        UploadAuthPreferences.questionAuth = ""
        UploadAuthPreferences.otherAuth = ""
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val images = pictures(3)
        val page = open(images)

        page.findViewById<View>(R.id.generatingBtn).performClick()
        idleUntil { page.isFinishing }
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("finish", shadowOf(page).resultIntent.getStringExtra("to_for_action_type"))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val question = shadowOf(app).nextStartedActivity
        val local = question.getParcelableArrayListExtra<LocalImageData>("key_question_local_pic_list")!!
        assertEquals(images.map { it.croppedUrl }, local.map { it.localImage })
    }

    @Test
    fun aRefusedUploadKeepsThePageAndTheNextTryUploadsOnlyWhatFailed() {
        accepted = 1
        val page = open(pictures(2))

        // one picture goes up, the other is refused twice (the uploader tries once more)
        ToastManager.currentToastRef = WeakReference(null)
        page.findViewById<View>(R.id.generatingBtn).performClick()
        // the failed upload's toast comes once the job has taken every answer
        idleUntil { received.size >= 3 && ToastManager.currentToastRef.get() != null }
        assertEquals(page.getString(R.string.writing_upload_image_error_toast), ToastManager.currentToastRef.get()?.message)
        // past the button's 500 ms guard against double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(page.isFinishing)

        accepted = Int.MAX_VALUE
        received.clear()
        page.findViewById<View>(R.id.generatingBtn).performClick()
        idleUntil { page.isFinishing }
        assertEquals(1, received.size)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theCameraMayAddOnlyUpToFivePicturesAndItsPhotosGoBackWithTheListedOnes() {
        val page = open(pictures(2))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.takePhotoParent).visibility)
        assertTrue(page.findViewById<View>(R.id.generatingBtn).isEnabled)

        page.findViewById<View>(R.id.takePhotoParent).performClick()
        val camera = shadowOf(page).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component?.className)
        assertEquals(3, camera.intent.getIntExtra("support_max_photo_count", 0))
        val taken = pictures(1)
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("crop_data_list", taken))

        val result = shadowOf(page).resultIntent
        assertEquals("take_photo", result.getStringExtra("to_for_action_type"))
        assertEquals(2, result.getParcelableArrayListExtra<CropImageData>("key_question_images")!!.size)
        assertEquals(taken, result.getParcelableArrayListExtra<CropImageData>("crop_data_list"))
        assertEquals("solve both", result.getStringExtra("key_question_text"))

        val full = open(pictures(5))
        assertEquals(View.GONE, full.findViewById<View>(R.id.takePhotoParent).visibility)
    }

    @Test
    fun backHandsTheListedPicturesAndTextBackOrEndsWhenNoneAreLeft() {
        val page = open(pictures(2))
        page.onBackPressed()
        val result = shadowOf(page).resultIntent
        assertEquals("data_change", result.getStringExtra("to_for_action_type"))
        assertEquals(2, result.getParcelableArrayListExtra<CropImageData>("key_question_images")!!.size)
        assertEquals("solve both", result.getStringExtra("key_question_text"))

        val empty = open(ArrayList())
        assertFalse(empty.findViewById<View>(R.id.generatingBtn).isEnabled)
        empty.onBackPressed()
        assertEquals("finish", shadowOf(empty).resultIntent.getStringExtra("to_for_action_type"))
    }
}
