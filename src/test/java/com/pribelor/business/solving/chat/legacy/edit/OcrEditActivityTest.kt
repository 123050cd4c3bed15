package com.pribelor.business.solving.chat.legacy.edit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import backend.BackendServer
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.business.solving.chat.legacy.fragment.WebOcrEditFragment
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The chat's OCR editor: the recognized text is corrected and sent back to the question. */
@RunWith(RobolectricTestRunner::class)
class OcrEditActivityTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun stopBackend() {
        controllers.forEach { it.pause().stop().destroy() }
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The page as the chat opens it, for [questionId] with its recognized text (and web editor). */
    private fun open(questionId: String, editorUrl: String? = null): OcrEditActivity {
        val chat = Robolectric.buildActivity(android.app.Activity::class.java).setup().also { controllers += it }.get()
        OcrEditActivity.start(chat, questionId, "3", "x+1=2", null, null, editorUrl)
        val intent: Intent = shadowOf(chat).nextStartedActivity
        return Robolectric.buildActivity(OcrEditActivity::class.java, intent).setup().also { controllers += it }.get()
    }

    @Test
    fun correctedTextIsSentAndThePageCloses() {
        val page = open("7")
        val editor = page.findViewById<EditText>(R.id.et_ocr_text)
        assertEquals("x+1=2", editor.text.toString())
        assertFalse(page.findViewById<View>(R.id.tv_done).isEnabled)

        editor.setText("x+1=3")
        assertTrue(page.findViewById<View>(R.id.tv_done).isEnabled)
        page.findViewById<View>(R.id.tv_done).performClick()
        idleUntil { page.isFinishing }

        val sent = backend.stored("/ehi/question/update").single() as PB_QUESTION.UpdateQuestionReq
        assertEquals(7L, sent.questionId)
        assertEquals("x+1=3", sent.ocrText)
        assertEquals(PB_QUESTION.UpdateType.UPDATE_OCR.value, sent.updateType)
        assertTrue(page.isFinishing)
    }

    /** The web editor tells of its edit and hands its text over through the common bridge. */
    @Test
    fun webEditorSendsTheTextItHandsOver() {
        val page = open("7", "${backend.url()}/ocr_editor")
        val editor = page.supportFragmentManager.fragments.filterIsInstance<WebOcrEditFragment>().single()
        val webView = editor.webView!!
        val bridge = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView = webView
        }
        CommonJsbEvent.ocrTextEdited(true, bridge)
        assertTrue(page.findViewById<View>(R.id.tv_done).isEnabled)
        CommonJsbEvent.submitEditedOcrText("y=2", "7", bridge)
        idleUntil { page.isFinishing }
        assertEquals("y=2", (backend.stored("/ehi/question/update").single() as PB_QUESTION.UpdateQuestionReq).ocrText)
    }

    @Test
    fun aQuestionIdThatIsNoNumberSendsNothing() {
        val page = open("not-a-number")
        page.findViewById<EditText>(R.id.et_ocr_text).setText("y=1")
        page.findViewById<View>(R.id.tv_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(backend.stored("/ehi/question/update").isEmpty())
        assertFalse(page.isFinishing)
    }
}
