package com.ss.android.business.community.detail

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import androidx.lifecycle.MutableLiveData
import app.base.common.ui.core.ext.checkPostClosed
import app.base.common.ui.core.ext.isSuccessResp
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetPostDetailReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetPostDetailResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.service.proto.Pb_I_Service
import shared.app.core.base.viewmodel.BaseViewModel
import java.lang.ref.WeakReference

class PostDetailViewModel : BaseViewModel() {
    init {
        // Each new instance replaces the shared weak reference. getInstance returns the latest one
        // still reachable, or null once it is collected.
        instance = WeakReference(this)
        // Live data holders that are created but never read.
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    companion object {
        private var instance = WeakReference<PostDetailViewModel?>(null)
        fun getInstance() = instance.get()
    }

    /**
     * The account service is loaded on first access only.
     */
    private val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    /** The post whose chat this is, each time its detail arrives. */
    val postLoaded = MutableLiveData<PostInfo>()

    /** Set once the post is closed: its chat no longer refreshes. */
    val refreshDisabled = MutableLiveData<Boolean>()

    val postLoadState = MutableLiveData<CommonLoadState>()
    val commentCount = MutableLiveData<Int>()
    val answerList = MutableLiveData<List<Comment>>()
    val commentLoadState = MutableLiveData<CommonLoadState>()
    /** The comment whose messages the chat shows next. */
    val replyComment = MutableLiveData<Long>()
    /** Whether the post takes part in chat (it takes comments). */
    val chatEntryState = MutableLiveData<Boolean>()
    /** The post's group conversation: the post id, once the post is loaded. */
    val conversationId = MutableLiveData<Long>()
    val postImagesData = MutableLiveData<List<PostImage>>()
    val bestAnswer = MutableLiveData<BestAnswer?>()

    fun getPostInfo(): PostInfo? = postLoaded.value

    /** The user is a member of this post's group: the chat's joining state says so. */
    fun isJoined(): Boolean = CommunityMessageViewModel.getInstance()?.canSendMessage() ?: false

    fun hasConversation(): Boolean = isJoined()

    /** The post was reported away or deleted: its id is among those the pages drop (addJoinedPostId). */
    fun isPostDeleted(): Boolean = getPostInfo()?.let { CommunityObserverService.getJoinedPostIds().value?.contains(it.postID) } ?: false

    /** Another user's private post. */
    fun isPostHidden(): Boolean = getPostInfo()?.let { it.postVisibilityStatus == 1 && !it.isSelf } ?: false

    fun fetchPostDetail(postId: Long) {
        Pb_I_Service.getPostDetailAsync(GetPostDetailReq().apply { postID = postId }, object : RpcCallback<GetPostDetailResp> {
            override fun onSuccess(response: GetPostDetailResp?) {
                val info = response?.takeIf { isSuccessResp(it.baseResp) }?.postInfo
                    ?: return postLoadState.postValue(CommonLoadState.Error)
                response.userInfoMap?.let { UserInfoUtils.saveCommunityUsers(it) }
                postLoaded.postValue(info)
                postImagesData.postValue(info.images.orEmpty().map { uri -> PostImage().apply { webUri = uri } })
                commentCount.postValue(info.commentCount)
                bestAnswer.postValue(info.bestAnswer)
                chatEntryState.postValue(info.isCanComment)
                conversationId.postValue(info.postID)
                postLoadState.postValue(CommonLoadState.Content)
                if (checkPostClosed(info)) refreshDisabled.postValue(true)
            }

            override fun onFailure(exception: RpcException) {
                postLoadState.postValue(CommonLoadState.Error)
            }
        })
    }

    /** Loads the post again (its pinned message comes with it). */
    fun refreshAndLoadPinnedMessage() {
        getPostInfo()?.let { fetchPostDetail(it.postID) }
    }

    /** An open post with no best answer yet. */
    fun canSelectBestAnswer(): Boolean =
        getPostInfo()?.let { !checkPostClosed(it) && (it.bestAnswer?.commentID ?: 0L) == 0L } ?: false

    /**
     * The members before and after the user joins, for the join sheet; null, as the post's detail
     * carries no member count, and the sheet then leaves its number out.
     */
    fun joinNumbers(): Pair<Int, Int>? = null

    public override fun reset() {

    }
}
