package com.pribelor.business.solving.chat.legacy

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.pribelor.business.solving.chat.legacy.widget.TakePhotoPanelView
import com.pribelor.business.solving.chat.team.TeamView
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.welsato.h.question.proto.PB_QUESTION
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.android.controller.ActivityController
import router.SchemeRouter
import rpc.wire.AdapterRegistry

/** The legacy chat page, opened by its route: the chat's messages become its rows, control messages its bottom panels. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private var controller: ActivityController<ChatActivity>? = null

    @Before
    fun setUp() {
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ChatActivity.solveTimeTracker.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bytes(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    private fun message(id: String, type: Int, userType: String, body: Any) = ChatMode("poll", MODEL_IMESSAGE.IMessage().apply {
        msgType = type; idempotentId = id; msgId = id; serverMessageId = id.length.toLong()
        ext = mapOf("user_type" to userType)
        content = Base64.encodeToString(bytes(body), Base64.NO_WRAP)
    })

    private fun control(id: String, phase: Int) = message(id, 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = phase })

    private val question = message("q", 10001, "UserType_STUDENT", MODEL_IMESSAGE.TextMessage().apply {
        spans = listOf(MODEL_IMESSAGE.Span().apply { spanType = 1; content = "What is 2+2?" })
    })

    private fun open(): ChatActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val route = SchemeRouter.buildRoute(app, "pribelor://chat_page")
        route.intent.putExtra("question_id", "7").putExtra("chat_id", "chat-7")
        route.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        controller = Robolectric.buildActivity(ChatActivity::class.java, started).setup()
        return controller!!.get()
    }

    /** What the chat's message service posts reaches the page. */
    private fun deliver(vararg messages: ChatMode) {
        EventBus.getDefault().post(MessageListEvent(messages.toList()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theQuestionAndItsAnswerBecomeRowsAndTheAnswerCanBeShared() {
        val page = open()
        val share = page.findViewById<View>(R.id.iv_share)
        deliver(question)
        assertEquals(false, share.isEnabled)

        deliver(question, message("a", 10016, "UserType_TUTOR", MODEL_IMESSAGE.AnswerMessage().apply { text = "4" }))
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount)
        assertTrue(share.isEnabled)
    }

    @Test
    fun confirmingTheRecognisedQuestionUpdatesItAndClosesThePanel() {
        val page = open()
        deliver(question, control("c", 1))
        val bottom = page.findViewById<ChatBottomContainerView>(R.id.fl_bottom_container)
        assertEquals(3, bottom.currentBottomType)

        page.findViewById<View>(R.id.tv_go_on).performClick()
        idleUntil { bottom.childCount == 0 }
        val update = backend.stored("/ehi/question/update").single() as PB_QUESTION.UpdateQuestionReq
        assertEquals(7L, update.questionId)
        assertEquals(1, update.updateType)
        assertEquals(true, update.confirm)
        assertEquals(0, bottom.childCount)
    }

    @Test
    fun editingTheRecognisedQuestionOpensTheEditorWithItsText() {
        val page = open()
        deliver(question, message("o", 10011, "UserType_SYSTEM", MODEL_IMESSAGE.OcrMessage().apply { text = "2+2" }), control("c", 1))
        page.findViewById<View>(R.id.tv_edit_ocr).performClick()

        val editor = shadowOf(page).nextStartedActivity
        assertEquals(OcrEditActivity::class.java.name, editor.component?.className)
        assertEquals("2+2", editor.getStringExtra("ocr_text"))
    }

    @Test
    fun theTakePhotoPanelGoesOnceNoControlMessageIsLeft() {
        val page = open()
        deliver(question, control("c", 4))
        val bottom = page.findViewById<ChatBottomContainerView>(R.id.fl_bottom_container)
        assertTrue(bottom.getChildAt(0) is TakePhotoPanelView)

        deliver(question)
        assertEquals(0, bottom.childCount)
        assertEquals(-1, bottom.currentBottomType)
    }

    @Test
    fun theTeamPhasesShareOneTeamPanel() {
        val page = open()
        deliver(question, control("c", 13))
        val bottom = page.findViewById<ChatBottomContainerView>(R.id.fl_bottom_container)
        val team = bottom.childView
        assertTrue(team is TeamView)

        deliver(question, control("c", 13), control("d", 14))
        assertEquals(9, bottom.currentBottomType)
        assertTrue(team === bottom.childView)
    }
}
