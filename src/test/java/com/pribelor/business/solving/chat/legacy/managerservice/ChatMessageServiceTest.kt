package com.pribelor.business.solving.chat.legacy.managerservice

import android.content.Intent
import android.os.Looper
import android.util.Base64
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.chat.legacy.event.AddMsgEvent
import com.pribelor.business.solving.chat.legacy.event.HideBottomEvent
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import com.pribelor.business.solving.chat.legacy.event.NoPermissionEvent
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.squareup.wire.ProtoAdapter
import com.ss.android.common.utility.extension.toFlag
import com.welsato.h.ichat.proto.PB_Ichat
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/** The chat page's message services: the message service polls the chat's messages, the polling service releases them to the page. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageServiceTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val lists = CopyOnWriteArrayList<MessageListEvent>()
    private val denials = CopyOnWriteArrayList<NoPermissionEvent>()
    private val hides = CopyOnWriteArrayList<HideBottomEvent>()

    @Subscribe fun onList(event: MessageListEvent) { lists.add(event) }
    @Subscribe fun onDenied(event: NoPermissionEvent) { denials.add(event) }
    @Subscribe fun onHide(event: HideBottomEvent) { hides.add(event) }

    @Suppress("UNCHECKED_CAST")
    private fun bytes(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    private fun message(id: String, type: Int, userType: String, body: Any) = MODEL_IMESSAGE.IMessage().apply {
        msgType = type; idempotentId = id; msgId = id; serverMessageId = id.length.toLong()
        ext = mapOf("user_type" to userType)
        content = Base64.encodeToString(bytes(body), Base64.NO_WRAP)
    }

    /** The chat's messages on the server. */
    private fun serve(vararg messages: MODEL_IMESSAGE.IMessage) = messages.forEach { backend.addChatMessage("chat-1", it) }

    private var intent = Intent().putExtra("chat_id", "chat-1").putExtra("question_id", "7")
    private val polling = Robolectric.buildService(ChatPollingMessageService::class.java, intent).create().get()
    private val messages = Robolectric.buildService(ChatMessageService::class.java, intent).create().get()

    /** Binds both services as the chat page does (its binding of the message service binds the polling one). */
    private fun bind() {
        EventBus.getDefault().register(this)
        polling.onBind(intent)
        messages.onBind(intent)
    }

    /** The polling service releases messages on its own looper after delays of the (paused) clock, so the clock moves too. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        messages.onUnbind(intent)
        polling.onUnbind(intent)
        EventBus.getDefault().unregister(this)
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Test
    fun theAskedQuestionAndItsAnswerReachThePageInOrder() {
        serve(
            message("q", 10001, "UserType_STUDENT", MODEL_IMESSAGE.TextMessage().apply { text = "What is 2+2?" }),
            message("a1", 10016, "UserType_TUTOR", MODEL_IMESSAGE.AnswerMessage().apply { text = "4" }),
        )
        bind()
        idleUntil { lists.any { it.messages?.size == 2 } }

        assertEquals("chat-1", (backend.stored("/ehi/chat/msg/load").first() as PB_Ichat.LoadMessageReq).chatId)
        val shown = lists.first { it.messages?.size == 2 }.messages!!
        assertEquals(listOf("q", "a1"), shown.map { it.clientMessageId })
        assertEquals("What is 2+2?", shown[0].chatMessage<MODEL_IMESSAGE.TextMessage>()?.text)
        assertEquals("4", shown[1].chatMessage<MODEL_IMESSAGE.AnswerMessage>()?.text)
        assertEquals(true, shown[1].isAnswer())
    }

    /** A page opened with need_all_send_once gets the whole first batch in one list, not one message at a time. */
    @Test
    fun theFirstBatchReachesThePageAtOnceWhenAllAreSentOnce() {
        serve(
            message("q", 10001, "UserType_STUDENT", MODEL_IMESSAGE.TextMessage().apply { text = "What is 2+2?" }),
            message("a1", 10016, "UserType_TUTOR", MODEL_IMESSAGE.AnswerMessage().apply { text = "4" }),
        )
        intent = Intent(intent).putExtra("need_all_send_once", true.toFlag())
        bind()
        idleUntil { lists.isNotEmpty() }

        assertEquals(listOf("q", "a1"), lists.first().messages!!.map { it.clientMessageId })
    }

    /** An update that hides a control message tells the page to hide its bottom panel and drops the message from the shown list. */
    @Test
    fun anUpdateHidingAControlMessageHidesTheBottomPanel() {
        serve(
            message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 5 }),
            message("m", 20001, "UserType_SYSTEM", MODEL_IMESSAGE.ModifyExtMessage().apply {
                clientMessageId = "c"; changeExt = mapOf("invisible" to "true")
            }),
        )
        bind()
        idleUntil { hides.isNotEmpty() && lists.any { it.messages?.lastOrNull()?.clientMessageId == "m" } }

        assertEquals(setOf("c"), hides.map { it.mode?.clientMessageId }.toSet())
        val last = lists.last { it.messages?.lastOrNull()?.clientMessageId == "m" }.messages!!
        assertEquals(listOf("m"), last.map { it.clientMessageId })
    }

    /** A first message the page never shows (type 50000 and up) leaves the release loop free for the next one. */
    @Test
    fun aMessageAfterOneThatIsNeverShownStillReachesThePage() {
        bind()
        idleUntil { denials.isNotEmpty() }
        EventBus.getDefault().post(AddMsgEvent(ChatMode("ws", message("n", 50001, "UserType_SYSTEM", MODEL_IMESSAGE.TextMessage()))))
        val settled = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > settled }
        EventBus.getDefault().post(AddMsgEvent(ChatMode("ws", message("q", 10001, "UserType_STUDENT", MODEL_IMESSAGE.TextMessage().apply { text = "What is 2+2?" }))))
        idleUntil { lists.isNotEmpty() }
        assertEquals(listOf("q"), lists.last().messages!!.map { it.clientMessageId })
    }

    /** A chat with no messages on the server is not the user's: its first answer, refused with code 3, tells the page so. */
    @Test
    fun aRefusedFirstLoadReportsNoPermission() {
        bind()
        idleUntil { denials.isNotEmpty() }
        assertEquals(NoPermissionType.NoPermission, denials.single().info)
        assertEquals(0, lists.size)
    }
}
