/*
 * Loads the user's writing history one cursor page at a time and deletes writings by id, reporting
 * through LiveData. setCurrentTab clears the list and starts again from cursor 0, and
 * setSelectedIndex asks for the next page while the server reports more. A generation counter,
 * raised on each reset, lets scanRecord ignore success replies to requests sent before the reset.
 * A deleting flag allows only one delete request at a time.
 */
package com.pribelor.business.solving.history.writing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.history.HistoryListActionListener
import com.pribelor.business.solving.history.HistoryListViewContract
import com.pribelor.business.solving.history.HistoryTrackHolder
import com.welsato.h.ei_writing.proto.PB_EI_WRITING
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import logging.Logger
import monitor.ErrorReporter
import com.bytedance.rpc.callback.RpcCallback
import app.toast.ToastManager
import writing.summary.WritingSummaryItem

class WritingHistoryListFragmentViewModel : ViewModel(), HistoryListViewContract {

    /**
     * Paging position sent with each request and replaced by the one the server returns; 0 means
     * the first page.
     */
    var cursor: Long = 0
    var loadMore = false
    var loading = false
    @Volatile
    private var listGeneration = 0
    @Volatile
    var deleting = false
    val tag = "WritingHistoryListFragmentViewModel"
    lateinit var tracker: HistoryTrackHolder

    var hasMore = true
    val pageSize = 15
    /**
     * Pages are appended here in arrival order, and the same list object is what itemsLiveData
     * carries.
     */
    val items = arrayListOf<WritingSummaryItem>()
    val itemsLiveData = MutableLiveData<List<WritingSummaryItem>>()
    val loadStateLiveData = MutableLiveData<CommonLoadState>()
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Resets paging before scanRecord, so the first request goes out with cursor 0 and replies to
     * older requests are ignored.
     */
    override fun setCurrentTab(index: Int) {
        loadMore = false
        cursor = 0
        hasMore = true
        items.clear()
        listGeneration++
        scanRecord()
    }

    override fun setTrackHolder(tracker: HistoryTrackHolder) {
        this.tracker = tracker
    }

    /**
     * With no further pages it sets Content so the loading UI can stop without sending a request.
     */
    override fun setSelectedIndex(index: Int) {
        if (hasMore) {
            this.loadMore = true
            scanRecord()
        } else {
            loadStateLiveData.setValue(CommonLoadState.Content)
        }
    }

    override fun isSelectionMode(): Boolean {
        return hasMore
    }

    /**
     * Deletes the writings with the given ids. On a response with error code 0 it removes them
     * locally and calls onAction; on any other response or an RPC failure it calls enableAction
     * and shows a toast.
     */
    override fun loadHistory(questionIds: List<String>, callback: HistoryListActionListener) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()) || deleting) {
            ToastManager.show(ToastManager.Config.create(), getResString(R.string.gauth_tutor_connection_unstable))
            return
        }

        deleting = true
        val req = PB_EI_WRITING.DeleteWritingReq().apply {
            writingIds = questionIds
        }
        Pb_I_Service.deleteWritingAsync(req,
            object : RpcCallback<PB_EI_WRITING.DeleteWritingResp> {
                override fun onSuccess(data: PB_EI_WRITING.DeleteWritingResp?) {
                    // A null response, baseResp or error object counts as failure, as does any
                    // non-zero code.
                    if (data != null && data.baseResp !=null && data.baseResp.error != null && data.baseResp.error.code == 0) {
                        this@WritingHistoryListFragmentViewModel.removeItems(
                            questionIds
                        )
                        callback.onAction()
                    } else {
                        callback.enableAction()
                        ToastManager.show(ToastManager.Config.create(), getResString(R.string.share_submission_failed))
                    }
                    deleting = false
                }

                override fun onFailure(error: RpcException) {
                    callback.enableAction()
                    ToastManager.show(ToastManager.Config.create(), getResString(R.string.share_submission_failed))
                    deleting = false
                }
            })
    }

    private fun removeItems(questionIds: List<String>) {
        try {
            // Removes each item whose itemId is in questionIds, e.g. ids ["2"] on items 1, 2, 3
            // leaves 1 and 3. Exceptions are logged and reported, not rethrown.
            this.items.removeAll(items.filter { questionIds.contains(it.itemId) }.toSet())
        } catch (e: Exception) {
            Logger.e(tag, "history delete error")
            ErrorReporter.report(e, "history delete error")
        }
    }

    override fun getLoadState(): LiveData<CommonLoadState> {
        return loadStateLiveData
    }

    override fun getTrackHolder(): HistoryTrackHolder {
        return tracker
    }

    /**
     * Requests pageSize entries from the current cursor. On success it adds the entries to items
     * and publishes the list and a load state: Empty only if nothing has loaded at all, otherwise
     * Content.
     */
    fun scanRecord() {
        loading = true
        val requestGeneration = listGeneration
        // postValue because scanRecord has no thread requirement of its own.
        loadStateLiveData.postValue(CommonLoadState.Loading)


        val req = PB_EI_WRITING.GetWritingListReq().apply {
            cursor = this@WritingHistoryListFragmentViewModel.cursor
            limit = pageSize
        }
        ElapsedTimer.markStartTime("getHistory")
        Pb_I_Service.getWritingListAsync(req,
            object : RpcCallback<PB_EI_WRITING.GetWritingListResp> {
                override fun onSuccess(data: PB_EI_WRITING.GetWritingListResp) {
                    // Stale reply: a tab reset happened after this request was sent.
                    if (requestGeneration != listGeneration) return

                    if (data.baseResp != null && data.baseResp.error != null && data.baseResp.error.code == 0) {
                        hasMore = data.hasMore
                        cursor = data.cursor
                        data.writingList?.let {
                            items.addAll(it.map { WritingSummaryItem(it) })
                        }
                        itemsLiveData.setValue(items)
                        loadStateLiveData.setValue(
                            if (items.isEmpty()) {
                                CommonLoadState.Empty
                            } else {
                                CommonLoadState.Content
                            }
                        )
                    } else {
                        loadStateLiveData.setValue(CommonLoadState.Error)
                        // The toast shows only when some items are already loaded.
                        if (items.isNotEmpty()) {
                            MainThreadUtils.runOnMainThread {
                                ToastManager.show(ToastManager.Config.create(), getResString(R.string.gauth_tutor_connection_unstable))
                            }
                        }
                    }
                }

                // This path does not check the generation.
                override fun onFailure(error: RpcException) {
                    loadStateLiveData.postValue(CommonLoadState.NetworkError)
                    errorLiveData.postValue(error)
                    if (items.isNotEmpty()) {
                        MainThreadUtils.runOnMainThread {
                            ToastManager.show(ToastManager.Config.create(), getResString(R.string.gauth_tutor_connection_unstable))
                        }
                    }
                }
            })
    }
}
