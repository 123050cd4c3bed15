/*
 * Loads the user's spark template records page by page over RPC and publishes them with a load
 * state through LiveData. It starts with six placeholder entries. Each successful response keeps
 * the non-placeholder entries already held, appends the new page and sets the offset to the total
 * count held. Failures set Error or NetworkError and can show a toast.
 */
package com.pribelor.business.spark.history.viewmodel

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.common.utility.resource.ResourceUtils
import com.common.base.lib.core.util.ApiTrace
import com.ss.android.common.utility.utils.MainThreadHandler as MainThreadExecutor
import app.common.base.ui.toast.ToastHelper
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.spark.history.model.SparkTmpDetail
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.SparkTmplDetail
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.UserSparkRecordsReq
import com.welsato.h.ei_spark.proto.PB_EI_SPARK.UserSparkRecordsResp
import com.net.rpc.api.service.SparkRpcApi
import com.ss.commonbusiness.context.load.CommonLoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SparkHistoryViewModel : ViewModel() {

    private val loadStateData = MutableLiveData<CommonLoadState>()
    private val itemsData = MutableLiveData<List<SparkTmpDetail>>()

    /**
     * Public handles to the same LiveData as the private fields; reassigning items stops it seeing
     * updates, because loadItems writes through itemsData.
     */
    var loadState: MutableLiveData<CommonLoadState> = loadStateData
    var items: MutableLiveData<List<SparkTmpDetail>> = itemsData
    /**
     * Number of records requested per call.
     */
    private val pageLimit: Long = 21
    var nextOffset: Long = 0

    /**
     * When set, either failure path posts a connection-unstable toast to the main thread.
     */
    var toastOnError: Boolean = false

    /**
     * Recomputed after each successful page; loadItems itself never checks it.
     */
    var hasMore: Boolean = true

    init {
        // placeholder items, dropped once real records arrive
        val list = ArrayList<SparkTmpDetail>()
        repeat(6) {
            list.add(SparkTmpDetail(SparkTmplDetail(), false, true))
        }
        itemsData.setValue(list)
    }

    fun loadItems() {
        loadState.postValue(CommonLoadState.Loading)
        val request = UserSparkRecordsReq().apply {
            offset = nextOffset
            limit = pageLimit
        }
        ApiTrace.record("getHistory")
        SparkRpcApi.getInstance()
            .userSparkRecords(request, object : RpcCallback<UserSparkRecordsResp> {
                override fun onSuccess(data: UserSparkRecordsResp) {
                    // A missing baseResp, error or code counts as failure, since only code 0 is
                    // accepted.
                    if (data.baseResp?.error?.code == 0) {
                        var templates = data.sparkTmplDetails?.map {
                            SparkTmpDetail(
                                sparkTmplDetail = it,
                                isUnLocked = data.unLockedTmplIds?.contains(it.sparkTmplId) == true
                            )
                        }
                        val totalList = mutableListOf<SparkTmpDetail>()
                        // Placeholders are dropped here, so the first real page replaces them
                        // while later pages append.
                        itemsData.getValue()?.filter { !it.isPlaceholder }?.let { totalList.addAll(it) }
                        templates?.let { totalList.addAll(it) }
                        // Offset is the count held, e.g. 21 held plus 21 received gives 42, and
                        // with a total of 50 hasMore stays true.
                        nextOffset = totalList.size.toLong()
                        hasMore = nextOffset < data.total
                        itemsData.setValue(totalList)
                        loadState.setValue(CommonLoadState.Content)
                    } else {
                        loadState.setValue(CommonLoadState.Error)
                        if (toastOnError) MainThreadExecutor.post {
                            ToastHelper.create().show(ResourceUtils.getString(R.string.gauth_tutor_connection_unstable))
                        }
                    }

                }

                override fun onFailure(error: RpcException) {
                    // Transport failures are reported as NetworkError, apart from the Error state
                    // used for a nonzero response code.
                    loadState.postValue(CommonLoadState.NetworkError)
                    if (toastOnError) MainThreadExecutor.post {
                        ToastHelper.create().show(ResourceUtils.getString(R.string.gauth_tutor_connection_unstable))
                    }
                }
            })

    }
}
