package com.ss.android.business.community.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The answer page the best-answer pick list opens (route community_answer_detail): it fetches the
 * answer by post and answer id, shows it, and its confirm button picks it as the best answer.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityAnswerDetailActivity2Test {
    @Before
    fun start() = initJvmFresco(RuntimeEnvironment.getApplication())

    @After
    fun stop() = resetFresco()

    @Test
    fun anAnswerOpenedFromThePickListIsShownAndConfirmedAsBest() = withBackend { backend ->
        val post = PB_H_EI_COMMUNITY.PostInfo().apply { postID = 9L }
        backend.addCommunityPost(post)
        backend.addCommunityComment(PB_H_EI_COMMUNITY.Comment().apply {
            commentID = 5L; postID = 9L; commentText = "answer 5"
            commentExtra = PB_H_EI_COMMUNITY.CommentExtra().apply { isCanConfirm = true }
        })
        CommunitySettings.setShowBestAnswerDialog(false)
        try {
            val app = RuntimeEnvironment.getApplication()
            withoutTheAccessCheck { InitSmartRouterTask().run() }
            val pick = Robolectric.buildActivity(
                CommunityAnswerPickActivity::class.java,
                Intent(app, CommunityAnswerPickActivity::class.java).putExtra("post_info", post)
            ).setup().get()
            val list = pick.findViewById<RecyclerView>(R.id.recycler_view)
            idleUntil { list.childCount == 1 }
            list.getChildAt(0).findViewById<View>(R.id.answer_content).performClick()

            val started = shadowOf(pick).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            assertEquals(CommunityAnswerDetailActivity2::class.java.name, started.component?.className)
            val page = Robolectric.buildActivity(CommunityAnswerDetailActivity2::class.java, started).setup().get()
            val content = page.findViewById<TextView>(R.id.answer_content)
            idleUntil { content.text.toString() == "answer 5" }
            val fetched = backend.stored("/ehi/community/post/comment/detail").first() as PB_H_EI_COMMUNITY.GetPostCommentReq
            assertEquals(9L to 5L, fetched.postID to fetched.commentID)
            val confirm = page.findViewById<View>(R.id.btn_best_confirm)
            assertTrue(page.findViewById<View>(R.id.cl_confirm_root).visibility == View.VISIBLE)

            confirm.performClick()
            idleUntil { backend.stored("/ehi/community/answer/select").isNotEmpty() }
            assertEquals(5L, (backend.stored("/ehi/community/answer/select").single() as PB_H_EI_COMMUNITY.SelectBestAnswerReq).commentID)
        } finally {
            CommunitySettings.setShowBestAnswerDialog(true)
        }
    }

    @Test
    fun aReaderWhoDidNotWriteTheAnswerCanShareAndReportIt() = withBackend { backend ->
        backend.addCommunityComment(PB_H_EI_COMMUNITY.Comment().apply {
            commentID = 5L; postID = 9L; userID = 3L; commentText = "best"
            commentExtra = PB_H_EI_COMMUNITY.CommentExtra().apply { isBestAnswer = true; answerType = 1 }
        })
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CommunityAnswerDetailActivity2::class.java)
            .putExtra("post_info", PB_H_EI_COMMUNITY.PostInfo().apply { postID = 9L; postUserID = 4L })
            .putExtra("community_comment_id", 5L)
        val page = Robolectric.buildActivity(CommunityAnswerDetailActivity2::class.java, intent).setup().get()
        idleUntil { page.optionItems.isNotEmpty() }
        page.findViewById<View>(R.id.right_icon_first).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(page.bottomOptionFragment!!.dialog!!.window!!.decorView)
        // Signed out, the reader owns neither the answer nor the post: no turning it back to unresolved.
        assertEquals(listOf(app.getString(R.string.community_share_post), app.getString(R.string.community_report_answer)), texts)
    }

    @Test
    fun withoutAPostThePageIsEmptyAndAsksNothing() = withBackend { backend ->
        val page = Robolectric.buildActivity(
            CommunityAnswerDetailActivity2::class.java,
            Intent(RuntimeEnvironment.getApplication(), CommunityAnswerDetailActivity2::class.java)
        ).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(CommonLoadState.Empty, page.commentViewModel.getPageState().value)
        page.onReload()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(CommonLoadState.Error, page.commentViewModel.getPageState().value)
        assertEquals(0, backend.stored("/ehi/community/post/comment/detail").size)
    }
}
