package com.ss.android.business.community.dialog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.infrastructure.emoji.EmojiStorage
import com.ss.android.ui_standard.emoji.EmojiHolder
import com.ss.android.ui_standard.emoji.EmojiListView
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's emoji picker and message sheet: picks are remembered, options shown, a report sent. */
@RunWith(RobolectricTestRunner::class)
class CommunityReplySheetsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @After
    fun forgetEmojis() {
        EmojiStorage.USED_EMOJIS.clear()
        EmojiStorage.emojiUsed = ""
    }

    @Test
    fun pickedEmojiIsRecordedAndShownFirstAmongFrequentOnes() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        val picker = EmojiSelectDialog().apply { emojiClickListener = { picked += it.key } }
        picker.show(host.supportFragmentManager, "emoji")
        idle()
        val content = picker.getBottomSheetLayout()!!
        assertEquals(View.GONE, content.findViewById<View>(R.id.frequently_list_view).visibility)
        content.findViewById<ViewGroup>(R.id.all_list_view).getChildAt(2).performClick()
        assertEquals(listOf("[joy]"), picked)
        assertEquals(listOf("[joy]"), EmojiStorage.getFrequentlyUsed(14, false).map { it.key })
        // The quick row puts the used emoji first and fills the rest with the defaults.
        assertEquals(listOf("[joy]", "[heavy_heart]", "[waving]", "[thumbs_up]", "[popper]"),
            EmojiStorage.getEmojis(5, true).map { it.key })
    }

    @Test
    fun messageSheetShowsItsOptionsAndSendsTheReport() = withBackend { backend ->
        CommunitySettings.ReportReasonCallback(2).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply {
            reason = listOf(3L to "Spam", 4L to "Rude").map { (id, text) -> PB_H_EI_COMMUNITY.reportReasonItem().apply { code = id; option = text } }
        })
        try {
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val options = mutableListOf<Int>()
            val emojis = mutableListOf<EmojiHolder>()
            val results = mutableListOf<Pair<Boolean, List<Long>>>()
            val sheet = MessageReplyDialog().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList("options", arrayListOf(1, 3, 5))
                    putLong("chat_id", 8L)
                    putLong("comment_id", 9L)
                }
                itemClickListener = { options += it }
                emojiClickListener = { emojis += it }
                reportCallback = { ok, codes -> results += ok to codes }
            }
            sheet.show(host.supportFragmentManager, "reply")
            idle()
            val content = sheet.getBottomSheetLayout()!!
            assertEquals(View.GONE, content.findViewById<View>(R.id.vote_best_item).visibility)
            assertEquals(View.GONE, content.findViewById<View>(R.id.select_best_line).visibility)
            content.findViewById<View>(R.id.copy_txt_item).performClick()
            content.findViewById<EmojiListView>(R.id.emoji_list_view).getChildAt(0).performClick()
            assertEquals(listOf(1), options)
            assertEquals(listOf("[heavy_heart]"), emojis.map { it.key })

            content.findViewById<View>(R.id.report_item).performClick()
            idle()
            val reasons = content.findViewById<RecyclerView>(R.id.report_list_view)
            val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            reasons.measure(exactly, exactly); reasons.layout(0, 0, 800, 800)
            reasons.getChildAt(1).performClick()
            idle()
            content.findViewById<View>(R.id.report_submit).performClick()
            idleUntil { results.isNotEmpty() }
            val report = backend.stored("/ehi/community/report/comment").single() as PB_H_EI_COMMUNITY.ReportCommentReq
            assertEquals("8/9: [4]", "${report.chatID}/${report.commentID}: ${report.reasonCode}")
            assertEquals(listOf(true to listOf(4L)), results)
        } finally {
            ActivityStack.activityStack.clear()
            ActivityStackManager.activityStack.clear()
            CommunitySettings.ReportReasonCallback(2).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply { reason = emptyList() })
        }
    }

    @Test
    fun reasonsArrivingAfterTheReportPanelOpensAreShown() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = MessageReplyDialog().apply {
            arguments = Bundle().apply { putIntegerArrayList("options", arrayListOf(1, 3, 5)) }
        }
        sheet.show(host.supportFragmentManager, "reply")
        idle()
        val content = sheet.getBottomSheetLayout()!!
        content.findViewById<View>(R.id.report_item).performClick()
        idle()
        try {
            CommunitySettings.ReportReasonCallback(2).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply {
                reason = listOf(PB_H_EI_COMMUNITY.reportReasonItem().apply { code = 3L; option = "Spam" })
            })
            idle()
            assertEquals(1, content.findViewById<RecyclerView>(R.id.report_list_view).adapter!!.itemCount)
        } finally {
            CommunitySettings.ReportReasonCallback(2).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply { reason = emptyList() })
        }
    }
}
