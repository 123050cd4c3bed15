/*
 * Loads the comment list for a post page by page on the IO dispatcher, caching user info from each
 * response, then publishes the gathered comments and a load state on the main thread. A full
 * update starts from a new PageState. An incremental one continues from the paging held in
 * pageState, and each finished fetch replaces that field.
 */
package com.ss.android.business.community.detail.answerpick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.rpc.RpcException
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommentListReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommentListResp
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import api.response.isSuccess
import base.common.core.kit.page.state.PageState
import logging.AppLogger
import shared.app.core.base.viewmodel.BaseViewModel
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityAnswerPickViewModel : BaseViewModel() {

    /**
     * Written only at the end of a fetch, on the main thread; observers read it through
     * answerList.
     */
    private val answerListMutable = MutableLiveData<AnswerInfoList>()
    val answerList: LiveData<AnswerInfoList>
        get() = answerListMutable

    /**
     * Paging position kept between loads; an incremental fetch mutates this same object in place.
     */
    var pageState = PageState()

    fun loadBestAnswerList(itemId: Long, fullUpdate: Boolean = true): Job {
        return viewModelScope.launch {
            loadState.value = CommonLoadState.Loading
            // For an incremental load the existing object is passed on, so its pageNum and hasMore
            // advance while the fetch runs.
            val oldState = if (fullUpdate) PageState() else pageState
            fetchBestAnswerList(itemId, fullUpdate, oldState)
        }
    }

    suspend fun fetchBestAnswerList(postId: Long, fullUpdate: Boolean, pageState: PageState) {
        withContext(Dispatchers.IO) {
            val pullResult = arrayListOf<Comment>()
            var resp: GetCommentListResp? = null
            // Keep requesting pages until enough comments are collected or no more pages remain
            while (true) {
                val request = GetCommentListReq().also {
                    it.postID = postId
                    it.pageNum = pageState.pageNum.toInt()
                    it.pageSize = pageState.getPageSize().toInt()
                    it.score = 2
                }
                try {
                    // An RpcException leaves resp null, which stops the loop and makes the final
                    // load state Error.
                    resp = Pb_I_Service.getCommentListSync(request)
                    resp?.userInfoMap?.let {
                        UserInfoUtils.saveCommunityUsers(it)
                    }
                } catch (e: RpcException) {
                    resp = null
                    AppLogger.e("CommunityAnswerPickViewModel", e)
                }
                if (resp != null && resp!!.baseResp.isSuccess()) {
                    pageState.hasMore = resp!!.hasMore
                    // pageNum advances only after a successful page, so a failed page is requested
                    // again by the next incremental load.
                    pageState.pageNum++
                    resp!!.comment?.let { pullResult.addAll(it) }
                } else {
                    break
                }
                // isActive stops paging once the launched job is cancelled.
                if (!isActive || !pageState.hasMore || pageState.isPageEnough(pullResult.size, fullUpdate)) {
                    break
                }
            }
            withContext(Dispatchers.Main) {
                pageState.isLoading = false
                // Storing the state lets the next incremental call resume from the advanced
                // pageNum.
                this@CommunityAnswerPickViewModel.pageState = pageState
                answerListMutable.value = AnswerInfoList(pullResult, fullUpdate, pageState.hasMore)
                // The status comes from the last response only. A failure on the third page gives
                // Error even though comments from the first two were already published, and a full
                // load with no comments gives Empty.
                loadState.value = resp?.baseResp?.run {
                    if (isSuccess()) {
                        if (fullUpdate && pullResult.size == 0) CommonLoadState.Empty else CommonLoadState.Content
                    } else {
                        CommonLoadState.Error
                    }
                } ?: CommonLoadState.Error
            }
        }
    }

    data class AnswerInfoList(
        val comment: List<Comment>,
        val isFullUpdate: Boolean,
        val hasMore: Boolean
    )
}
