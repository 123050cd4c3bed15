package com.ss.android.business.community.detail

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.toast.ToastManager
import backend.BackendServer
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
import app.lifecycle3.ActivityStackManager
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder

/**
 * The post page, opened by its route: it loads the post, then its comments; an answer or a reply
 * written on the reply page goes to the server and comes back to the post page.
 */
@RunWith(RobolectricTestRunner::class)
class CommunitySpecialDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = BDAccountDelegateInner.instance(app)

    @Before
    fun signIn() {
        CommunitySp.approveBubbleShowed = true
        account.setLogin(true)
        // The comment rows show images.
        initJvmFresco(app)
    }

    @After
    fun signOut() {
        account.setLogin(false)
        CommunitySp.approveBubbleShowed = false
        ActivityStack.inBackground = true
        resetFresco()
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    /** Post 7 with its one comment, 10. */
    private val post = PB_H_EI_COMMUNITY.PostInfo().apply { postID = 7L; isCanComment = true; content = "Why?" }
    private val comment = PB_H_EI_COMMUNITY.Comment().apply { commentID = 10L; postID = 7L; commentText = "Because" }

    private fun BackendServer.post() {
        addCommunityPost(post)
        addCommunityComment(comment)
    }

    private fun CommunityServer.post() {
        on("/ehi/community/post/detail", PB_H_EI_COMMUNITY.GetPostDetailReq::class.java) {
            PB_H_EI_COMMUNITY.GetPostDetailResp().apply { baseResp = baseResp(); postInfo = post }
        }
        on("/ehi/community/comment/list", PB_H_EI_COMMUNITY.GetCommentListReq::class.java) {
            PB_H_EI_COMMUNITY.GetCommentListResp().apply { baseResp = baseResp(); comment = listOf(this@CommunitySpecialDetailActivityTest.comment) }
        }
    }

    private fun open(): CommunitySpecialDetailActivity {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "pribelor://community_detail").apply { intent.putExtra("post_id", 7L) }.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CommunitySpecialDetailActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(CommunitySpecialDetailActivity::class.java, started).setup().get()
    }

    /** Opens the reply page the post page asked for, writes [text], sends it and hands its result back. */
    private fun reply(page: CommunitySpecialDetailActivity, text: String): Int {
        val asked = shadowOf(page).nextStartedActivityForResult
        val replyPage = Robolectric.buildActivity(CommunityReplyActivity::class.java, asked.intent).setup().get()
        replyPage.findViewById<EditText>(R.id.reply_input).setText(text)
        replyPage.findViewById<View>(R.id.reply_send).performClick()
        idleUntil { replyPage.isFinishing }
        shadowOf(page).receiveResult(asked.intent, shadowOf(replyPage).resultCode, shadowOf(replyPage).resultIntent)
        return asked.requestCode
    }

    @Test
    fun aPostOpensWithItsCommentsAndAnAnswerReloadsIt() = withBackend { backend ->
        backend.post()
        val page = open()
        val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
        idleUntil { model.commentListLiveData.value != null }
        assertEquals(listOf(10L), model.commentListLiveData.value!!.comment.map { it.commentID })
        assertEquals(View.VISIBLE, page.mClAnswerQuestion.visibility)

        page.mAnswerButton.performClick()
        assertEquals(40, reply(page, "  Because it is  "))
        val answer = backend.stored("/ehi/community/comment/create").single() as PB_H_EI_COMMUNITY.CreateCommentReq
        assertEquals("7: Because it is", "${answer.postID}: ${answer.commentText}")
        idleUntil { model.commentListLiveData.value!!.comment.map { it.commentText } == listOf("Because", "Because it is") }
        assertEquals(2, backend.stored("/ehi/community/post/detail").size)
    }

    /** Its own server: the stand-in takes no replies and refuses none. */
    @Test
    fun aReplyToACommentReachesTheCommentAndAFailedOneKeepsTheReplyPage() = CommunityServer().use { server ->
        server.post()
        var code = 0
        val replies = mutableListOf<String>()
        server.on("/ehi/community/comment/reply", PB_H_EI_COMMUNITY.ReplyCommentReq::class.java) { req ->
            replies += "${req.postID}/${req.replyToCommentID}/${req.replyToReplyID}/${req.replyToUserID}: ${req.commentText}"
            PB_H_EI_COMMUNITY.ReplyCommentResp().apply {
                baseResp = baseResp(code)
                comment = PB_H_EI_COMMUNITY.Comment().apply { commentID = 11L; postID = req.postID; commentText = req.commentText }
            }
        }
        val page = open()
        val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
        idleUntil { model.commentListLiveData.value != null }
        val comment = model.commentListLiveData.value!!.comment.single()
        val reached = mutableListOf<String>()
        val commentView = View(page)
        model.registerCommentCallback(commentView) { parentId, commentId, newComment -> reached += "$parentId/$commentId: ${newComment.commentText}" }
        val info = CommunityReplyActivity.CommentInfo("Ann", 10L, 10L, 5L, "comment", true, false)
        model.commentItemClickListener(comment, 4, mapOf("key_comment_info" to info, "key_reply_view" to commentView))
        assertEquals(20, reply(page, "Thanks"))
        assertEquals(listOf("7/10/10/5: Thanks"), replies)
        assertEquals(listOf("10/10: Thanks"), reached)

        // A refused reply keeps the reply page open with nothing handed back.
        code = 5
        model.commentItemClickListener(comment, 4, mapOf("key_comment_info" to info, "key_reply_view" to commentView))
        val asked = shadowOf(page).nextStartedActivityForResult
        val replyPage = Robolectric.buildActivity(CommunityReplyActivity::class.java, asked.intent).setup().get()
        assertEquals("Reply to Ann", replyPage.findViewById<EditText>(R.id.reply_input).hint.toString())
        replyPage.findViewById<EditText>(R.id.reply_input).setText("Again")
        replyPage.findViewById<View>(R.id.reply_send).performClick()
        idleUntil { replies.size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(replyPage.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(replyPage).resultCode)
    }

    @Test
    fun aPushForTheOpenPostIsIgnoredOnlyInTheForeground() = withBackend { backend ->
        backend.post()
        val page = open()
        val samePost = Uri.parse("pribelor://community_detail?post_id=7")
        assertFalse(page.shouldIgnore(samePost))
        ActivityStack.inBackground = false
        assertTrue(page.shouldIgnore(samePost))
        assertFalse(page.shouldIgnore(Uri.parse("pribelor://community_detail?post_id=8")))
        assertFalse(page.shouldIgnore(null))
    }

    @Test
    fun loadMoreOfAPostOpenedByItsIdAsksForMoreComments() = withBackend { backend ->
        backend.post()
        val page = open()
        val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
        idleUntil { model.commentListLiveData.value != null }
        // The pull-up gesture needs a laid-out footer, so the listener it would call is run directly.
        val loadMore = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (loadMore.get(page.mRefresh) as OnLoadMoreListener).onLoadMore(page.mRefresh)
        idleUntil { backend.stored("/ehi/community/comment/list").size == 2 }
    }

    @Test
    fun thePostsMoreIconOpensThePostOptionSheet() = withBackend { backend ->
        backend.post()
        val page = open()
        val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
        idleUntil { model.commentListLiveData.value != null }
        page.mToolbar.findViewById<View>(R.id.right_icon_first).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag("BottomOptionFragment") as BottomOptionFragment
        val root = sheet.dialog!!.window!!.decorView
        assertTrue(root.find<TextView> { it.text.toString() == "Share" } != null)
        assertTrue(root.find<TextView> { it.text.toString() == "Report" } != null)
    }

    @Test
    fun reportingACommentSendsThePickedReason() = withBackend { backend ->
        backend.post()
        for ((id, text) in listOf(3L to "Spam", 4L to "Rude")) backend.addReportReason(PB_H_EI_COMMUNITY.reportReasonItem().apply { code = id; option = text })
        try {
            // The reason rows read the top page's resources.
            InitLifecycleCallbackTask.registerLifecycleCallbacks()
            val page = open()
            val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
            idleUntil { model.commentListLiveData.value != null }
            model.commentItemClickListener(model.commentListLiveData.value!!.comment.single(), 3, null)
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = page.supportFragmentManager.findFragmentByTag("BottomOptionFragment") as BottomOptionFragment
            val root = sheet.dialog!!.window!!.decorView
            root.find<TextView> { it.text.toString() == "Report" }!!.performClick()
            val reasons = root.find<RecyclerView> { it.id == R.id.report_list_view }!!
            idleUntil { reasons.adapter!!.itemCount == 2 }
            val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            reasons.measure(exactly, exactly); reasons.layout(0, 0, 800, 800)
            reasons.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            root.find<View> { it.id == R.id.report_submit }!!.performClick()
            idleUntil { backend.stored("/ehi/community/report/comment").isNotEmpty() }
            val report = backend.stored("/ehi/community/report/comment").single() as PB_H_EI_COMMUNITY.ReportCommentReq
            assertEquals("10: [4]", "${report.commentID}: ${report.reasonCode}")
        } finally {
            ActivityStack.activityStack.clear()
            ActivityStackManager.activityStack.clear()
            // The reasons are kept for the process: leave none behind.
            CommunitySettings.ReportReasonCallback(1).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply { reason = emptyList() })
        }
    }

    private inline fun <reified T : View> View.find(crossinline match: (T) -> Boolean): T? =
        findView { it is T && match(it) } as T?

    private fun View.findView(match: (View) -> Boolean): View? {
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findView(match)?.let { return it }
        return null
    }
}
