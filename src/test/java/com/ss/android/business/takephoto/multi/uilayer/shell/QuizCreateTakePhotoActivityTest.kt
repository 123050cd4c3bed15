package com.ss.android.business.takephoto.multi.uilayer.shell

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.page.FullScreenWebActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

/**
 * A web page's app.fileSelect of type 5 opens the quiz take-photo page for at most fileCount photos;
 * the photos taken come back to the page as its file select event.
 */
@RunWith(RobolectricTestRunner::class)
class QuizCreateTakePhotoActivityTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    @Test
    fun fileSelectOpensTheQuizCameraAndHandsTheTakenPhotosToThePage() {
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullScreenWebActivity::class.java)
            .putExtra("url", "https://localhost/quiz")
        val web = Robolectric.buildActivity(FullScreenWebActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val webView = web.getBrowserFragment()!!.webView!!
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.fileSelect","params":{"type":5,"fileCount":1,"extraMap":{}},"__callback_id":"9"}""")
        ShadowLooper.idleMainLooper()

        val started = shadowOf(web).nextStartedActivityForResult
        assertEquals(QuizCreateTakePhotoActivity::class.java.name, started.intent.component?.className)
        val controller = Robolectric.buildActivity(QuizCreateTakePhotoActivity::class.java, started.intent).setup()
        val quiz = controller.get()
        ShadowLooper.idleMainLooper()
        val page = quiz.supportFragmentManager.findFragmentByTag("main_fragment")!!.requireView()
        page.findViewById<View>(R.id.btnTakePhoto).performClick()
        page.findViewById<View>(R.id.btnTakePhoto).performClick()
        assertEquals(quiz.getString(R.string.photo_select_limit_reached), ToastManager.currentToastRef.get()?.message)
        ToastManager.currentToastRef = WeakReference(null)
        page.findViewById<View>(R.id.tvSubmit).performClick()
        assertTrue(quiz.isFinishing)
        val result = shadowOf(quiz)
        assertEquals(1, result.resultIntent.getStringArrayExtra("photo_list")!!.size)

        // The finished page goes away before its caller hears the result.
        controller.pause().stop().destroy()
        shadowOf(web).receiveResult(started.intent, result.resultCode, result.resultIntent)
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(webView).lastEvaluatedJavascript?.contains("app.fileSelectEvent") != true &&
            System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val event = shadowOf(webView).lastEvaluatedJavascript!!
        assertTrue(event, "app.fileSelectEvent" in event && "success" in event)
    }
}
