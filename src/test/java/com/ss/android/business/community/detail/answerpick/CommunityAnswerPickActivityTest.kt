package com.ss.android.business.community.detail.answerpick

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.ticket.withBackend
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The best-answer pick page lists the post's answers but its current best one; one answer is
 * checked at a time, and confirming sends the pick (a vote-picked answer as a vote) and closes the
 * page.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityAnswerPickActivityTest {
    @Test
    fun pickingAnAnswerSendsItAndClosesThePage() = withBackend { backend ->
        for (id in 1L..3L) backend.addCommunityComment(PB_H_EI_COMMUNITY.Comment().apply {
            commentID = id; postID = 9L; commentText = "answer $id"
            commentExtra = PB_H_EI_COMMUNITY.CommentExtra().apply { answerType = if (id == 3L) 1 else 0 }
        })
        CommunitySettings.setShowBestAnswerDialog(false)
        val post = PB_H_EI_COMMUNITY.PostInfo().apply {
            postID = 9L
            bestAnswer = PB_H_EI_COMMUNITY.BestAnswer().apply { commentID = 1L }
        }
        backend.addCommunityPost(post)
        val intent = Intent(RuntimeEnvironment.getApplication(), CommunityAnswerPickActivity::class.java)
            .putExtra("post_info", post)
        val page = Robolectric.buildActivity(CommunityAnswerPickActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.childCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("answer 2", list.getChildAt(0).findViewById<TextView>(R.id.answer_text).text.toString())

        val confirm = page.findViewById<View>(R.id.confirm_button)
        assertFalse(confirm.isEnabled)
        val first = list.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)
        val second = list.getChildAt(1).findViewById<CheckBox>(R.id.checkbox)
        first.isChecked = true
        second.isChecked = true
        assertFalse(first.isChecked)
        assertTrue(confirm.isEnabled)
        second.isChecked = false
        assertFalse(confirm.isEnabled)

        second.isChecked = true
        confirm.performClick()
        idleUntil { page.isFinishing }
        val pick = backend.stored("/ehi/community/answer/select").single() as PB_H_EI_COMMUNITY.SelectBestAnswerReq
        assertEquals(3L to true, pick.commentID to pick.isVote)
        CommunitySettings.setShowBestAnswerDialog(true)
    }
}
