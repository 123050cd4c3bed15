package com.ss.android.business.community.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder
import java.time.Duration

/** The post page's comment list: its rows from the backend, their like, best-answer tag and report. */
@RunWith(RobolectricTestRunner::class)
class CommunityCommentsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = BDAccountDelegateInner.instance(app)

    @Before
    fun signIn() {
        CommunitySp.approveBubbleShowed = true
        account.setLogin(true)
        initJvmFresco(app)
    }

    @After
    fun signOut() {
        account.setLogin(false)
        CommunitySp.approveBubbleShowed = false
        resetFresco()
    }

    /** Post 7 with two answers: 10 by user 5 (the best one) and 11 by user 6. */
    private val post = PB_H_EI_COMMUNITY.PostInfo().apply {
        postID = 7L; isCanComment = true; content = "Why?"; commentCount = 2; bestAnswerStatus = 2
        bestAnswer = PB_H_EI_COMMUNITY.BestAnswer().apply { userID = 5L; commentID = 10L; answerType = 1 }
    }
    private val comments = listOf(
        PB_H_EI_COMMUNITY.Comment().apply {
            commentID = 10L; userID = 5L; postID = 7L; commentText = "Because"; voteCount = 1
            commentExtra = PB_H_EI_COMMUNITY.CommentExtra().apply { isBestAnswer = true }
        },
        PB_H_EI_COMMUNITY.Comment().apply { commentID = 11L; userID = 6L; postID = 7L; commentText = "No idea" },
    )

    private fun BackendServer.post() {
        addCommunityPost(post)
        comments.forEach(::addCommunityComment)
    }

    private fun CommunityServer.post() {
        on("/ehi/community/post/detail", PB_H_EI_COMMUNITY.GetPostDetailReq::class.java) {
            PB_H_EI_COMMUNITY.GetPostDetailResp().apply { baseResp = baseResp(); postInfo = post }
        }
        on("/ehi/community/comment/list", PB_H_EI_COMMUNITY.GetCommentListReq::class.java) {
            PB_H_EI_COMMUNITY.GetCommentListResp().apply { baseResp = baseResp(); comment = comments }
        }
    }

    private fun open(): CommunitySpecialDetailActivity {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "pribelor://community_detail").apply { intent.putExtra("post_id", 7L) }.open()
        val started = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CommunitySpecialDetailActivity::class.java, started).setup().visible().get()
    }

    /** The row that shows [text], once the comment list has laid it out. */
    private fun CommunitySpecialDetailActivity.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.community_detail_recyclerview)
        var row: View? = null
        idleUntil {
            val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            list.measure(exactly, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)); list.layout(0, 0, 800, list.measuredHeight)
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.find<TextView> { t -> t.id == R.id.content && t.text.toString() == text } != null }
            row != null
        }
        return row!!
    }

    @Test
    fun aPostOpenedByItsRouteShowsItsCommentRowsFromTheBackend() = withBackend { backend ->
        backend.post()
        val page = open()
        val row = page.row("Because")
        assertNotNull(page.row("No idea"))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.moreTextLayout).visibility)
    }

    @Test
    fun theAnswerRowsOfAnOpenPostShowTheirVote() = withBackend { backend ->
        backend.post()
        assertEquals(View.VISIBLE, open().row("Because").findViewById<View>(R.id.ll_thump_root).visibility)
    }

    @Test
    fun onlyTheBestAnswerRowCarriesTheBestTag() = withBackend { backend ->
        backend.post()
        val page = open()
        val best = page.row("Because").findViewById<View>(R.id.iv_best_tag)
        assertEquals(View.VISIBLE, best.visibility)
        assertTrue(best.isEnabled)
        assertEquals(View.GONE, page.row("No idea").findViewById<View>(R.id.iv_best_tag).visibility)
    }

    @Test
    fun thePostWithCommentsHidesTheNoAnswerTip() = withBackend { backend ->
        backend.post()
        val page = open()
        page.row("Because")
        val list = page.supportFragmentManager.fragments.filterIsInstance<CommunityCommentsFragment>().single()
        assertEquals(View.GONE, list.mAnswerEmptyView!!.visibility)
    }

    /** Its own server: the stand-in never refuses a like. */
    @Test
    fun aLikeIsSentForTheRowAndARefusedOneChangesNothing() = CommunityServer().use { server ->
        server.post()
        var code = 5
        val votes = mutableListOf<Long>()
        server.on("/ehi/community/comment/vote", PB_H_EI_COMMUNITY.VoteCommentReq::class.java) {
            votes += it.commentID
            PB_H_EI_COMMUNITY.VoteCommentResp().apply { baseResp = baseResp(code); voteCount = 2 }
        }
        val page = open()
        val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
        val like = page.row("Because").findViewById<View>(R.id.ll_thump_root)
        val comment = model.commentListLiveData.value!!.comment.first()

        like.performClick()
        idleUntil { votes.size == 1 }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        assertFalse(comment.isHasVote)
        assertEquals(1, comment.voteCount)

        code = 0
        like.performClick()
        idleUntil { comment.isHasVote }
        assertEquals(listOf(10L, 10L), votes)
        assertEquals(2, comment.voteCount)
        idleUntil { like.findViewById<TextView>(R.id.tv_answer_like_count).text.contains("2") }
        assertTrue(like.findViewById<View>(R.id.iv_like).isSelected)
    }

    @Test
    fun theMoreButtonOfAnotherUsersRowOpensTheReportSheet() = withBackend { backend ->
        backend.post()
        val page = open()
        page.row("No idea").findViewById<View>(R.id.fl_more).performClick()
        idleUntil { page.supportFragmentManager.findFragmentByTag("BottomOptionFragment") != null }
    }

    private inline fun <reified T : View> View.find(crossinline match: (T) -> Boolean): T? =
        findView { it is T && match(it) } as T?

    private fun View.findView(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findView(match)?.let { return it }
        return null
    }
}
