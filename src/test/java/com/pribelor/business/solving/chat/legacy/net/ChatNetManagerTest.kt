package com.pribelor.business.solving.chat.legacy.net

import android.os.Looper
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat page's confirmation of its question (the OCR result right or wrong, or the grade) goes to the question service. */
@RunWith(RobolectricTestRunner::class)
class ChatNetManagerTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val results = CopyOnWriteArrayList<String>()
    private val callback = object : ChatNetManager.ChatNetResultCallBack {
        override fun success() { results.add("success") }
        override fun error() { results.add("error") }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        ActivityStack.activityStack.clear()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun confirmingTheRecognizedQuestionSendsIt() {
        ChatNetManager("42", "chat-1").updateQuestion(true, 0, 1, callback)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("success"), results)
        val req = backend.stored("/ehi/question/update").single() as PB_QUESTION.UpdateQuestionReq
        assertEquals(42L, req.questionId)
        assertEquals(1, req.updateType)
        assertEquals(true, req.confirm)
    }

    /** A question id that is no number is sent as 0: the update of no question is refused, which fails the callback and tells the page. */
    @Test
    fun aRefusedUpdateFails() {
        ActivityStack.activityStack.add(Robolectric.buildActivity(AboutUsActivity::class.java).setup().get())
        ChatNetManager("not-a-number", "chat-1").updateQuestion(false, 9, 2, callback)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("error"), results)
        val req = backend.stored("/ehi/question/update").single() as PB_QUESTION.UpdateQuestionReq
        assertEquals(0L, req.questionId)
        assertEquals(9, req.grade)
    }
}
