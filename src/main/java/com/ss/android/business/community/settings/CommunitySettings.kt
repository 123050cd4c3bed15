/*
 * Keeps the community settings and the report-reason lists in one process-wide object, filled by
 * asynchronous RPCs and stored through CommunitySp. requestCommunityConfig sends a config request,
 * and ConfigCallback copies the returned limits into CommunitySp and into in-memory fields. When
 * the user is logged in, it then calls refreshBlockList, which asks for both kinds of report
 * reason and reloads the blocked users on the IO dispatcher. ReportReasonCallback replaces the
 * matching reason list and tells that list's listeners, and listener lists are only changed or
 * walked inside main-thread posts. Local drafts are keyed by buildCacheKey, which joins the
 * current user id, kept up to date by the login listener in init, with a post id.
 */
package com.ss.android.business.community.settings

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import api.response.ResponseChecker
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommunityConfigReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommunityConfigResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetReportReasonReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetReportReasonResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostListTab
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.ShowLineLimit
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.account.IAccountService
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.android.business.community.draft.PostDraft
import com.ss.android.common.utility.GsonUtils
import logging.AppLogger
import monitor.ErrorReporter
import com.ss.android.business.web.prefetch.NetworkTypeUtils
import com.welsato.h.service.proto.Pb_I_Service
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CommunitySettings {
    private const val TAG = "CommunitySettings"

    /**
     * Each pair is a reason code and its option text. getPostReasonList copies it with toList, so
     * callers get a snapshot that later refreshes leave unchanged.
     */
    private val postReasons: CopyOnWriteArrayList<Pair<Long, String>> =
        CopyOnWriteArrayList<Pair<Long, String>>()
    private val commentReasons: CopyOnWriteArrayList<Pair<Long, String>> =
        CopyOnWriteArrayList<Pair<Long, String>>()
    /**
     * These plain lists are added to, removed from and walked only inside
     * MainThreadHandler.postToMainThread blocks, so all access to them stays on the main thread.
     */
    private val postReasonListeners: MutableList<() -> Unit> = mutableListOf()
    private val commentReasonListeners: MutableList<() -> Unit> = mutableListOf()
    /**
     * The currentUserId initializer and init both read this, so the service is loaded as soon as
     * the object is first initialized.
     */
    val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }
    /**
     * getShowLineLimit fills this and nothing else sets it.
     */
    private var cachedShowLineLimit: ShowLineLimit? = null

    /**
     * 默认积分价格、回答内容的限制数量
     */
    private var spacingPointAmount = 30
    /**
     * These are defaults that stay in use until a successful ConfigCallback response overwrites
     * them.
     */
    private var commentSizeLimit = 20
    private var commentSizeMinLimit = 10
    private var postSizeMinLimit = 10
    private var voteLimitPerDay = 10
    /**
     * Holds two fixed tabs with empty titles and categories 2 and 3. The config response does not
     * change them.
     */
    private val postListTabs = listOf(
        PostListTab().apply { title = ""; postListTabCategory = 2 },
        PostListTab().apply { title = ""; postListTabCategory = 3 })

    /**
     * If there is no user info this is null, and buildCacheKey then yields keys like "null_7". The
     * login listener in init updates it when the user logs in.
     */
    private var currentUserId: Long? = accountService.userInfo?.userId

    fun getCommentSizeMinLimit() = commentSizeMinLimit

    fun getCommentSizeLimit() = commentSizeLimit

    fun getPostSizeMinLimit() = postSizeMinLimit

    fun getPostCoinsSetting() = CommunitySp.postDraft
    fun getCommentReasonList() = commentReasons.toList()

    fun getPostReasonList() = postReasons.toList()

    /**
     * On the first call this parses the JSON that ConfigCallback stored and caches the non-null
     * result, so later calls return that object even after newer JSON is saved. If parsing gives
     * null, a default ShowLineLimit is returned without caching, so the next call tries again.
     */
    fun getShowLineLimit(): ShowLineLimit {
        val limit = cachedShowLineLimit ?: GsonUtils.fromJson(
            CommunitySp.showLineLimit,
            ShowLineLimit::class.java
        )
        return limit?.apply {
            cachedShowLineLimit = this
        } ?: ShowLineLimit()
    }

    fun getVoteLimitPerDay() = voteLimitPerDay

    fun getPointAmount() = spacingPointAmount

    /**
     * Posting to the main thread means listeners run on the same thread that registers them.
     */
    fun notifyCommentReasonChange() {
        MainThreadHandler.postToMainThread {
            commentReasonListeners.forEach {
                it.invoke()
            }
        }
    }

    fun notifyPostReasonChange() {
        MainThreadHandler.postToMainThread {
            postReasonListeners.forEach {
                it.invoke()
            }
        }
    }

    /**
     * This runs only when the cached CommunitySp flag is set. It then asks for post reasons (1)
     * and comment reasons (2), and loads blocked user ids off the main thread.
     */
    private fun refreshBlockList() {
        if (isLoggedInCached()) {
            requestReportReasons(1)
            requestReportReasons(2)
            GlobalScope.launch(Dispatchers.IO) {
                BlockUserRepository.loadBlockUserIds()
            }
        }
    }

    fun getPostListTabs(): List<PostListTab> = postListTabs

    fun isRecommendTabEnabled() = CommunitySp.communityRecommend

    /**
     * ConfigCallback handles the answer, including the retry on failure.
     */
    fun requestCommunityConfig() {
        val req = GetCommunityConfigReq()
        Pb_I_Service.getCommunityConfigAsync(req, ConfigCallback())
    }

    /**
     * Any other type leaves reasonType at its default. Its callback then logs a type error and
     * does not touch either list.
     */
    fun requestReportReasons(type: Int) {
        val req = GetReportReasonReq()
        // type 1 asks for post report reasons, type 2 for comment report reasons
        when (type) {
            1 -> {
                req.reasonType = 0
            }
            2 -> {
                req.reasonType = 1
            }
        }
        Pb_I_Service.getReportReasonAsync(req, ReportReasonCallback(type))
    }

    /**
     * Registration is posted, so a notify posted earlier still runs without this listener.
     * Duplicates are skipped by equality, so passing the same lambda instance twice adds it once.
     */
    fun registerReportPostReasonListener(listener: () -> Unit, register: Boolean) {
        MainThreadHandler.postToMainThread {
            if (register) {
                if (!postReasonListeners.contains(listener)) {
                    postReasonListeners.add(listener)
                }
            } else {
                postReasonListeners.remove(listener)
            }
        }
    }

    fun registerReportCommentReasonListener(listener: () -> Unit, register: Boolean) {
        MainThreadHandler.postToMainThread {
            if (register) {
                if (!commentReasonListeners.contains(listener)) {
                    commentReasonListeners.add(listener)
                }
            } else {
                commentReasonListeners.remove(listener)
            }
        }
    }

    fun isLoggedInCached() = CommunitySp.approveBubbleShowed

    fun isFeedEnabled() = CommunitySp.selectFirstApprove

    fun shouldShowBestAnswerDialog() = CommunitySp.showBestAnswerDialog

    fun setShowBestAnswerDialog(show: Boolean) {
        CommunitySp.showBestAnswerDialog = show
    }

    fun isCoinSwitchOn() = CommunitySp.postQuestionIsPrivate

    /**
     * This is always false while isLoggedInCached is false.
     */
    fun isCoinRewardEnabled() =
        if (!isLoggedInCached()) false else CommunitySp.communitySwitch.coinRewardEnabled

    /**
     * The draft is returned only when the key saved with it matches the current user and this
     * postId. There is a single slot, so saving a draft for another post replaces it.
     */
    fun getLocalPostDraft(postId: Long): PostDraft? {
        return if (CommunitySp.editAnswerCommentId == buildCacheKey(postId)) {
            CommunitySp.commentDraft
        } else {
            null
        }
    }

    fun getLocalCommentDraft(postId: Long): PostDraft? {
        return if (CommunitySp.editAnswerPostId == buildCacheKey(postId)) {
            CommunitySp.answerDraft
        } else {
            null
        }
    }

    fun saveLocalPostDraft(postId: Long, draft: PostDraft?) {
        CommunitySp.editAnswerCommentId = buildCacheKey(postId)
        CommunitySp.commentDraft = draft
    }

    fun saveLocalCommentDraft(postId: Long, draft: PostDraft?) {
        CommunitySp.editAnswerPostId = buildCacheKey(postId)
        CommunitySp.answerDraft = draft
    }

    fun createPostSuccess() {
        MainThreadHandler.postToMainThread {
        }
    }

    fun saveCurrentUserInfo(postDraft: PostDraft?) {
        CommunitySp.postDraft = postDraft
    }

    fun setLoginState(it: Boolean) {
        CommunitySp.selectFirstApprove = it
    }

    /**
     * Only ConfigCallback.onFailure sets this, and only to true, so it allows a single delayed
     * retry.
     */
    private var commentRetryScheduled = false
    class ConfigCallback : RpcCallback<GetCommunityConfigResp> {

        /**
         * A null response is ignored, with no logging and no retry.
         */
        override fun onSuccess(response: GetCommunityConfigResp?) {
            val data = response
            data ?: return

            AppLogger.instance.d(TAG, "community config success: ${data.baseResp?.logId}")
            AppLogger.instance.e(
                TAG,
                "PointsProvider coinSwitch is ${data.coinsSwitch}"
            )

            // Values are stored only when ResponseChecker accepts baseResp. Otherwise the error
            // code, message and network type are reported.
            if (ResponseChecker.isSuccess(data.baseResp)) {
                CommunitySp.postQuestionIsPrivate = data.coinsSwitch

                CommunitySp.postSizeLimit = data.postSizeLimit

                CommunitySp.createPostCoins = data.createPostCoins
                CommunitySp.commentSizeLimit = data.commentSizeLimit
                CommunitySp.feedPostNum = data.feedPostNum
                // This is saved as JSON for getShowLineLimit. If cachedShowLineLimit is already
                // set, it is not cleared, so it keeps the earlier value.
                CommunitySp.showLineLimit = GsonUtils.toJson(data.showLineLimit)
                // Only the first vote config's pointAmount is used. A null or empty list keeps the
                // default of 30.
                data.voteBestAnswerConfig?.firstOrNull()?.let {
                    spacingPointAmount = it.pointAmount
                    it.end

                }
                commentSizeLimit = data.commentSizeLimit

                voteLimitPerDay = data.voteLimitPerDay

                commentSizeMinLimit = data.commentSizeMinLimit

                postSizeMinLimit = data.postSizeMinLimit
                data.postChoiceBestAnswerReward

                // accountService must say the user is logged in, and refreshBlockList also checks
                // the cached CommunitySp flag.
                if (accountService.isLogin) {
                    refreshBlockList()
                }
            } else {
                ErrorReporter.reportError(
                    null,
                    "${data.baseResp?.error?.code} ${data.baseResp?.error?.eMessage ?: ""} " +
                        NetworkTypeUtils.getNetworkType(BaseApplication.instance)
                )
            }
        }

        /**
         * Even on failure, logged-in users still get their reasons and block list refreshed. The
         * config request is retried once, 200 ms later, on the main handler.
         */
        override fun onFailure(error: RpcException) {
            AppLogger.instance.d(TAG, "community chat menu list failed: ${error.code}")
            if (accountService.isLogin) {
                refreshBlockList()
            }
            if (!commentRetryScheduled) {
                commentRetryScheduled = true
                MainThreadHandler.mainHandler.postDelayed(
                    RetryRunnable(),
                    200L
                )
            }
            ErrorReporter.reportError(
                null, "500 rpc fail " + NetworkTypeUtils.getNetworkType(BaseApplication.instance)
            )
        }

        class RetryRunnable : Runnable {
            override fun run() {
                requestCommunityConfig()
            }
        }
    }

    /**
     * For example, user 42 and post 7 give "42_7". A draft saved under one user therefore does not
     * match after another user logs in.
     */
    fun buildCacheKey(postId: Any?) = "${currentUserId}_${postId}"

    class ReportReasonCallback(private val reasonType: Int) : RpcCallback<GetReportReasonResp> {

        /**
         * The pairs keep server order. A null reason list leaves both lists and their listeners
         * untouched. Between clear and addAll, a reader can briefly see an empty list.
         */
        override fun onSuccess(response: GetReportReasonResp?) {
            val resp = response
            resp?.reason?.let { reasons ->
                val reasonTemp = mutableListOf<Pair<Long, String>>()
                for (reason in reasons) {
                    reasonTemp.add(reason.code to reason.option)
                }
                when (reasonType) {
                    1 -> {
                        postReasons.clear()
                        postReasons.addAll(reasonTemp)
                        notifyPostReasonChange()
                    }
                    2 -> {
                        commentReasons.clear()
                        commentReasons.addAll(reasonTemp)
                        notifyCommentReasonChange()
                    }
                    else -> {
                        AppLogger.instance.d(TAG, "refreshReport type error: $reasonType")
                    }
                }
            }
            AppLogger.instance.d(TAG, "refreshReport success: $reasonType - ${resp?.baseResp?.logId}")
        }

        override fun onFailure(error: RpcException) {
            AppLogger.instance.d(TAG, "refreshReport failed: $error")
        }
    }

    /**
     * This adds the zone's offset at that instant and integer-divides by 86,400,000. For example,
     * 90,000,000 ms with a +1 h offset (3,600,000) gives 93,600,000 / 86,400,000 = day 1.
     */
    fun getDayNumber(currentTime: Long, timeZone: TimeZone): Long {
        val mSecondsInDay = 24 * 60 * 60 * 1000
        val time = currentTime + timeZone.getOffset(currentTime)
        return time / mSecondsInDay
    }

    /**
     * On login this refreshes currentUserId and runs BlockUserRepository.login on IO. On logout it
     * clears the blocked ids right away.
     */
    init {
        accountService.registerLoginStateChangeListener({
            if (it) {
                currentUserId = accountService.userInfo?.userId
                GlobalScope.launch(Dispatchers.IO) { BlockUserRepository.login() }
            } else {
                BlockUserRepository.clearBlockUserIds()
            }
        }, true)
    }
}
