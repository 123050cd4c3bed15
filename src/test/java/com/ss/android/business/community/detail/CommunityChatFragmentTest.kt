package com.ss.android.business.community.detail

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.api.model.im.RefInfo
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.community.settings.CommunitySettings
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.lang.ref.WeakReference
import org.robolectric.shadows.ShadowDialog
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.dialog.MessageReplyDialog
import com.ss.android.business.community.widget.ReactionBestLayout
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.im.IIMMessage
import com.ss.android.service.im.IMImageData
import com.ss.android.ui_standard.bottomsheet.BottomViewFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The community chat: the IM service's messages become rows, and a long press acts on one. */
@RunWith(RobolectricTestRunner::class)
class CommunityChatFragmentTest {
    internal class Message(
        override val id: Long,
        override val msgType: Int,
        override val senderUid: Long,
        override val content: String,
        override val createdAt: Long,
        override val msgStatus: Int = 2,
        override val uuid: String = "uuid-$id",
        override val emojiMap: Map<String, List<Long>> = linkedMapOf("[joy]" to arrayListOf(5L, 6L)),
    ) : IIMMessage {
        override val index = id
        override val isVisible = true
        override val isFirstSystemMessage = false
        override val conversationId = "0"
        override val extMap: MutableMap<String, String>? = null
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
        // Destroying the page clears its view models (they drop their block listeners).
        page?.destroy()
        ActivityStack.activityStack.clear()
        ActivityStackManager.activityStack.clear()
        // The copy row's toast stays the current one otherwise.
        ToastManager.currentToastRef = WeakReference(null)
        resetFresco()
    }

    private var page: ActivityController<FragmentActivity>? = null
    private lateinit var host: FragmentActivity
    private lateinit var fragment: CommunityChatFragment
    private lateinit var messages: CommunityMessageViewModel

    /** The chat on a page, with the IM service's query result: two messages of user 5, then one of 6. */
    private fun openChat(): List<View> {
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = page!!.get()
        fragment = CommunityChatFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        messages = ViewModelProvider(host)[CommunityMessageViewModel::class.java]
        messages.imObserver.onQueryMessage(
            listOf(
                Message(1, 1, 5, "Is it 4?", 1_000_000),
                Message(2, 1, 5, "2 + 2", 1_060_000),
                Message(3, 1, 6, "Yes, 4.", 1_660_000, emojiMap = linkedMapOf("[joy]" to listOf(5L), "[ehi_best_answer_vote]" to listOf(5L, 7L))),
            ), 0, "query"
        )
        idle()
        return rows()
    }

    private fun rows(): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Long-presses [row] and returns the message sheet it opens. */
    private fun sheetOf(row: View): View {
        row.findViewById<View>(R.id.chat_bubble).performLongClick()
        idle()
        return (fragment.childFragmentManager.findFragmentByTag("reply_fragment") as MessageReplyDialog).getBottomSheetLayout()!!
    }

    @Test
    fun messagesShowAsRowsAndALongPressCopiesOne() {
        val rows = openChat()
        assertEquals(listOf("Is it 4?", "2 + 2", "Yes, 4."), rows.map { it.findViewById<TextView>(R.id.chat_content).text.toString() })
        // The second message follows its sender's first closely: no time line and no author.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.chat_time).visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.author_layout).visibility })
        assertEquals("2", rows[0].findViewById<TextView>(R.id.reaction_number).text.toString())
        // The best-answer votes come before the other reactions, on their own layout.
        val reactions = rows[2].findViewById<ViewGroup>(R.id.reaction_layout)
        assertEquals(listOf("2", "1"), (0..1).map { reactions.getChildAt(it).findViewById<TextView>(R.id.reaction_number).text.toString() })
        assertTrue(reactions.getChildAt(0) is ReactionBestLayout)

        sheetOf(rows[2]).findViewById<View>(R.id.copy_txt_item).performClick()
        idle()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Yes, 4.", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSentMessageShowsSendingThenSentInTheSameRow() {
        openChat()
        // The user's own text (type 2), still without a server id, then back from the server.
        messages.imObserver.onAddMessage(0, Message(0, 2, 7, "Thanks!", 1_700_000, msgStatus = 1, uuid = "mine"))
        idle()
        val sending = rows().last()
        assertEquals("Thanks!", sending.findViewById<TextView>(R.id.chat_content).text.toString())
        assertEquals(View.VISIBLE, sending.findViewById<View>(R.id.sending).visibility)
        messages.imObserver.onSendMessage(Message(4, 2, 7, "Thanks!", 1_700_000, msgStatus = 2, uuid = "mine"), null)
        idle()
        val rows = rows()
        assertEquals(4, rows.size)
        assertEquals(View.GONE, rows.last().findViewById<View>(R.id.send_status).visibility)
    }

    @Test
    fun votingBeforeJoiningAsksToJoinTheGroupFirst() {
        withBackend { backend ->
            backend.addCommunityPost(PB_H_EI_COMMUNITY.PostInfo().apply { postID = 7L; postUserID = 99L; content = "2 + 2?" })
            val rows = openChat()
            fragment.authorUid = 99L
            val post = ViewModelProvider(host)[PostDetailViewModel::class.java]
            post.fetchPostDetail(7L)
            idleUntil { post.getPostInfo() != null }

            val sheet = sheetOf(rows[0])
            // Someone else's message in another's post: copy, report, vote and reply, no best-answer pick.
            assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.vote_best_item).visibility)
            assertEquals(View.GONE, sheet.findViewById<View>(R.id.select_best_item).visibility)
            sheet.findViewById<View>(R.id.vote_best_item).performClick()
            idle()
            val join = fragment.childFragmentManager.findFragmentByTag("group_tips") as BottomViewFragment
            join.getBottomSheetLayout()!!.findViewById<View>(R.id.community_chat_join_button).performClick()
            idle()
            assertEquals(JoiningState.joining, messages.joiningState.value)
        }
    }

    @Test
    fun aReportedMessageIsSentWithItsIndexAndThanked() {
        CommunitySettings.ReportReasonCallback(2).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply {
            reason = listOf(PB_H_EI_COMMUNITY.reportReasonItem().apply { code = 3L; option = "Spam" })
        })
        ToastManager.currentToastRef = WeakReference(null)
        try {
            withBackend { backend ->
                val sheet = sheetOf(openChat()[2])
                sheet.findViewById<View>(R.id.report_item).performClick()
                idle()
                val reasons = sheet.findViewById<RecyclerView>(R.id.report_list_view)
                val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
                reasons.measure(exactly, exactly); reasons.layout(0, 0, 800, 800)
                reasons.getChildAt(0).performClick()
                idle()
                sheet.findViewById<View>(R.id.report_submit).performClick()
                idleUntil { messages.reportResult.value != null }
                idle()
                val report = backend.stored("/ehi/community/report/comment").single() as PB_H_EI_COMMUNITY.ReportCommentReq
                assertEquals("0/3: [3]", "${report.chatID}/${report.commentID}: ${report.reasonCode}")
                val toast = ShadowDialog.getLatestDialog() as GToast
                assertEquals(host.getString(R.string.community_report_success), toast.message)
            }
        } finally {
            CommunitySettings.ReportReasonCallback(2).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply { reason = emptyList() })
        }
    }
}
