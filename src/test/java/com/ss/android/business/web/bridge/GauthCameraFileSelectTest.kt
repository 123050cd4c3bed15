package com.ss.android.business.web.bridge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.page.FullScreenWebActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Photos the quiz camera (or the system camera) hands back reach the page as files; a missing photo is dropped. */
@RunWith(RobolectricTestRunner::class)
class GauthCameraFileSelectTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    /** Opens a web page and sends its app.fileSelect of [type]; gives the page and the picker it started. */
    private fun selectFiles(type: Int): Triple<FullScreenWebActivity, android.webkit.WebView, Intent> {
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullScreenWebActivity::class.java)
            .putExtra("url", "https://localhost/quiz")
        val web = Robolectric.buildActivity(FullScreenWebActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val webView = web.getBrowserFragment()!!.webView!!
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.fileSelect","params":{"type":$type,"fileCount":2,"extraMap":{}},"__callback_id":"9"}""")
        ShadowLooper.idleMainLooper()
        return Triple(web, webView, shadowOf(web).nextStartedActivityForResult.intent)
    }

    /** Waits for the page's file select event and gives it. */
    private fun fileSelectEvent(webView: android.webkit.WebView): String {
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(webView).lastEvaluatedJavascript?.contains("app.fileSelectEvent") != true &&
            System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return shadowOf(webView).lastEvaluatedJavascript!!
    }

    /** A photo from the system camera (type 1) is saved and reaches the page as a file url. */
    @Test
    fun aSystemCameraPhotoReachesThePageAsAFile() {
        shadowOf(ApplicationProvider.getApplicationContext<EhiApplication>()).grantPermissions(android.Manifest.permission.CAMERA)
        val (web, webView, started) = selectFiles(1)
        assertTrue(started.action, started.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        shadowOf(web).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        val event = fileSelectEvent(webView)
        assertTrue(event, Regex("camera_\\d+\\.jpg").containsMatchIn(event))
    }

    @Test
    fun cameraPhotosGivenAsFileUrlsReachThePage() {
        val (web, webView, started) = selectFiles(5)

        val photo = File(web.cacheDir, "shot_1.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val photos = arrayOf("file://${photo.absolutePath}", "file://${web.cacheDir}/missing.jpg")
        shadowOf(web).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("photo_list", photos))
        val event = fileSelectEvent(webView)
        assertTrue(event, "shot_1.jpg" in event && "missing.jpg" !in event)
    }
}
