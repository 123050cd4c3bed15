package com.ss.android.business.community.detail

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import androidx.lifecycle.MutableLiveData
import app.base.common.ui.core.ext.checkPostClosed
import app.base.common.ui.core.ext.isSuccessResp
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.community.utils.UserInfoUtils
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

    fun getPostInfo(): PostInfo? = postLoaded.value

    fun fetchPostDetail(postId: Long) {
        Pb_I_Service.getPostDetailAsync(GetPostDetailReq().apply { postID = postId }, object : RpcCallback<GetPostDetailResp> {
            override fun onSuccess(response: GetPostDetailResp?) {
                val info = response?.takeIf { isSuccessResp(it.baseResp) }?.postInfo ?: return
                response.userInfoMap?.let { UserInfoUtils.saveCommunityUsers(it) }
                postLoaded.postValue(info)
                if (checkPostClosed(info)) refreshDisabled.postValue(true)
            }

            override fun onFailure(exception: RpcException) {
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
