/*
 * Holds the community screen's data as LiveData and fetches it over RPC: banners, whether the user
 * has posted, and post lists keyed by an integer category. loadCommunityContent is the entry point
 * for lists. It guards on a per-category PageState and dispatches to one loader, which makes
 * blocking RPC calls page by page on the IO dispatcher. The loader then hands the filtered posts
 * to publishPostList, which updates the category's post, load and page state on the main thread.
 * Login and block changes arrive through listeners registered in init and removed in onCleared.
 * Pre-loaded comments from every list response go to one shared LiveData, so the latest response
 * wins.
 */
package com.ss.android.business.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.common.core.kit.page.state.PageState
import app.executor.TaskExecutor
import api.response.isSuccess as hasSuccess
import logging.Logger
import shared.core.common.track.session.LogConstants
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent as EventBuilder
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.utils.PostInfoUtils
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.infrastructure.utils.TimeTickHelper
import com.ss.android.service.account.IAccountService
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityViewModel : ViewModel() {

    /**
     * Snapshot published per category after a load. infos holds only the posts fetched by that one
     * call, so when isFullUpdate is false it carries just the newly fetched pages. toplist is
     * non-null only when pinned posts were requested on a full feed load, and logId is empty when
     * no response arrived.
     */
    data class PostInfo(
        val infos: List<PB_H_EI_COMMUNITY.PostInfo>,
        val toplist: List<PB_H_EI_COMMUNITY.PostInfo>?,
        val isFullUpdate: Boolean,
        val hasMore: Boolean,
        val isSuccess: Boolean,
        val logId: String
    )

    /**
     * Banner materials. Only a successful response with non-empty data replaces them, and clearAll
     * resets them to an empty list.
     */
    val communityMaterials = MutableLiveData<List<PB_H_EI_COMMUNITY.CommunityMaterial>>()
    /**
     * Per-category post snapshots. publishPostList writes only to an entry that already exists, so
     * a category's posts are delivered only after getPostInfoState has been called for it.
     */
    private val postInfoStates = mutableMapOf<Int, MutableLiveData<PostInfo>>()
    private val loadStates = mutableMapOf<Int, MutableLiveData<CommonLoadState>>()
    /**
     * Shared by every loader, so each response with pre-loaded comments replaces the previous map
     * whatever category it came from.
     */
    val preLoadComments = MutableLiveData<Map<Long, PB_H_EI_COMMUNITY.PreLoadCommentList>>()
    private val loginState = MutableLiveData<Boolean>()
    val loginStatus: LiveData<Boolean>
        get() = loginState
    val hasPost = MutableLiveData<Boolean>()
    /**
     * Per-category paging cursor and in-flight flag. loadCommunityContent checks isLoading on the
     * stored object. A successful publish replaces that object with the state the loader used,
     * while a failed one only clears its flag.
     */
    private val pageStates = mutableMapOf<Int, PageState>()
    var currentType = 0
    private val userIdList = MutableLiveData<List<Long>>()
    val blockUserIds: LiveData<List<Long>>
        get() = userIdList
    /**
     * Resolved on first access from a loader. Callers use safe calls, so a missing service or user
     * info yields a null user id.
     */
    private val accountService = lazy {
        ClaymoreServiceLoader.loadFirst(
            IAccountService::class.java
        )
    }

    //登录状态的监听
    private val loginCallback : (Boolean) -> Unit = {
        loginState.value = it
    }

    //拉黑取消拉黑的监听
    private val blockCallback : (Boolean, Long) -> Unit = {isBlocked, _ ->
        // Both a block and an unblock event refresh the published ids.
        userIdList.postValue(BlockUserRepository.getBlockUserIds())
    }

    /**
     * loginState is seeded synchronously before the listener is registered, so loginStatus has a
     * value before any change arrives; loginCallback uses setValue and so relies on being invoked
     * on the main thread. The same two registration calls with false in onCleared undo this, and
     * the block list gets a value only when a block change is reported.
     */
    init {
        loginState.value = ClaymoreServiceLoader.loadFirst(IAccountService::class.java).isLogin
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java).registerLoginStateChangeListener(loginCallback,true)
        BlockUserRepository.registerBlockChangeListener(blockCallback,true)
    }

    /**
     * Creates and stores the LiveData on first request so later calls, including those from
     * publishPostList, get the same object. The map is not synchronized, and all shown callers
     * reach it on the main thread.
     */
    fun getLoadState(category: Int): MutableLiveData<CommonLoadState> {
        var data = loadStates[category]
        if (data == null) {
            data = MutableLiveData()
            loadStates[category] = data
        }
        return data
    }

    private fun getPageState(category: Int): PageState {
        var state = pageStates.get(category)
        if (state == null) {
            state = PageState()
            pageStates.put(category, state)
        }
        return state
    }

    /**
     * Callers must obtain this before loading a category, because publishPostList never creates
     * the entry.
     */
    fun getPostInfoState(category: Int): MutableLiveData<PostInfo> {
        var data = postInfoStates[category]
        if (data == null) {
            data = MutableLiveData()
            postInfoStates[category] = data
        }
        return data
    }

    /**
     * Runs the blocking RPC on TaskExecutor and therefore uses postValue. An RpcException or a
     * non-success base response leaves hasPost unchanged.
     */
    fun hasPostFromCommunity() {
        TaskExecutor.executeTask {
            val rsp = try {
                Pb_I_Service.hasCreatedPostSync(PB_H_EI_COMMUNITY.HasCreatedPostReq())
            } catch (e: RpcException) {
                Logger.e("CommunityViewModel", e)
                null
            }
            if (rsp != null && rsp.baseResp.hasSuccess()) {
                hasPost.postValue(rsp.isExist)
            }
        }
    }

    /**
     * Asynchronous call whose failures are only logged. A null response, a non-success base
     * response or empty originalData all leave communityMaterials as it was.
     */
    fun loadBanner() {
        Pb_I_Service.getBannerByRegionAsync(PB_H_EI_COMMUNITY.GetBannerByRegionReq(),
            object : RpcCallback<PB_H_EI_COMMUNITY.GetBannerByRegionResp> {
                override fun onFailure(error: RpcException) {
                    Logger.d("CommunityViewModel", "banenr failed:  $error")
                }

                override fun onSuccess(obj: PB_H_EI_COMMUNITY.GetBannerByRegionResp?) {
                    obj?.apply {
                        if (baseResp?.hasSuccess() == true) {
                            Logger.d("CommunityViewModel", "banner success: $originalData")
                            if (!originalData.isNullOrEmpty()) {
                                communityMaterials.postValue(originalData)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Blocking fetch of pinned posts, called from IO loaders. It returns the public posts only
     * when the response succeeds with a non-empty list; that result can still be empty if no post
     * is public. Otherwise it returns null. User info from the response is saved through
     * UserInfoUtils before filtering.
     */
    private fun loadTopPostList(): List<PB_H_EI_COMMUNITY.PostInfo>? {
        val rsp = try {
            Pb_I_Service.getTopPostListSync(PB_H_EI_COMMUNITY.GetTopPostListReq())
        } catch (e: RpcException) {
            Logger.e("CommunityViewModel", e)
            null
        }
        rsp?.apply {
            if (baseResp?.hasSuccess() == true && !postList.isNullOrEmpty()) {
                userInfoMap?.let {
                    UserInfoUtils.saveCommunityUsers(it)
                }
                val result = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
                postList.forEach {
                    if (PostInfoUtils.isPublic(it)) {
                        result.add(it)
                    }
                }
                return result
            }

        }
        return null
    }

    /**
     * Uses setValue, so it must run on the main thread. Clearing the maps detaches LiveData
     * already handed out: later getLoadState and getPostInfoState calls return new objects, and
     * paging restarts. preLoadComments, hasPost and loginState keep their values.
     */
    fun clearAll() {
        communityMaterials.value = emptyList()
        postInfoStates.clear()
        loadStates.clear()
        pageStates.clear()
        userIdList.value = emptyList()
    }

    /**
     * Launched in viewModelScope, whose dispatcher is the main thread. The isLoading check and set
     * below therefore run before any suspension, so two calls for the same type cannot both pass
     * the check.
     */
    fun loadCommunityContent(
        trackHandler: ITrackHandler,
        fullUpdate: Boolean,
        type: Int,
        showLoading: Boolean = false,
        userId: Long = 0
    ) =
        viewModelScope.launch {
            // Loading is set before the duplicate check, so a rejected call still shows Loading
            // until the in-flight load publishes its result.
            if (showLoading) {
                getLoadState(type).value = CommonLoadState.Loading
            }
            val pageState = getPageState(type)
            // A second request for a category while one is in flight is dropped. The flag lives on
            // the stored PageState and is cleared only in publishPostList.
            if (pageState.isLoading) {
                Logger.d("CommunityViewModel", "content is loading : $type")
                return@launch
            }
            Logger.d(
                "CommunityViewModel",
                "begin load community content: $type - $fullUpdate"
            )
            pageState.isLoading = true
            // A full update pages from a new PageState, so paging restarts from its default page.
            // The stored state keeps its old page number and isLoading true until publish replaces
            // it on success or clears the flag on failure.
            val state = if (fullUpdate) PageState() else getPageState(type)
            // 1: posts of a user, 2: feed, 3: recommended posts, 4: answers of a user
            val result = when (type) {
                1 -> loadTargetUserPost(userId, fullUpdate, state)
                2 -> loadFeedPostList(fullUpdate, state)
                3 -> loadRecommendPost(fullUpdate, state)
                4 -> loadTargetUserAnswers(userId, fullUpdate, state)
                else -> null
            }
            // result is the base response of the last request. It is null when that request threw
            // RpcException or the type is outside 1 to 4, and then no event is sent.
            if (result != null) {
                if (result.hasSuccess()) {
                    val event = EventBuilder.create("community_refresh")
                    val logId: Any? = result.logId
                    // log_id is attached only when the response carries one.
                    if (logId != null) {
                        event.params.put("log_id", logId)
                    }
                    if (trackHandler != null) {
                        EventLogger.trackEvent(trackHandler, event)
                    } else {
                        EventLogger.reportEvent(event)
                    }
                } else {
                    val event = EventBuilder.create("community_error")
                    // Failure events carry the error code from the base response.
                    event.params.put("error", result.error.code)
                    if (trackHandler != null) {
                        EventLogger.trackEvent(trackHandler, event)
                    } else {
                        EventLogger.reportEvent(event)
                    }
                }
            }
        }

    /**
     * Pages through the posts of userId until the coroutine is cancelled, the server reports no
     * more, or PageState.isPageEnough accepts the collected count. A failed page ends the loop and
     * marks the whole load failed, yet posts from earlier pages are still published with isSuccess
     * false. The result is published under category 1.
     */
    private suspend fun loadTargetUserPost(
        userId: Long,
        fullUpdate: Boolean,
        pageState: PageState
    ): PB_Base.BaseResp? = withContext(Dispatchers.IO) {
        var isSuccess = false
        var isScrollMore: Boolean?
        val topList = null
        val toPullList = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
        var rsp: PB_H_EI_COMMUNITY.PostListResp? = null
        do {
            val req =
                PB_H_EI_COMMUNITY.GetAssignedUserPostListReq()
            req.let {
                it.pageNum = pageState.pageNum
                it.pageSize = pageState.getPageSize()
                // A userId of 0 or below leaves assignedUserID unset.
                if (userId > 0) {
                    it.assignedUserID = userId
                }
            }
            rsp = try {
                Pb_I_Service.getAssignedUserPostListSync(req)
            } catch (e: RpcException) {
                Logger.e("CommunityViewModel", e)
                null
            }
            if (rsp?.baseResp?.hasSuccess() == true) {
                rsp?.apply {
                    userInfoMap?.let {
                        UserInfoUtils.saveCommunityUsers(it)
                    }
                    // hasMore and the page number advance on the PageState passed in: a fresh
                    // object on full updates, the stored one otherwise.
                    pageState.hasMore = rsp.hasMore
                    pageState.pageNum += 1L
                    isSuccess = true
                    this.postList?.let {
                        // Only a nonzero userId that differs from the logged-in user's id is
                        // filtered to public posts. If the account or user info is missing, this
                        // is null and never equals a nonzero userId, so the list is filtered.
                        val simpleUserId = accountService.value?.userInfo?.userId
                        toPullList.addAll(
                            if (userId != simpleUserId && userId != 0L) {
                                //拉取其他用户页的帖子的时候判定可见度
                                val publicPost = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
                                it.forEach {
                                    if (PostInfoUtils.isPublic(it)) {
                                        publicPost.add(it)
                                    }
                                }
                                publicPost
                            } else it
                        )
                    }
                    preLoadCommentList?.let {
                        preLoadComments.postValue(it)
                    }
                    Logger.d(
                        "CommunityViewModel",
                        "load target post $userId with success: hasMore:${pageState.hasMore}  - pageNum: ${pageState.pageNum} - ${baseResp?.logId}"
                    )
                }
            } else {
                Logger.e(
                    "CommunityViewModel",
                    "load target post $userId with error and break: ${rsp?.baseResp?.error?.code}"
                )
                isSuccess = false
                break
            }
            // isActive is read once per page, so cancelling viewModelScope stops the loop before
            // the next request.
            isScrollMore = isActive
        } while (isScrollMore == true && pageState.hasMore && !pageState.isPageEnough(
                toPullList.size,
                fullUpdate
            )
        )
        // Reached on both the success and the failure path, so publishPostList clears the
        // in-flight flag either way.
        publishPostList(
            1,
            fullUpdate,
            pageState,
            isSuccess,
            rsp?.nowTime ?: 0,
            PostInfo(
                toPullList,
                topList,
                fullUpdate,
                pageState.hasMore,
                isSuccess,
                rsp?.baseResp?.logId ?: ""
            ),
            toPullList,
            rsp?.baseResp?.logId ?: ""
        )
        // Returned as the withContext result, which loadCommunityContent uses to pick the tracking
        // event.
        rsp?.baseResp
    }

    /**
     * Same paging loop as loadTargetUserPost, but for the answer list of userId, published under
     * category 4. userID is set even when it is 0, and user info is saved only when the page has a
     * post list.
     */
    private suspend fun loadTargetUserAnswers(
        userId: Long,
        fullUpdate: Boolean,
        pageState: PageState
    ): PB_Base.BaseResp? = withContext(Dispatchers.IO) {
        var isSuccess = false
        var isScrollMore: Boolean?
        val topList = null
        val toPullList = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
        var rsp: PB_H_EI_COMMUNITY.PostListResp? = null
        do {
            val req =
                PB_H_EI_COMMUNITY.GetCommentPostListReq()
            req.let {
                // This request takes Int fields, so the page number and size are narrowed with
                // toInt.
                it.pageNum = pageState.pageNum.toInt()
                it.pageSize = pageState.getPageSize().toInt()
                it.userID = userId
            }
            rsp = try {
                Pb_I_Service.getCommentPostListSync(req)
            } catch (e: RpcException) {
                Logger.e("CommunityViewModel", e)
                null
            }
            if (rsp?.baseResp?.hasSuccess() == true) {
                rsp?.apply {
                    pageState.hasMore = rsp.hasMore
                    pageState.pageNum += 1L
                    isSuccess = true
                    postList?.let {
                        userInfoMap?.let {
                            UserInfoUtils.saveCommunityUsers(it)
                        }
                        val simpleUserId = accountService.value?.userInfo?.userId
                        toPullList.addAll(if (userId != simpleUserId && userId != 0L) {
                            //拉取其他用户页的
                            val publicPost = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
                            it.forEach {
                                if (PostInfoUtils.isPublic(it)) {
                                    publicPost.add(it)
                                }
                            }
                            publicPost
                        } else it)
                    }

                    preLoadCommentList?.let {
                        preLoadComments.postValue(it)
                    }
                    Logger.d(
                        "CommunityViewModel",
                        "load target answers $userId with success: hasMore:${pageState.hasMore}  - pageNum: ${pageState.pageNum} - ${baseResp?.logId}"
                    )
                }
            } else {
                Logger.e(
                    "CommunityViewModel",
                    "load target post $userId with error and break: ${rsp?.baseResp?.error?.code}"
                )
                isSuccess = false
                break
            }
            isScrollMore = isActive
        } while (isScrollMore == true && pageState.hasMore && !pageState.isPageEnough(
                toPullList.size,
                fullUpdate
            )
        )
        publishPostList(
            4,
            fullUpdate,
            pageState,
            isSuccess,
            rsp?.nowTime ?: 0,
            PostInfo(
                toPullList,
                topList,
                fullUpdate,
                pageState.hasMore,
                isSuccess,
                rsp?.baseResp?.logId ?: ""
            ),
            toPullList,
            rsp?.baseResp?.logId ?: ""
        )
        rsp?.baseResp
    }

    /**
     * Loads the feed under category 2. The request carries no page number, only
     * CommunitySp.feedPostNum as size and category 2, and pageNum is never advanced here; the loop
     * is driven by hasMore and the collected count.
     */
    private suspend fun loadFeedPostList(
        fullUpdate: Boolean,
        pageState: PageState
    ): PB_Base.BaseResp? = withContext(Dispatchers.IO) {
        var isSuccess = false
        var topList: List<PB_H_EI_COMMUNITY.PostInfo>?
        val toPullList = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
        // Pinned posts are fetched only on a full update with coin rewards disabled; otherwise
        // toplist stays null.
        if (fullUpdate && !CommunitySettings.isCoinRewardEnabled()) {
            topList = loadTopPostList()
        } else {
            topList = null
        }
        var isScrollMore: Boolean? = false
        var rsp: PB_H_EI_COMMUNITY.PostListResp? = null
        do {
            val req = PB_H_EI_COMMUNITY.GetFeedPostListReq()
            req.pageSize = CommunitySp.feedPostNum
            req.category = 2
            rsp = try {
                Pb_I_Service.getFeedPostListSync(req)
            } catch (e: RpcException) {
                Logger.e("CommunityViewModel", e)
                null
            }
            if (rsp?.baseResp?.hasSuccess() == true) {
                isSuccess = true
                pageState.hasMore = rsp.hasMore
                rsp.userInfoMap?.let {
                    UserInfoUtils.saveCommunityUsers(it)
                }
                rsp.postList?.let {
                    it.forEach {
                        if (PostInfoUtils.isPublic(it)) {
                            toPullList.add(it)
                        }
                    }
                }
                rsp.preLoadCommentList?.let {
                    preLoadComments.postValue(it)
                }
                Logger.d(
                    "CommunityViewModel",
                    "load feed list post with success: hasMore:${pageState.hasMore}  - pageNum: ${pageState.pageNum} - ${rsp?.baseResp?.logId}"
                )
            } else {
                // A failure does not break out of the loop here: setting hasMore false ends it at
                // the condition check, and false is also the published hasMore.
                isSuccess = false
                pageState.hasMore = false
                Logger.e(
                    "CommunityViewModel",
                    "load feed list post with error and break: ${rsp?.baseResp?.error?.code}"
                )
            }
            isScrollMore = isActive
        } while (isActive && isScrollMore == true && pageState.hasMore && !pageState.isPageEnough(
                toPullList.size,
                fullUpdate
            )
        )
        // The published PostInfo counts as successful if either the feed or the pinned list
        // produced data, while publishPostList receives only the feed result. Example: the feed
        // call fails but two pinned posts return, so observers get isSuccess true with those two
        // posts while the load state becomes Error. The log id is passed only on full updates, so
        // a load-more never changes LogConstants.logId.
        publishPostList(
            2,
            fullUpdate,
            pageState,
            isSuccess,
            rsp?.nowTime ?: 0,
            PostInfo(
                toPullList,
                topList,
                fullUpdate,
                pageState.hasMore,
                isSuccess || (topList?.isNotEmpty() == true),
                rsp?.baseResp?.logId ?: ""
            ),
            toPullList,
            if (fullUpdate) rsp?.baseResp?.logId ?: "" else ""
        )
        rsp?.baseResp
    }

    /**
     * Makes a single nearby-post request, with no loop and no page number, sized from PageState,
     * and publishes under category 3. Unlike the other lists, it does not save the response's user
     * info.
     */
    private suspend fun loadRecommendPost(
        fullUpdate: Boolean,
        pageState: PageState
    ): PB_Base.BaseResp? = withContext(Dispatchers.IO) {
        var isSuccess = false
        var rsp: PB_H_EI_COMMUNITY.PostListResp? = null
        val req = PB_H_EI_COMMUNITY.GetNearbyPostListReq()

        rsp = try {
            req.pageSize = pageState.getPageSize()
            Pb_I_Service.getNearbyPostListSync(req)
        } catch (e: RpcException) {
            Logger.e("CommunityViewModel", e)
            null
        }

        val toPullList = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
        if (rsp?.baseResp?.hasSuccess() == true) {
            pageState.hasMore = rsp.hasMore
            isSuccess = true
            rsp.postList?.let {
                it.forEach {
                    if (PostInfoUtils.isPublic(it)) {
                        toPullList.add(it)
                    }
                }
            }
            rsp.preLoadCommentList?.let {
                preLoadComments.postValue(it)
            }
        } else {
            Logger.d(
                "CommunityViewModel",
                "getRecommendPostListSync code = ${rsp?.baseResp?.error?.code}, logid = ${rsp?.baseResp?.logId}"
            )
            isSuccess = false
        }
        publishPostList(
            3,
            fullUpdate,
            pageState,
            isSuccess,
            rsp?.nowTime ?: 0,
            PostInfo(
                toPullList,
                null,
                fullUpdate,
                pageState.hasMore,
                isSuccess,
                rsp?.baseResp?.logId ?: ""
            ),
            toPullList,
            rsp?.baseResp?.logId ?: ""
        )
        rsp?.baseResp
    }

    private suspend fun loadNewPost(
        fullUpdate: Boolean,
        pageState: PageState
    ): PB_Base.BaseResp? = withContext(Dispatchers.IO) {
        var isSuccess = false
        var topList: List<PB_H_EI_COMMUNITY.PostInfo>?
        val toPullList = mutableListOf<PB_H_EI_COMMUNITY.PostInfo>()
        if (fullUpdate && !CommunitySettings.isCoinRewardEnabled()) {
            topList = loadTopPostList()
        } else {
            topList = null
        }
        var isScrollMore: Boolean?
        var rsp: PB_H_EI_COMMUNITY.PostListResp? = null
        do {
            val req = PB_H_EI_COMMUNITY.GetLatestPostListReq()
            req.pageNum = pageState.pageNum
            req.pageSize = pageState.getPageSize()
            rsp = try {
                Pb_I_Service.getLatestPostListSync(req)
            } catch (e: RpcException) {
                Logger.e("CommunityViewModel", e)
                null
            }
            if (rsp?.baseResp?.hasSuccess() == true) {
                pageState.hasMore = rsp.hasMore
                pageState.pageNum += 1L
                isSuccess = true

                rsp.postList?.let {
                    it.forEach {
                        if (PostInfoUtils.isPublic(it)) {
                            toPullList.add(it)
                        }
                    }
                }
                rsp.preLoadCommentList?.let {
                    preLoadComments.postValue(it)
                }
            } else {
                isSuccess = false
                break
            }
            isScrollMore = isActive
        } while (isScrollMore == true && pageState.hasMore && !pageState.isPageEnough(
                toPullList.size,
                fullUpdate
            )
        )
        publishPostList(
            2,
            fullUpdate,
            pageState,
            isSuccess,
            rsp?.nowTime ?: 0,
            PostInfo(
                toPullList,
                topList,
                fullUpdate,
                pageState.hasMore,
                isSuccess,
                rsp?.baseResp?.logId ?: ""
            ),
            toPullList,
            rsp?.baseResp?.logId ?: ""
        )
        rsp?.baseResp
    }


    /**
     * Switches to the main thread so LiveData can be set directly and pageStates is touched on the
     * same thread as loadCommunityContent.
     */
    private suspend fun publishPostList(
        type: Int,
        fullUpdate: Boolean,
        pageState: PageState,
        isSuccess: Boolean,
        serverTime: Long,
        postInfo: PostInfo,
        pullResult: List<PB_H_EI_COMMUNITY.PostInfo>,
        logId: String
    ) {
        withContext(Dispatchers.Main) {
            // Clears the flag on the object the loader used, which on a full update is the fresh
            // PageState.
            pageState.isLoading = false
            // pageNum here already includes the loader's increments. The global log id is
            // therefore taken only from early pages and only when non-empty, and deeper load-more
            // pages leave it alone.
            if (pageState.pageNum <= 2L && !logId.isNullOrEmpty()) {
                LogConstants.logId = logId
            }
            // A missing response passes 0.
            TimeTickHelper.updateServerTime(serverTime)
            if (isSuccess) {
                // On success the loader's state becomes the stored one, which is how a full
                // update's fresh cursor replaces the old one. On failure the stored cursor is kept
                // and only its flag is cleared, so the next load-more resumes after the last good
                // load.
                pageStates.put(type, pageState)
            } else {
                pageStates[type]?.isLoading = false
            }

            // The snapshot is sent on failure too, but only to a LiveData that already exists.
            postInfoStates[type]?.value = postInfo
            // Empty means a full update that returned no posts and no pinned posts. Example: a
            // full feed load with no public posts but one pinned post gives Content, and a
            // load-more that returns nothing also gives Content because fullUpdate is false.
            val isEmpty = fullUpdate && pullResult.isEmpty() && postInfo.toplist.isNullOrEmpty()
            if (isSuccess) {
                if (isEmpty) {
                    getLoadState(type).value = CommonLoadState.Empty
                } else {
                    getLoadState(type).value = CommonLoadState.Content
                }
            } else {
                getLoadState(type).value = CommonLoadState.Error
            }
        }
    }

    /**
     * Passes false to remove both listeners registered with true in init.
     */
    override fun onCleared() {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java).registerLoginStateChangeListener(loginCallback,false)
        BlockUserRepository.registerBlockChangeListener(blockCallback,false)
    }
}
