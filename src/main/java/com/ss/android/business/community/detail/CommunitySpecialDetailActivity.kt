/*
 * Shows one community post and its comment list, with loading and state held in
 * CommunityDetailViewModel. onCreate reads the post id and the optional preloaded comments and
 * post info from the intent. It then binds the views, registers listeners and LiveData observers,
 * seeds the view model and calls loadContent, which fetches the post detail and then its first
 * comment page. The postInfo field holds the latest post and supplies the status for every
 * comment-list request, load-more included. Comment clicks arrive in onCommentItemClick as integer
 * action codes, and results from reply screens come back through onActivityResult, which either
 * hands over the new comment or reloads everything.
 */
package com.ss.android.business.community.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ss.android.common.utility.view.click
import app.business.base.ext.isEffectivePost
import com.ss.android.common.utility.extension.updateValue
import com.renvenia.android.h.intelligence.R
import app.business.community.detail.CommentListObserver
import app.business.community.detail.GlobalLayoutListener
import app.business.community.detail.HasMoreObserver
import app.business.community.detail.LoadStateObserver
import app.business.community.detail.PostInfoObserver
import app.business.community.detail.RefreshListener
import app.business.community.detail.ScrollChangeListener
import shared.core.common.track.session.LogConstants
import logging.AppLogger
import router.RouteBuilder
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import com.ss.android.service.membership.IMembershipService
import platform.shared.base.membership.page.MembershipPage
import com.welsato.common.track.TrackEvent as EventBuilder
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PreLoadCommentList
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.community.widget.AlwaysScrollableNestedScrollView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.floattoast.EHIToastPopup
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.page.IPushInterceptorPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunitySpecialDetailActivity : BaseLoadActivity(), IPushInterceptorPage {
    /**
     * Stays 0 when the intent carries no post_id, and loadContent then sets an error state instead
     * of requesting anything.
     */
    private var postId: Long = 0L
    private var preloadList: PreLoadCommentList? = null
    private var postInfo: PostInfo? = null

    /**
     * Public and read from outside the class, for example by ObservePostInfoAction. It is assigned
     * in onCreate before any observer is registered.
     */
    lateinit var detailActionHelper: CommunityDetailActionHelper
    private val viewModel: CommunityDetailViewModel by viewModels()

    /**
     * Bound with findViewById in onCreate. ObservePostInfoAction calls autoRefresh on mRefresh
     * from outside this class.
     */
    lateinit var mRefresh: RefreshContainer
    lateinit var mScrollerView: AlwaysScrollableNestedScrollView
    lateinit var mClAnswerQuestion: ViewGroup
    lateinit var mToolbar: CommonToolBar
    lateinit var mAnswerButton: View
    lateinit var mScrollLine: View

    /**
     * Snapshot of the shared LogConstants.logId, taken at the end of onCreate. onResume writes it
     * back, so events sent while this page is in front carry the id this page started with even if
     * another page changed it in between.
     */
    private var logId = "0"

    private val accountService by lazy { ClaymoreServiceLoader.loadFirst(IAccountService::class.java) }

    /**
     * Lazy because it needs mScrollerView, which is only bound in onCreate. Touching it earlier
     * would throw for an uninitialized lateinit.
     */
    private val replyScrollHelper by lazy { ReplyScrollHelper(this, mScrollerView) }

    /**
     * Dispatches comment clicks by action code. Code 3 reports the comment, 4 opens a reply, 5
     * previews images, 6 and 7 log a more-click with type content or reply, 8 logs and opens the
     * membership page, and 10 logs an impression. Any other code does nothing.
     */
    private val onCommentItemClick: (Comment, Int, Any?) -> Unit = { comment, action, extra ->
        when (action) {
            3 -> {
                detailActionHelper.showReportCommentDialog(comment.commentID)
            }
            4 -> {
                // Goes on only when checkLogin returns non-null. extra must be a map holding the
                // comment info under key_comment_info, and it may also hold the view to scroll to
                // under key_reply_view.
                if (accountService.checkLogin(currentPageInfo?.pageName.orEmpty(), "pugc") != null) {
                    val map: Map<String, Any?>? = extra as? Map<String, Any?>
                    if (map != null) {
                        val commentInfo = map["key_comment_info"] as? CommunityReplyActivity.CommentInfo
                        if (commentInfo != null) {
                            val replyView = map["key_reply_view"] as? View
                            if (replyView != null) {
                                // The reply is opened only when a view to scroll to was supplied,
                                // but the click event below is logged either way.
                                replyScrollHelper.openReplyWithScroll(commentInfo, comment, replyView, needUnfold = true)
                            }

                            // A comment whose parent id equals its own id is logged as a top-level
                            // comment, and any other as a reply.
                            val topComment = commentInfo.parentId() == commentInfo.commentId()
                            val params = LogParams()
                            params.put("post_id", comment.postID.toString())
                            params.put("answer_id", comment.commentID.toString())
                            params.put("log_id", LogConstants.logId)
                            if (topComment) {
                                params.put("answer_type", "comment")
                            } else {
                                params.put("answer_type", "comment_reply")
                            }
                            params.put("is_post", commentInfo.isPost())
                            params.put("is_answer", commentInfo.isAnswer())
                            val event = EventBuilder.create("comment_reply_click")
                            event.params.putAllIfNotExit(params)
                            EventLogger.trackEvent(this, event)
                        }
                    }
                }
            }
            5 -> {
                viewModel.openCommentImagePreview(this, comment)
            }
            6 -> {
                val params = LogParams()
                params.put("post_id", comment.postID.toString())
                params.put("answer_id", comment.commentID.toString())
                params.put("log_id", LogConstants.logId)
                params.put("type", "content")
                val event = EventBuilder.create("comment_more_click")
                event.params.putAllIfNotExit(params)
                EventLogger.trackEvent(this, event)
            }
            7 -> {
                val params = LogParams()
                params.put("post_id", comment.postID.toString())
                params.put("answer_id", comment.commentID.toString())
                params.put("log_id", LogConstants.logId)
                params.put("type", "reply")
                val event = EventBuilder.create("comment_more_click")
                event.params.putAllIfNotExit(params)
                EventLogger.trackEvent(this, event)
            }
            8 -> {
                val event = EventBuilder.create("subscribe_page_entry_click")
                event.params.put("type", "badge")
                EventLogger.trackEvent(this, event)
                ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).launchForPlusClick(object : MembershipPage {}, currentPageInfo?.pageName)
            }
            10 -> {
                val event = EventBuilder.create("subscribe_page_entry_impression")
                event.params.put("type", "badge")
                EventLogger.trackEvent(this, event)
            }
            else -> {
            }
        }
    }

    /**
     * Called on both exit paths, the toolbar back icon and the system back. When the intent set
     * account_changed, it opens the takePhoto route with the community tab selected before this
     * page closes.
     */
    private fun redirectIfAccountChanged() {
        if (intent.getBooleanExtra("account_changed", false)) {
            val route = RouteBuilder.buildRoute(BaseApplication.instance, "sampleapp://takePhoto")
            route.intent.putExtra("key_tab_id", "community_fragment")
            route.open()
        }
    }

    /**
     * Builds a new PageInfo on each call. Its page name is what the login checks and the
     * membership launch pass on.
     */
    override fun getCurrentPageInfo(): PageInfo? {
        return PageInfo.create("ugc_detail_page")
    }

    override fun setCurrentPageInfo(info: PageInfo?) {
    }

    override fun onBackPressed() {
        redirectIfAccountChanged()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns early when the view model reports community as disabled. In that case no view,
        // helper or observer is set up.
        if (!viewModel.ensureCommunityEnabled(this)) {
            return
        }

        postId = intent.getLongExtra("post_id", 0)
        val source = intent.getStringExtra("source")
        // Both extras are optional. When present, they are pushed into the view model below, ahead
        // of loadContent.
        if (intent.getSerializableExtra("preload_list") != null) {
            preloadList = intent.getSerializableExtra("preload_list") as PreLoadCommentList
        }
        if (intent.getSerializableExtra("post_info") != null) {
            postInfo = intent.getSerializableExtra("post_info") as PostInfo
        }

        detailActionHelper = CommunityDetailActionHelper(this, viewModel)

        mRefresh = findViewById(R.id.community_refresh)
        mScrollerView = findViewById(R.id.scrollView)
        mClAnswerQuestion = findViewById(R.id.cl_answer_question)
        mToolbar = findViewById(R.id.community_toolbar)
        mAnswerButton = findViewById(R.id.btnAnswerPost)
        mScrollLine = findViewById(R.id.scroll_line)
        mScrollerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
        // Only on API 23 and later, because View.setOnScrollChangeListener exists only from that
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mScrollerView.setOnScrollChangeListener(
            ScrollChangeListener(this)
        )
        mRefresh.setOnRefreshListener(RefreshListener(this))
        mRefresh.setOnLoadMoreListener {
            lifecycleScope.launch(Dispatchers.Main) {
                // The postInfo field is filled from the intent or the fetched post detail. Until
                // either is present, load-more does nothing.
                postInfo?.let {
                    viewModel.loadCommentList(postId, getPostStatus(it), loadMore = true)
                }
            }
        }

        // The back icon runs the same account-changed redirect as onBackPressed before finishing.
        mToolbar.apply {
            setLeftIconClick {
                redirectIfAccountChanged()
                finish()
            }
            setTitle(resources.getString(R.string.community_detail_post_active))
            updateTitleLayout()
        }

        mAnswerButton.click {
            // Opens the reply page for the post itself, and only after checkLogin returns
            // non-null.
            if (accountService.checkLogin(currentPageInfo?.pageName.orEmpty(), "pugc") != null) {
                replyScrollHelper.openReplyPage(postId)
            }
        }

        // The observers are registered before the intent data is pushed into the view model.
        // LiveData therefore delivers setPostInfo and the preloaded list to them once the activity
        // is started.
        viewModel.hasMoreLiveData.observe(this, HasMoreObserver(this))

        viewModel.commentListLiveData.observe(this, CommentListObserver(this))
        viewModel.commentItemClickListener = onCommentItemClick
        viewModel.loadState.observe(this, LoadStateObserver(this))
        viewModel.postInfoLiveData.observe(this, PostInfoObserver(this))
        if (postInfo != null) {
            viewModel.setPostInfo(postInfo!!)
        }
        if (preloadList != null) {
            viewModel.preLoadCommentListLiveData.value = preloadList!!
        }
        // Fetches from the network even when post info came in the intent, so the shown post is
        // replaced by the fetched detail.
        loadContent(false)

        logId = LogConstants.logId
    }

    override fun onResume() {
        super.onResume()
        // Restores this page's log id over whatever a page shown in between left in the shared
        // field.
        LogConstants.logId = logId
    }

    override fun getLayoutResId(): Int? {
        return R.layout.community_detail_special_layout
    }

    override fun getLoadTargetView(): View? {
        return findViewById(R.id.community_refresh)
    }

    override fun onReload() {
        // Retries only when a network is available, and otherwise shows the network error state.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadContent(false)
        } else {
            showNetworkError()
        }
    }

    // 3 for a post that is not effective and not written by the current user, else 2
    private fun getPostStatus(postInfo: PostInfo): Int {
        var status = 2
        if (!postInfo.isEffectivePost() && !viewModel.isCurrentUser(postInfo.postUserID)) {
            status = 3
        }
        return status
    }

    /**
     * Fetches the post detail, stores it in postInfo and then requests the first comment page with
     * the status derived from it. The callback switches to the main dispatcher before touching
     * fields. isAnswerLoad goes only to this first-page request, and load-more always omits it.
     */
    private fun loadContent(isAnswerLoad: Boolean = false) {
        AppLogger.w("CommunityDetailActivity", "show loading postContentId = $postId")
        if (postId == 0L) {
            viewModel.loadState.updateValue(CommonLoadState.Error)
            return
        }
        viewModel.loadPostDetail(postId) {
            lifecycleScope.launch(Dispatchers.Main) {
                postInfo = it
                val status = getPostStatus(it)

                viewModel.loadCommentList(postId, status, loadMore = false, isAnswerLoad = isAnswerLoad)
            }
        }
    }

    /**
     * Ignores a push for the same post while the app is in the foreground. For example,
     * community_detail?post_id=42 with postId 42 returns true. A different host or id, a null uri
     * or a backgrounded app returns false, so the push is handled.
     */
    override fun shouldIgnore(uri: Uri?): Boolean {
        return uri != null && uri.host == "community_detail" && uri.getQueryParameter("post_id") == postId.toString() && !ActivityStack.inBackground
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 20 detaches the scroll helper whatever the outcome. On success, the new comment is
        // handed to the view model callbacks without a reload.
        if (requestCode == 20) {
            replyScrollHelper.detach()
            val result: CommunityReplyActivity.PostResult? = data?.getParcelableExtra("key_post_result")
            if (result != null && result.isSuccess()) {
                EHIToastPopup.createGreenToast(
                    this,
                    resources.getString(R.string.community_comment_success),
                )

                viewModel.notifyCommentCallbacks(result.postId(), result.commentId(), result.comment())
            }
        } else if (requestCode == 30 ||
            requestCode == 40
        ) {
            // Codes 30 and 40 need RESULT_OK and a successful result, and then reload the post and
            // the comments with isAnswerLoad true. Only code 40 detaches the scroll helper.
            if (resultCode == RESULT_OK) {
                if (requestCode == 40) {
                    replyScrollHelper.detach()
                }
                val postResult: CommunityReplyActivity.PostResult? = data?.getParcelableExtra("key_post_result")
                if (postResult != null && postResult.isSuccess()) {
                    EHIToastPopup.createGreenToast(
                        this,
                        resources.getString(R.string.community_comment_success),
                    )
                    loadContent(true)
                }
            }
        }
    }

    companion object {
        /**
         * Builds the explicit intent with the extras that onCreate reads. A null preloadList or
         * postInfo leaves that extra null, so onCreate skips it.
         */
        fun start(
            context: Context,
            postId: Long,
            source: String,
            preloadList: PreLoadCommentList?,
            postInfo: PostInfo?
        ) {
            val intent = Intent()
            intent.setClass(context, CommunitySpecialDetailActivity::class.java)
            intent.putExtra("post_id", postId)
            intent.putExtra("source", source)
            intent.putExtra("preload_list", preloadList)
            intent.putExtra("post_info", postInfo)
            context.startActivity(intent)
        }
    }
}
