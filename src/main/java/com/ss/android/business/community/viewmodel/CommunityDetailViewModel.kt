/*
 * Drives a community post page: it fetches a post's detail, its paged comments, comment replies
 * and video play tokens through async RPC callbacks. It publishes the results through LiveData
 * that the page observes. Post-detail results feed loadState and postInfoLiveData. Most permission
 * and best-answer helpers read postInfoLiveData.value, so they answer false or null until a post
 * has been stored there. Comment paging keeps pageNum between requests: a fresh load resets it to
 * 1 and each successful response with more data advances it. Comment taps fan out to callbacks
 * registered per View, and the tracking and navigation helpers build events or routes from the
 * current post.
 */
package com.ss.android.business.community.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import shared.core.common.track.session.LogConstants as TrackInfo
import shared.app.core.base.viewmodel.BaseViewModel as BaseLoadViewModel
import logging.Logger
import app.base.common.monitor.page.BriveRix
import app.base.common.ui.core.ext.checkPostClosed
import app.base.common.ui.core.ext.checkPostValid
import app.base.common.ui.core.ext.isErrorResp
import app.base.common.ui.core.ext.isSuccessResp
import com.renvenia.android.h.intelligence.R
import com.bytedance.common.utility.NetworkUtils
import router.Router
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommentListReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommentListResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommonPlayTokenReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommonPlayTokenResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetPostDetailReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetPostDetailResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetReplyListReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetReplyListResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostVisibilityStatus
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PreLoadCommentList
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.TimeTickHelper
import com.ss.android.service.account.IAccountService
import com.ss.android.service.community.ICommunityService
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CommunityDetailViewModel : BaseLoadViewModel() {

    val commentCountLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The width of the post page's content, set by its layout listener; the comment list waits for
     * it. Every assignment is forwarded to commentCountLiveData, even when the value is unchanged.
     */
    var commentCount: Int = 0
        set(value) {
            field = value
            // setValue notifies observers synchronously and LiveData allows it only on the main
            // thread, so commentCount must only be assigned there.
            commentCountLiveData.value = field
        }

    /**
     * Written only by extractBestAnswer: true when the post carries a non-fake best answer whose
     * user and comment IDs are both non-zero.
     */
    var hasBestAnswer = false
    /**
     * Resolved on first use to the first registered ICommunityService; ensureCommunityEnabled is
     * its only reader here.
     */
    private val communityService: ICommunityService by lazy {
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java)
    }
    val postDetailLiveData = MutableLiveData<GetPostDetailResp>()
    val postInfoLiveData = MutableLiveData<PostInfo>()
    val commentListLiveData = MutableLiveData<GetCommentListResp>()
    val preLoadCommentListLiveData = MutableLiveData<PreLoadCommentList>()
    // 未被使用
    private val reservedLiveData = MutableLiveData<Any>()
    /**
     * Mirrors the hasMore flag of the latest comment page; it starts false, so no load-more is
     * offered before the first response.
     */
    val hasMoreLiveData = MutableLiveData<Boolean>(false)
    /**
     * Page index sent with the next comment request; loadCommentList resets it to 1 for a fresh
     * load and increments it after a page that reports more data.
     */
    var pageNum = 1
    /**
     * Page size for comment lists; loadReplyComments sends the same 50 as a literal.
     */
    private val pageSize = 50
    var loadingMore = false
    /**
     * Copy of the latest comment page's hasMore, written in loadCommentList.
     */
    var isPaging = false
    /**
     * Log ID taken from the last successful post detail response.
     */
    var logId = ""
    private val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    // 按视图注册的评论回调
    private val commentClickCallbacks = WeakHashMap<View, (postId: Long, commentId: Long, comment: Comment) -> Unit>()
    // 评论点击回调
    var commentItemClickListener: (Comment, Int, Any?) -> Unit = { _, _, _ ->
        Logger.instance.w("CommunityDetailViewModel", "not impl onCommentItemClick")
    }

    /**
     * False while no post info is stored; otherwise the answer comes from checkPostClosed.
     */
    fun isPostClosed(): Boolean {
        return postInfoLiveData.value?.let {
            checkPostClosed(it)
        } ?: false
    }

    /**
     * True before any comment page has advanced the counter, and again after a request without
     * loadMore resets it.
     */
    fun isFirstPage(): Boolean {
        return pageNum == 1
    }

    /**
     * postValue applies the value later on the main thread, so postInfoLiveData.value may still
     * hold the old post right after this returns, while CommunityObserverService subscribers are
     * notified at once.
     */
    fun updatePostInfo(postInfo: PostInfo) {
        postInfoLiveData.postValue(postInfo)
        CommunityObserverService.notifyPostUpdateSuccess(postInfo)
    }

    /**
     * Unlike updatePostInfo, this sets the value synchronously, which must happen on the main
     * thread, and notifies no other subscribers.
     */
    fun setPostInfo(postInfo: PostInfo) {
        postInfoLiveData.value = postInfo
    }

    /**
     * With no signed-in user the comparison is null against a Long and yields false.
     */
    fun isCurrentUser(userId: Long): Boolean {
        return AccountProvider.getCurrentUser()?.userId == userId
    }

    /**
     * Returns false when no post info has been stored.
     */
    fun isPostOwner(userId: Long): Boolean {
        return postInfoLiveData.value?.postUserID == userId
    }

    /**
     * Any one of the three checks is enough; the first and last both read the stored post info.
     */
    fun canDeletePost(postUserID: Long): Boolean {
        return isPostClosed() || isCurrentUser(postUserID) || isPostValid()
    }

    fun isPostValid(): Boolean {
        return postInfoLiveData.value?.let {
            checkPostValid(it)
        } ?: false
    }

    /** Comment images are at most as wide as the page's content, which commentCount holds. */
    fun getMaxImageWidth(): Int = commentCount

    // 只接收参数，不保存
    fun setPlaceholder(logId: String) {
    }

    /**
     * 获取视频播放token
     */
    fun fetchPlayToken(vidd: String, callback: (String?) -> Unit) {
        val req = GetCommonPlayTokenReq().apply {
            this.vid = vidd
        }
        // The callback receives the token only when a response arrives whose baseResp
        // isSuccessResp accepts; an RPC failure, a null response, or a missing or unsuccessful
        // baseResp all give null.
        Pb_I_Service.getCommonPlayTokenAsync(req, object : RpcCallback<GetCommonPlayTokenResp> {
            override fun onFailure(exception: RpcException) {
                callback(null)
            }

            override fun onSuccess(response: GetCommonPlayTokenResp?) {
                val resp = response as GetCommonPlayTokenResp?
                if (resp != null && resp.baseResp?.let { isSuccessResp(it) } == true) {
                    callback(resp.token)
                } else {
                    callback(null)
                }
            }
        })
    }

    /**
     * 加载详情
     */
    fun loadPostDetail(postID: Long, callback: ((PostInfo) -> Unit)?) {
        // Loading is set before the request so the page can show progress; every outcome path
        // below replaces it.
        loadState.value = CommonLoadState.Loading
        val req = GetPostDetailReq().apply {
            this.postID = postID
        }
        // runCatching only guards the synchronous call that starts the request: a throw there
        // becomes NetworkError, while failures reported later arrive in onFailure.
        runCatching {
            Pb_I_Service.getPostDetailAsync(req, object : RpcCallback<GetPostDetailResp> {
                override fun onFailure(exception: RpcException) {
                    Logger.instance.e("PostDetailViewModel", exception)
                    loadState.value = CommonLoadState.Error
                    // RPC-level failures are reported to BriveRix with a fixed "500" code and the
                    // current network type.
                    BriveRix.reportLoadFailure(null, "500", "rpc fail", TrackInfo.logId,
                        NetworkUtils.getNetworkType(BaseApplication.instance).toString())

                }

                override fun onSuccess(response: GetPostDetailResp?) {
                    val resp = response as GetPostDetailResp?
                    if (isErrorResp(resp?.baseResp, "")) {
                        // 错误
                        loadState.value = CommonLoadState.Error
                        // An error baseResp stops here, before users are cached or anything is
                        // reported.
                        return
                    }

                    // Users are cached even when the response lacks post info.
                    resp?.userInfoMap?.let { UserInfoUtils.saveCommunityUsers(it) }

                    // A response without a post is shown as empty, not as an error.
                    if (resp == null || resp.postInfo == null) {
                        loadState.value = CommonLoadState.Empty
                        return
                    }

                    val baseResp = resp.baseResp
                    // Success needs a baseResp whose error code is exactly 0; a missing error
                    // object or any other code falls through to the failure report below.
                    if (baseResp != null && baseResp.error?.code == 0) {
                        logId = baseResp.logId
                        // 加载成功
                        postDetailLiveData.postValue(resp)
                        // Passes the response's nowTime to TimeTickHelper as the current server
                        // time.
                        TimeTickHelper.instance.updateServerTime(resp.nowTime)
                        // Stores the post and also notifies CommunityObserverService subscribers.
                        updatePostInfo(resp.postInfo)
                        // 没有回调时置为空状态
                        callback?.invoke(resp.postInfo) ?: loadState.setValue(CommonLoadState.Empty)
                        return
                    }

                    if (resp.baseResp?.let { isErrorResp(it) } == true) {
                        loadState.value = CommonLoadState.Error
                    } else {
                        loadState.value = CommonLoadState.Error
                    }

                    // The failure report carries the server's error code and message, with an
                    // empty message when none is given.
                    BriveRix.reportLoadFailure(null, resp.baseResp?.error?.code?.toString(),
                        resp.baseResp?.error?.eMessage ?: "", TrackInfo.logId,
                        NetworkUtils.getNetworkType(BaseApplication.instance).toString())
                }
            })
        }.onFailure {
            loadState.value = CommonLoadState.NetworkError
        }
    }

    /**
     * 加载评论列表
     */
    fun loadCommentList(
        postID: Long,
        score: Int,
        loadMore: Boolean = false,
        isAnswerLoad: Boolean = false
    ) {
        // A fresh load (loadMore false) restarts at page 1; a load-more keeps the pageNum that the
        // previous response advanced.
        if (!loadMore) {
            pageNum = 1
        }
        // Inside apply, pageNum and pageSize resolve to the request's own fields, so the view
        // model's values are reached through the qualified this.
        val req = GetCommentListReq().apply {
            this.postID = postID
            pageNum = this@CommunityDetailViewModel.pageNum
            pageSize = this@CommunityDetailViewModel.pageSize
            this.score = score
        }
        runCatching {
            Pb_I_Service.getCommentListAsync(req, object : RpcCallback<GetCommentListResp> {
                override fun onFailure(exception: RpcException) {
                    Logger.instance.e("PostDetailViewModel", exception)
                }

                override fun onSuccess(response: GetCommentListResp?) {
                    val resp = response as GetCommentListResp?
                    val isError = isErrorResp(resp?.baseResp, BaseApplication.instance
                        .getString(R.string.ui_standard_network_exception))

                    setPlaceholder(resp?.baseResp?.logId ?: "")
                    // An error response changes no state: pageNum, hasMore and the posted list
                    // stay as they were.
                    if (isError) {
                        return
                    }

                    // User caching runs in its own coroutine, so the list may be posted before
                    // caching finishes.
                    viewModelScope.launch {
                        resp?.userInfoMap?.let { UserInfoUtils.saveCommunityUsers(it) }
                    }

                    // 把自己的评论放在首位
                    if (isAnswerLoad) {
                        val userId = AccountProvider.getCurrentUser()?.userId
                        var index = 0
                        var target: Comment? = null
                        // The loop keeps the last comment written by the current user; with no
                        // signed-in user, or no match, target stays null and index stays 0.
                        resp?.comment?.forEachIndexed { i, comment ->
                            if (userId != null) {
                                if (comment.userID == userId) {
                                    target = comment
                                    index = i
                                }
                            }
                        }

                        // Swaps slot 0 with the match: for [A, B, C] where the user wrote C, the
                        // result is [C, B, A]. With no match, slot 0 is set to null and then back
                        // to prev, leaving the list unchanged.
                        val prev = resp?.comment?.get(0)
                        resp?.comment?.set(0, target)
                        resp?.comment?.set(index, prev)
                    }

                    commentListLiveData.postValue(resp)
                    // hasMore drives both isPaging and hasMoreLiveData. For example, a first load
                    // with hasMore true posts page 1 and leaves pageNum at 2 for the next
                    // load-more, while hasMore false leaves pageNum unchanged; a null response
                    // counts as no more data.
                    isPaging = resp?.hasMore ?: false
                    if (isPaging) {
                        pageNum++
                    }
                    hasMoreLiveData.postValue(resp?.hasMore)
                }
            })
        }.onFailure {
            // Only synchronous throws from starting the request land here; asynchronous RPC
            // failures are just logged in onFailure and leave the paging state unchanged.
            Logger.instance.e("PostDetailViewModel", it.message ?: "")
        }
    }

    /**
     * 加载评论的回复
     */
    suspend fun loadReplyComments(comment: Comment, pageNum: Long): GetReplyListResp? =
        suspendCoroutine { con ->
            val req = GetReplyListReq().apply {
                // The coroutine suspends until the RPC callback resumes it, returning null on RPC
                // failure and the raw response otherwise, with no baseResp check; replies use the
                // caller's page number and never touch pageNum.
                this.commentID = comment.commentID
                this.postID = comment.postID
                this.pageNum = pageNum
                this.pageSize = 50L
            }
            Pb_I_Service.getReplyListAsync(req, object : RpcCallback<GetReplyListResp> {
                override fun onFailure(error: RpcException) {
                    Logger.instance.e("CommunityDetailViewModel", "loadReplyComments fail", error)
                    con.resume(null)
                }

                override fun onSuccess(response: GetReplyListResp?) {
                    val resp = response as GetReplyListResp?
                    viewModelScope.launch {
                        // Caching runs in a separate coroutine and may complete after the caller
                        // has resumed.
                        resp?.userInfoMap?.let { UserInfoUtils.saveCommunityUsers(it) }
                    }
                    con.resume(resp)
                }
            })
        }

    /**
     * A zero user ID or comment ID counts as no best answer. For example, userID 5 with commentID
     * 0 gives null and hasBestAnswer false; IDs 5 and 9 with isFake true also give null and false;
     * the same IDs with isFake false return the answer and set hasBestAnswer true.
     */
    fun extractBestAnswer(info: PostInfo?): BestAnswer? {
        val bestAnswer = info?.bestAnswer?.let { bestAnswer ->
            if (bestAnswer.userID == 0L || bestAnswer.commentID == 0L) {
                null
            } else {
                bestAnswer
            }
        }

        hasBestAnswer = bestAnswer?.let {
            it.isFake == false
        } ?: false

        if (bestAnswer?.isFake == true) {
            return null
        }
        return bestAnswer
    }

    /**
     * Reads the stored post and drops only fake answers; unlike extractBestAnswer, it neither
     * filters zero IDs nor updates hasBestAnswer.
     */
    fun getBestAnswer(): BestAnswer? {
        val bestAnswer = postInfoLiveData.value?.bestAnswer
        if (bestAnswer?.isFake == true) {
            return null
        }
        return bestAnswer
    }

    /**
     * Callbacks live in a WeakHashMap keyed by View. Each view holds one callback, registering
     * again replaces it, and an entry disappears once its view is garbage-collected, with no
     * unregister call needed.
     */
    fun registerCommentCallback(view: View, callback: (Long, Long, Comment) -> Unit) {
        commentClickCallbacks[view] = callback
    }

    /**
     * A null comment notifies nobody; otherwise every registered callback receives the same IDs
     * and comment.
     */
    fun notifyCommentCallbacks(postId: Long, commentId: Long, comment: Comment?) {
        comment?.let {
            commentClickCallbacks.forEach {
                it.value.invoke(postId, commentId, comment)
            }
        }
    }

    fun logPostVisibility(
        handler: ITrackHandler,
        event: String,
        status: PostVisibilityStatus
    ) {
        // Without stored post info, post_id is null and is left out of the event, since null
        // values are skipped when the params are filled.
        val postId = postInfoLiveData.value?.postID
        val pairs = arrayOf<Pair<String, Any?>>(
            "post_id" to postId,
            "log_id" to TrackInfo.logId,
            "is_private" to (status == PostVisibilityStatus.Visibility_Private)
        )

        val trackEvent = TrackEvent.create(event)
        pairs.forEach {
            val (key, value) = it
            value?.let { v ->
                trackEvent.params.put(key, v)
            }
        }
        if (handler != null) {
            EventLogger.trackEvent(handler, trackEvent)
        } else {
            EventLogger.reportEvent(trackEvent)
        }
    }

    fun openCommentImagePreview(activity: BaseActivity, comment: Comment) {
        // Only the first image is previewed, and a comment without images opens nothing; a null
        // webUri becomes an empty string in imageList but stays null for img_id.
        comment.commentImgList?.firstOrNull()?.run {
            val route = Router.buildRoute(activity, "pribelor://image_preview_page")
            route.intent.putExtra("imageList", arrayListOf(webUri ?: ""))
            route.intent.putExtra("post_id", comment.postID)
            route.intent.putExtra("img_id", webUri)
            route.open()
        }
    }

    /**
     * When the community feature is disabled, this opens the no-permission page from the
     * application context, finishes the calling activity and returns false, so the caller can stop
     * its own setup.
     */
    fun ensureCommunityEnabled(activity: Activity): Boolean {
        if (!communityService.enable()) {
            Router.buildRoute(BaseApplication.instance, "pribelor://noPermissionPage").open()
            activity.finish()
            return false
        }
        return true
    }
}
