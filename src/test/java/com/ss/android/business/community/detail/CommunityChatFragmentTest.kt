package com.ss.android.business.community.detail

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.api.model.im.RefInfo
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.dialog.MessageReplyDialog
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.im.IIMMessage
import com.ss.android.service.im.IMImageData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The community chat: the IM service's messages become rows, and a long press acts on one. */
@RunWith(RobolectricTestRunner::class)
class CommunityChatFragmentTest {
    private class Message(
        override val id: Long,
        override val msgType: Int,
        override val senderUid: Long,
        override val content: String,
        override val createdAt: Long,
    ) : IIMMessage {
        override val index = id
        override val uuid = "uuid-$id"
        override val isVisible = true
        override val isFirstSystemMessage = false
        override val conversationId = "0"
        override val msgStatus = 2
        override val extMap: MutableMap<String, String>? = null
        override val emojiMap: Map<String, List<Long>> = linkedMapOf("[joy]" to arrayListOf(5L, 6L))
        override val imageData: IMImageData? = null
        override val refInfo = RefInfo()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Before
    fun setUp() {
        initJvmFresco(RuntimeEnvironment.getApplication())
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
    }

    @After
    fun tearDown() {
        ActivityStack.activityStack.clear()
        ActivityStackManager.activityStack.clear()
        resetFresco()
    }

    @Test
    fun messagesShowAsRowsAndALongPressCopiesOne() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CommunityChatFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val messages = ViewModelProvider(host)[CommunityMessageViewModel::class.java]
        // Two messages of user 5 a minute apart, then one of user 6 ten minutes later.
        messages.imObserver.onQueryMessage(
            listOf(
                Message(1, 1, 5, "Is it 4?", 1_000_000),
                Message(2, 1, 5, "2 + 2", 1_060_000),
                Message(3, 1, 6, "Yes, 4.", 1_660_000),
            ), 0, "query"
        )
        idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Is it 4?", "2 + 2", "Yes, 4."), rows.map { it.findViewById<TextView>(R.id.chat_content).text.toString() })
        // The second message follows its sender's first closely: no time line and no author.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.chat_time).visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.author_layout).visibility })
        assertEquals("2", rows[0].findViewById<TextView>(R.id.reaction_number).text.toString())

        rows[2].findViewById<View>(R.id.chat_bubble).performLongClick()
        idle()
        val sheet = fragment.childFragmentManager.findFragmentByTag("reply_fragment") as MessageReplyDialog
        sheet.getBottomSheetLayout()!!.findViewById<View>(R.id.copy_txt_item).performClick()
        idle()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Yes, 4.", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
