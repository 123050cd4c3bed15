package com.pribelor.business.solving.chat.legacy.net

import android.os.Looper
import app.toast.ToastManager
import com.bytedance.rpc.RpcClient
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/** The chat page's confirmation of its question (the OCR result right or wrong, or the grade) goes to the question service. */
@RunWith(RobolectricTestRunner::class)
class ChatNetManagerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val sent = CopyOnWriteArrayList<PB_QUESTION.UpdateQuestionReq>()
    private val results = CopyOnWriteArrayList<String>()
    private val callback = object : ChatNetManager.ChatNetResultCallBack {
        override fun success() { results.add("success") }
        override fun error() { results.add("error") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> adapter(type: Class<T>) = AdapterRegistry.adapterFor(null, type) as ProtoAdapter<T>

    /** Answers each update with [code], as the question service does for an accepted (0) or refused one. */
    private fun serve(code: Int) {
        server.createContext("/ehi/question/update") { exchange ->
            sent.add(adapter(PB_QUESTION.UpdateQuestionReq::class.java).decode(exchange.requestBody.readBytes()))
            val answer = adapter(PB_QUESTION.UpdateQuestionResp::class.java).encode(PB_QUESTION.UpdateQuestionResp().apply {
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { this.code = code } }
            })
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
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
        server.stop(0)
        ActivityStack.activityStack.clear()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun confirmingTheRecognizedQuestionSendsIt() {
        serve(0)
        ChatNetManager("42", "chat-1").updateQuestion(true, 0, 1, callback)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("success"), results)
        val req = sent.single()
        assertEquals(42L, req.questionId)
        assertEquals(1, req.updateType)
        assertEquals(true, req.confirm)
    }

    /** A refused update (a non-zero code) fails the callback and tells the page; a question id that is no number is sent as 0. */
    @Test
    fun aRefusedUpdateFails() {
        serve(7)
        ActivityStack.activityStack.add(Robolectric.buildActivity(AboutUsActivity::class.java).setup().get())
        ChatNetManager("not-a-number", "chat-1").updateQuestion(false, 9, 2, callback)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf("error"), results)
        assertEquals(0L, sent.first().questionId)
        assertEquals(9, sent.first().grade)
    }
}
