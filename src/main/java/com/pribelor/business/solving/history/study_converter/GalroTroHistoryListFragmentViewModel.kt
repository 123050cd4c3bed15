/*
 * Loads the GalroTro history in cursor-based pages and deletes entries through Pb_I_Service,
 * exposing the results as LiveData for the history list screen. Each successful page is appended
 * to items, the whole list is posted on historyLiveData, and loadState moves from Loading to
 * Content, Empty, Error or NetworkError. setCurrentTab resets paging and bumps listGeneration so
 * that replies to older page requests are dropped, while setSelectedIndex fetches the next page as
 * long as hasMore holds. The deleting flag lets only one delete request run at a time, and deleted
 * ids are removed from items locally.
 */
package com.pribelor.business.solving.history.study_converter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.history.HistoryListActionListener
import com.pribelor.business.solving.history.HistoryListViewContract
import com.pribelor.business.solving.history.HistoryTrackHolder
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.DelGalroTroReq
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.DelGalroTroResp
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.ListGalroTroReq
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.ListGalroTroResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.utils.ElapsedTimer
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import history.item.GalroTroItem
import logging.Logger
import monitor.ErrorReporter
import com.bytedance.rpc.callback.RpcCallback
import app.toast.ToastManager

class GalroTroHistoryListFragmentViewModel : ViewModel(), HistoryListViewContract {
    val tag = "GalroTroHistoryListFragmentViewModel"
    /**
     * Starts true so the first request after a reset still asks for a page; it is replaced by the
     * server's hasMore after each successful page.
     */
    var hasMore: Boolean = true
    val pageSize = 15
    /**
     * Server-issued position of the next page: 0 asks for the first page, and each successful
     * reply overwrites it with response.cursor.
     */
    private var cursor: Long = 0L
    val items = mutableListOf<GalroTroItem>()
    val historyLiveData: MutableLiveData<List<GalroTroItem>> = MutableLiveData()
    private val loadState: MutableLiveData<CommonLoadState> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    private var loadingMore = false
    lateinit var tracker: HistoryTrackHolder
    var loading = false
    @Volatile
    private var listGeneration = 0
    @Volatile
    private var deleting = false

    override fun isSelectionMode(): Boolean {
        return hasMore
    }

    override fun setSelectedIndex(index: Int) {
        // With more pages available, this asks for the next page from the stored cursor; otherwise
        // it only reports Content.
        if (hasMore) {
            loadingMore = true
            loadHistory()
        } else {
            this.loadState.postValue(CommonLoadState.Content)
        }
    }

    override fun setCurrentTab(tab: Int) {
        this.loadingMore = false
        this.cursor = 0
        this.hasMore = true
        this.items.clear()
        // Bumped after the state is cleared, so a page reply still in flight from before the reset
        // cannot append to the fresh list.
        listGeneration++
        loadHistory()
    }

    override fun setTrackHolder(tracker: HistoryTrackHolder) {
        this.tracker = tracker
    }

    override fun loadHistory(
        converterIds: List<String>,
        callback: HistoryListActionListener
    ) {
        // Without a network connection, or while another delete is pending, no request is sent and
        // the connection-unstable toast is shown instead.
        if (NetworkUtils.isNetworkAvailable(BaseApplication.appContext) && !deleting) {
            deleting = true
            val request = DelGalroTroReq()
            request.converterID = converterIds
            Pb_I_Service.delGalroTroAsync(request, object : RpcCallback<DelGalroTroResp?> {
                override fun onSuccess(response: DelGalroTroResp?) {
                    // Success means error code 0. A null response, baseResp or error compares as
                    // null, so it counts as a failure.
                    val isSuccess = response?.baseResp?.error?.code == 0
                    if (isSuccess) {
                        try {
                            // Drops every loaded item whose itemId is among the deleted ids; for
                            // example, deleting ["a"] from items a, b, c leaves b and c.
                            val loaded = items.filter { item ->
                                converterIds.contains(item.itemId)
                            }
                            items.removeAll(loaded.toSet())
                        } catch (e: Exception) {
                            Logger.e(tag, "history delete error")
                            ErrorReporter.report(e, "history delete error")
                        }
                        callback.onAction()
                    } else {
                        callback.enableAction()
                        ToastManager.show(
                            ToastManager.Config.create(),
                            getString(R.string.share_submission_failed)
                        )
                    }
                    // Reset only after the callback has run, so a second delete started from
                    // inside the callback is still refused.
                    deleting = false
                }

                override fun onFailure(error: RpcException) {
                    callback.enableAction()
                    ToastManager.show(
                        ToastManager.Config.create(),
                        getString(R.string.share_submission_failed)
                    )
                    deleting = false
                }
            })
            return
        }
        ToastManager.show(
            ToastManager.Config.create(),
            getString(R.string.gauth_tutor_connection_unstable)
        )
    }

    override fun getLoadState(): LiveData<CommonLoadState> {
        return loadState
    }

    override fun getTrackHolder(): HistoryTrackHolder {
        return tracker
    }

    fun loadHistory() {
        loading = true
        val requestGeneration = listGeneration
        // Unlike the postValue calls in the callbacks, setValue must run on the main thread, so
        // this method has to be called from it.
        loadState.setValue(CommonLoadState.Loading)

        // Example: the first call after a reset sends cursor 0 with limit 15, and later calls send
        // whatever cursor the previous reply returned.
        val request = ListGalroTroReq().apply {
            cursor = this@GalroTroHistoryListFragmentViewModel.cursor
            limit = pageSize
        }
        ElapsedTimer.markStartTime("getHistory")
        Pb_I_Service.listGalroTroAsync(request, object : RpcCallback<ListGalroTroResp> {
            override fun onSuccess(response: ListGalroTroResp) {
                // Replies to requests made before the latest setCurrentTab are ignored, leaving
                // the fresh list and cursor untouched.
                if (requestGeneration != listGeneration) return
                val isSuccess = response.baseResp?.error?.code == 0
                if (isSuccess) {
                    hasMore = response.hasMore
                    cursor = response.cursor
                    response.galroTroList?.let { serverItems ->
                        items.addAll(
                            serverItems.map {
                                GalroTroItem(it)
                            }
                        )
                    }
                    // Posts the same mutable list that later pages keep appending to, not a
                    // snapshot of it.
                    historyLiveData.postValue(items)

                    // Empty versus Content is decided on the accumulated list, so an empty later
                    // page after earlier results still yields Content.
                    if (items.isEmpty()) {
                        loadState.postValue(CommonLoadState.Empty)
                    } else {
                        loadState.postValue(CommonLoadState.Content)
                    }
                } else {
                    loadState.postValue(CommonLoadState.Error)
                    // The toast appears only when items are already loaded; with an empty list,
                    // only the Error state is posted. It is dispatched to the main thread because
                    // the RPC callback's thread is not assumed.
                    if (!items.isEmpty()) {
                        MainThreadUtils.runOnMainThread {
                            ToastManager.show(
                                ToastManager.Config.create(),
                                getString(R.string.gauth_tutor_connection_unstable)
                            )
                        }
                    }
                }
            }

            override fun onFailure(error: RpcException) {
                // Transport failures report NetworkError and also publish the exception on
                // errorLiveData; the same toast rule as above then applies.
                loadState.postValue(CommonLoadState.NetworkError)
                errorLiveData.postValue(error)
                if (!items.isEmpty()) {
                    MainThreadUtils.runOnMainThread {
                        ToastManager.show(
                            ToastManager.Config.create(),
                            getString(R.string.gauth_tutor_connection_unstable)
                        )
                    }
                }
            }
        })
    }
}
