package com.pribelor.business.solving.chat.legacy.util

import android.app.Activity
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.legacy.solving.view.base.item.BaseItem
import app.feed.list.adapter.base.ChatAdapter
import com.pribelor.business.solving.chat.legacy.item.ChatMyInputViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatSystemInputViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputViewItem
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import rpc.wire.AdapterRegistry

/** The chat's messages become the rows the chat list shows. */
@RunWith(RobolectricTestRunner::class)
class ChatFormatUtilTest {
    @Suppress("UNCHECKED_CAST")
    private fun bytes(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    private fun mode(id: String, type: Int, userType: String, body: Any) = ChatMode("poll", MODEL_IMESSAGE.IMessage().apply {
        msgType = type; idempotentId = id; msgId = id
        ext = mapOf("user_type" to userType)
        content = Base64.encodeToString(bytes(body), Base64.NO_WRAP)
    })

    private fun text(vararg parts: String) = MODEL_IMESSAGE.TextMessage().apply {
        spans = parts.map { part -> MODEL_IMESSAGE.Span().apply { spanType = 1; content = part } }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        resetFresco()
    }

    private var controller: ActivityController<Activity>? = null

    @Test
    fun messagesBecomeRowsAndEmptyOnesAreDropped() {
        val answer = mode("a", 10016, "UserType_TUTOR", MODEL_IMESSAGE.AnswerMessage().apply { text = "It is 4" })
        val clicked = mutableListOf<Pair<BaseItem, ChatMode>>()
        val result = ChatFormatUtil.buildChatItems(
            "7", "", listOf(
                mode("s", 10001, "UserType_SYSTEM", text("Hello ", "there")),
                mode("t", 10014, "UserType_SYSTEM", MODEL_IMESSAGE.TipsMessage()),
                mode("q", 10001, "UserType_STUDENT", text("What is 2+2?")),
                answer,
            ), null
        ) { item, _, chatMode -> clicked.add(item to chatMode) }

        assertEquals(listOf("s", "q", "a"), result.chatItems.map { it.itemId })
        assertEquals("Hello there", (result.chatItems[0] as ChatSystemInputViewItem).content)
        assertEquals("What is 2+2?", (result.chatItems[1] as ChatMyInputViewItem).content)
        val tutorRow = result.chatItems[2] as ChatTeacherInputViewItem
        assertEquals("It is 4", tutorRow.content)

        // The list shows each row through its own holder, and a tutor row's tap reaches the page with its message.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        initJvmFresco(activity)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ChatAdapter().apply { updateWholeDataSet(result.chatItems) }
        }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.chat_item_content).text.toString() }
        assertEquals(listOf("Hello there", "What is 2+2?", "It is 4"), shown)
        tutorRow.onItemClicked(list.getChildAt(2))
        assertSame(answer, clicked.single().second)
    }

    /** A chat whose question id is not a number (empty here) still lists its answer steps. */
    @Test
    fun answerStepsAreListedWhenTheQuestionIdIsNotANumber() {
        val result = ChatFormatUtil.buildChatItems(
            "", "", listOf(mode("st", 10020, "UserType_SYSTEM", MODEL_IMESSAGE.TagAIAnswerMessage())), null
        ) { _, _, _ -> }
        assertEquals(listOf("st"), result.chatItems.map { it.itemId })
    }
}
