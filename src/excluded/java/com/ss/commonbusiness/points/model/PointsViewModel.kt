/*
 * Fetches the points answer-gift activity status over RPC and publishes it as a Boolean in
 * statusLiveData. requestActivityStatus runs in this view model's own main scope, does the call on
 * the IO dispatcher and posts the result back on Main; onCleared cancels that scope so nothing
 * posts afterwards.
 */
package com.ss.commonbusiness.points.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsato.h.ei_activity.proto.PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq
import com.welsato.h.ei_activity.proto.PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp
import logging.AppLogger
import common.rpc.RpcClient
import common.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PointsViewModel : ViewModel(), CoroutineScope by MainScope() {

    val statusLiveData = MutableLiveData<Boolean>()
    private var activityStatusJob: Job? = null

    override fun onCleared() {
        cancel()
    }

    fun requestActivityStatus() {
        // An earlier request that is still running is only logged, not cancelled, so both requests
        // can post to statusLiveData.
        activityStatusJob?.apply {
            if (isActive) {
                AppLogger.d("PointsViewModel", "requestActivityStatus: last job no end")
            }
        }
        activityStatusJob = ViewUtils.launch(this, Dispatchers.Main, {
            // Any thrown failure counts as "not active", so observers receive false.
            statusLiveData.value = false
            AppLogger.e("PointsViewModel", "requestActivityStatus exception", it)
        }) {
            val response = withContext(Dispatchers.IO) {
                val request = GetPointsAnswerGiftActivityStatusReq()
                RpcClient.instance().call(request) as GetPointsAnswerGiftActivityStatusResp
            }
            // The result is true only when the error code is 0 and the status is 0; for example,
            // code 0 with status 1, or any nonzero code, gives false.
            if (response.baseResp.error.code == 0) {
                AppLogger.d("PointsViewModel", "requestActivityStatus: ${response.status}, logId: ${response.baseResp.logId}, errCode: ${response.baseResp.error.code}")
                statusLiveData.value = response.status == 0
            } else {
                statusLiveData.value = false
            }
        }
    }

}
