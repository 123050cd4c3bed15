/*
 * Loads a paged notice list for one message group and marks notices as read, running each
 * synchronous RPC on the IO dispatcher. getMessageList builds a cursor request from the last
 * loaded item's createTime, appends the valid items to messageList, posts a copy to
 * messageListLiveData and moves loadState through Loading, Content, Empty, Error or NetworkError.
 * loadMore and refresh are the instance entry points; refresh cancels the pending load and clears
 * the list so paging restarts at cursor 0. The mark-read calls run onSuccess on the main thread
 * and then set the app badge from the unread counts in the reply.
 */
package com.ss.android.business.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.push.redbadge.RedBadgeHelper
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.tab.TabViewModel
import api.response.ResponseChecker
import app.toast.ToastManager
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageViewModel : TabViewModel() {
    val messageListLiveData = MutableLiveData<List<MessageItem>>()
    /**
     * Group that loadMore and refresh pass to getMessageList.
     */
    var currentGroupId: Int = DEFAULT_GROUP_INDEX

    companion object {
        private const val TAG = "MessageViewModel"

        const val DEFAULT_GROUP_INDEX = 0

        /**
         * 标记所有消息为已读
         */
        fun markAllRead(coroutineScope: CoroutineScope, onSuccess: () -> Unit) {
            // The request names every MessageGroup value both as groups to mark and as groups to
            // count, so the reply's unread map covers all groups for the badge update.
            coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val markReadRequest = PB_H_EI_NOTICE.MarkReadRequest().apply {
                            groups = MessageGroup.values().map { it.value }
                            unReadCountGroups = MessageGroup.values().map { it.value }
                        }
                        val markReadResponse = Pb_I_Service.markReadSync(markReadRequest)
                        val baseResp = markReadResponse.baseResp
                        if (baseResp != null && ResponseChecker.isSuccess(baseResp)) {
                            // onSuccess is posted to the main thread before handleResp is called,
                            // so the caller's UI update does not wait for the badge update.
                            MainThreadUtils.runOnMainThread {
                                onSuccess()
                            }
                            handleResp(coroutineScope, markReadResponse)
                        } else {
                            MainThreadUtils.runOnMainThread {
                                showConnectionErrorToast()
                            }
                        }
                    } catch (e: RpcException) {
                        Logger.appLogger.e(TAG, "getNoticeList error", e)
                        MainThreadUtils.runOnMainThread {
                            showConnectionErrorToast()
                        }
                    }
                }
            }
        }

        /**
         * 标记某个消息为已读
         */
        fun markRead(
            coroutineScope: CoroutineScope,
            noticeId: Long? = null,
            messageData: MessageItem? = null,
            onSuccess: (() -> Unit)? = null
        ) {
            // A positive noticeId takes priority and is sent without any read-state check. With
            // noticeId 0 or null, the code falls back to messageData.
            if (noticeId != null && noticeId > 0) {
                coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val markReadRequest = PB_H_EI_NOTICE.MarkReadRequest().apply {
                                this.noticeID = noticeId
                                unReadCountGroups = MessageGroup.values().map { it.value }
                            }
                            val markReadResponse = Pb_I_Service.markReadSync(markReadRequest)
                            val baseResp = markReadResponse.baseResp
                            if (baseResp != null && ResponseChecker.isSuccess(baseResp)) {
                                MainThreadUtils.runOnMainThread {
                                    onSuccess?.invoke()
                                }
                                handleResp(coroutineScope, markReadResponse)
                            } else {
                                MainThreadUtils.runOnMainThread {
                                    showConnectionErrorToast()
                                }
                            }
                        } catch (e: RpcException) {
                            Logger.appLogger.e(TAG, "getNoticeList error", e)
                            MainThreadUtils.runOnMainThread {
                                showConnectionErrorToast()
                            }
                        }
                    }
                }
            } else {
                // Returns without a request when messageData is null, has no id, or is already
                // read. In those cases onSuccess is never invoked and no toast is shown.
                if (messageData?.id == null || messageData.hasRead) {
                    return
                }
                coroutineScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val markReadRequest = PB_H_EI_NOTICE.MarkReadRequest().apply {
                                this.noticeID = messageData.id
                                unReadCountGroups = MessageGroup.values().map { it.value }
                            }
                            val markReadResponse = Pb_I_Service.markReadSync(markReadRequest)
                            val baseResp = markReadResponse.baseResp
                            if (baseResp != null && ResponseChecker.isSuccess(baseResp)) {
                                MainThreadUtils.runOnMainThread {
                                    onSuccess?.invoke()
                                }
                                handleResp(coroutineScope, markReadResponse)
                            } else {
                                MainThreadUtils.runOnMainThread {
                                    showConnectionErrorToast()
                                }
                            }
                        } catch (e: RpcException) {
                            Logger.appLogger.e(TAG, "getNoticeList error", e)
                            MainThreadUtils.runOnMainThread {
                                showConnectionErrorToast()
                            }
                        }
                    }
                }
            }
        }

        /**
         * 处理已读后的角标更新逻辑
         */
        private fun handleResp(
            coroutineScope: CoroutineScope, resp: PB_H_EI_NOTICE.MarkReadResponse
        ) {
            // A missing or failed baseResp leaves the badge unchanged.
            resp.baseResp?.let {
                if (!ResponseChecker.isSuccess(it)) {
                    return
                }
                coroutineScope.launch {
                    // Sums the unread counts of all groups. For example, {1: 3, 2: 4} gives 7. A
                    // null map gives 0, which is still passed to applyCount.
                    val newUnReadCount = resp.unReadCountMap?.values?.sum() ?: 0
                    Logger.appLogger.d("markRead", "newUnReadCount: $newUnReadCount")
                    RedBadgeHelper.applyCount(newUnReadCount)
                }
            }
        }

        /**
         * 展示异常的toast
         */
        fun showConnectionErrorToast() {
            ToastManager.show(ToastManager.Config.create(), getString(R.string.gauth_tutor_connection_unstable))
        }

        /**
         * 加载消息列表
         */
        fun getMessageList(messageViewModel: MessageViewModel, groupId: Int) {
            // Loading is posted before the coroutine starts, so observers see it even if the
            // request fails at once.
            messageViewModel.loadState.postValue(CommonLoadState.Loading)
            // The job is kept so that refresh can cancel a page that is still loading.
            messageViewModel.loadJob = messageViewModel.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val noticeRequestV2 = PB_H_EI_NOTICE.GetNoticeListV2Request().apply {
                            group = groupId
                            // Page size asked of the server.
                            count = 15
                            // The cursor is the createTime of the last loaded item, or 0 when the
                            // list is empty, which asks for the first page. For example, if the
                            // last item has createTime 1700, the next page is requested after
                            // 1700.
                            maxCursor = messageViewModel.messageList.lastOrNull()?.createTime ?: 0
                            needTotal = true
                            needHasRead = true
                        }
                        val noticeResponseV2 = Pb_I_Service.getNoticeListV2Sync(noticeRequestV2)
                        if (ResponseChecker.isSuccess(noticeResponseV2.baseResp)) {
                            // Empty is posted only when this page has no notices and nothing was
                            // loaded before. An empty later page with items already shown goes on
                            // to the Content path instead.
                            if (noticeResponseV2.notices.isNullOrEmpty() && messageViewModel.messageList.isEmpty()) {
                                // 没数据
                                messageViewModel.loadState.postValue(CommonLoadState.Empty)
                                // Leaves the IO block, so no list update or Content state follows.
                                return@withContext
                            }
                            // messageList is appended and hasMore set on the main dispatcher
                            // rather than on the IO thread.
                            withContext(Dispatchers.Main) {
                                noticeResponseV2.notices?.let { noticeList ->
                                    val originItemList = noticeList.map {
                                        MessageItem(
                                            it.createTime,
                                            it.iD,
                                            it.type,
                                            it.subType,
                                            it.hasRead,
                                            it.refID,
                                            true,
                                            it.showIcon,
                                            it.content,
                                            it.labelUrl,
                                            it.skipUrl
                                        )
                                    }
                                    // Items failing isValid are dropped. hasMore still comes from
                                    // the server, so a page whose items are all invalid does not
                                    // stop paging.
                                    val itemList = originItemList.filter {
                                        it.isValid
                                    }
                                    val hasMore = noticeResponseV2.hasMore
                                    messageViewModel.messageList.addAll(itemList)
                                    // A copy is posted, so observers never hold the ArrayList that
                                    // later pages append to.
                                    messageViewModel.messageListLiveData.postValue(
                                        messageViewModel.messageList.toList())
                                    messageViewModel.hasMore = hasMore
                                    // Content is posted even when every item on the page was
                                    // filtered out.
                                    messageViewModel.loadState.postValue(CommonLoadState.Content)
                                }
                            }
                        } else {
                            // Error is posted in every failure case. The toast is added only when
                            // items are already shown, so an empty screen shows the error state
                            // alone.
                            messageViewModel.loadState.postValue(CommonLoadState.Error)
                            if (messageViewModel.messageList.isNotEmpty()) {
                                MainThreadUtils.runOnMainThread {
                                    showConnectionErrorToast()
                                }
                            }
                        }
                    } catch (e: RpcException) {
                        // Only RpcException is caught here and turned into NetworkError.
                        Logger.appLogger.e(TAG, "getNoticeList error", e)
                        messageViewModel.loadState.postValue(CommonLoadState.NetworkError)
                        if (messageViewModel.messageList.isNotEmpty()) {
                            MainThreadUtils.runOnMainThread {
                                showConnectionErrorToast()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Backing list of every loaded page, in server order. The last element supplies the paging
     * cursor, and messageListLiveData receives copies of it.
     */
    val messageList = ArrayList<MessageItem>()

    /**
     * The last page request started; refresh() cancels it so a page still loading is not added
     * to the cleared list.
     */
    private var loadJob: Job? = null

    /**
     * 加载更多，如果已经加载完直接 content
     */
    fun loadMore() {
        // When no more pages exist, Content is posted without a request, so a pending load-more
        // state is replaced.
        if (hasMore) {
            getMessageList(this, currentGroupId)
        } else {
            loadState.postValue(CommonLoadState.Content)
        }
    }

    /**
     * 刷新，hasMore 恢复初始状态，列表清空
     */
    fun refresh() {
        // hasMore is reset, the page still loading cancelled and the list cleared before fetching,
        // so the request starts again from cursor 0.
        hasMore = true
        // Cancelling before clearing means a page already in flight cannot be appended after the
        // list is emptied.
        loadJob?.cancel()
        messageList.clear()
        getMessageList(this, currentGroupId)
    }
}
