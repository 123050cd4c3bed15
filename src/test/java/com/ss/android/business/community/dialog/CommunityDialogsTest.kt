package com.ss.android.business.community.dialog

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.TextPreviewActivity
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.ticket.withBackend
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The answer pages' sheets and dialogs: vote with its reward rules, best-answer pick, post visibility. */
@RunWith(RobolectricTestRunner::class)
class CommunityDialogsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Its own server: the stand-in keeps no vote allowance and never fails its check. */
    @Test
    fun votingShowsTheVotesLeftAndAFailedCountCheckVotesNothing() = CommunityServer().use { server ->
        var remainAnswer = 7
        val votes = mutableListOf<Long>()
        server.on("/ehi/community/comment/vote/times", PB_H_EI_COMMUNITY.GetRemainVoteTimesReq::class.java) {
            PB_H_EI_COMMUNITY.GetRemainVoteTimesResp().apply { baseResp = baseResp(remainAnswer); remainTimes = 3 }
        }
        server.on("/ehi/community/comment/vote", PB_H_EI_COMMUNITY.VoteCommentReq::class.java) {
            votes += it.commentID
            PB_H_EI_COMMUNITY.VoteCommentResp().apply { baseResp = baseResp(); voteCount = 5; remainVoteTime = 2 }
        }
        val host = Robolectric.buildActivity(TextPreviewActivity::class.java).setup().get()
        val counts = mutableListOf<Long>()
        RewardRulesDialog.create(host, 1L, 22L, 4) { counts += it }
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(emptyList<Long>(), votes)

        remainAnswer = 0
        RewardRulesDialog.create(host, 1L, 22L, 4) { counts += it }
        idleUntil { counts.isNotEmpty() }
        assertEquals(listOf(22L), votes)
        assertEquals(listOf(5L), counts)
        assertTrue(ShadowDialog.getLatestDialog() is VoteSuccessDialog)
    }

    @Test
    fun theRewardRulesSheetComesBackWhenItsPageIsRecreated() = CommunityServer().use { server ->
        server.on("/ehi/community/comment/vote/times", PB_H_EI_COMMUNITY.GetRemainVoteTimesReq::class.java) {
            PB_H_EI_COMMUNITY.GetRemainVoteTimesResp().apply { baseResp = baseResp(); remainTimes = 3 }
        }
        CommunitySp.approveBubbleShowed = true
        CommunitySp.lastRewardDialogShowTime = 0L
        val host = Robolectric.buildActivity(TextPreviewActivity::class.java).setup()
        RewardRulesDialog.create(host.get(), 1L, 22L, 4) {}
        idleUntil { host.get().supportFragmentManager.findFragmentByTag("reward_rules_dialog") != null }
        host.recreate()
        idle()
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("reward_rules_dialog") is RewardRulesDialog)
        CommunitySp.approveBubbleShowed = false
    }

    @Test
    fun bestAnswerPickIsSentAndNotAskedAgain() = withBackend { backend ->
        backend.addCommunityPost(PB_H_EI_COMMUNITY.PostInfo().apply { postID = 3L })
        for (id in 33L..34L) backend.addCommunityComment(PB_H_EI_COMMUNITY.Comment().apply { commentID = id; postID = 3L })
        fun picked() = backend.stored("/ehi/community/answer/select").map { (it as PB_H_EI_COMMUNITY.SelectBestAnswerReq).commentID }
        val host = Robolectric.buildActivity(TextPreviewActivity::class.java).setup().get()
        val codes = mutableListOf<Int>()
        val sheet = SelectBestAnswerDialog.create(3L, 33L, false, host) { codes += it }!!
        sheet.show(host.supportFragmentManager, "best")
        idle()
        val content = sheet.getBottomSheetLayout()!!
        content.findViewById<CheckBox>(R.id.checkbox_best).isChecked = true
        content.findViewById<View>(R.id.button_confirm).performClick()
        idleUntil { codes.isNotEmpty() }
        assertEquals(listOf(33L), picked())
        assertFalse(CommunitySettings.shouldShowBestAnswerDialog())

        assertNull(SelectBestAnswerDialog.create(3L, 34L, false, host) { codes += it })
        idleUntil { codes.size == 2 }
        assertEquals(listOf(33L, 34L), picked())
    }

    @Test
    fun visibilitySheetReportsTheCheckedOption() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var chosen = -1
        val sheet = ModifyPostStatusDialog.newInstance(0) { chosen = it }
        sheet.show(host.supportFragmentManager, "status")
        idle()
        val content = sheet.getBottomSheetLayout()!!
        content.findViewById<View>(R.id.post_private_option).performClick()
        assertFalse(content.findViewById<View>(R.id.post_public_option).findViewById<CheckBox>(R.id.report_item_check).isChecked)
        content.findViewById<View>(R.id.modify_status_submit).performClick()
        assertEquals(1, chosen)
    }

    @Test
    fun bestAnswerRewardShowsItsStepsAndClosesItselfAfterTheFirstTime() {
        val host = Robolectric.buildActivity(TextPreviewActivity::class.java).setup().get()
        val reward = PB_H_EI_COMMUNITY.PostChoiceBestAnswerReward().apply {
            rewardStepOne = PB_H_EI_COMMUNITY.RewardStep().apply { pointAmount = 3; useTimeHour = 24 }
        }
        CommunitySp.approveFirstShowDialog = true
        val first = SelectBestAnswertLottieDialog(host, 5, 2, reward).apply { show() }
        assertEquals("+3", first.findViewById<TextView>(R.id.tv_approve_line_coins).text.toString())
        assertEquals("24h", first.findViewById<TextView>(R.id.tv_time_line_time).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(first.isShowing)
        assertFalse(CommunitySp.approveFirstShowDialog)

        val next = SelectBestAnswertLottieDialog(host, 5, -1, reward).apply { show() }
        assertEquals(View.GONE, next.findViewById<View>(R.id.ll_reward_coins).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(next.isShowing)
        first.dismiss()
    }
}
