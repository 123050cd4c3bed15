/*
 * Asks the ad-watch progress service how many rewarded ad views remain for a business type, id and
 * id type, and keeps that count in adWatchTimesRemain. The async check uses an RPC callback and
 * only updates loadState and the count. The sync variant makes a blocking call on the IO
 * dispatcher, then switches to Main to store the count and report the outcome through resultCode
 * or the caller's callback. Both paths consult loadState before requesting, and both floor the
 * remaining count at zero.
 */
package com.ss.android.business.points

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADWatchProgressReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADWatchProgressResp
import com.ss.commonbusiness.context.load.CommonLoadState

import logging.AppLogger
import netutil.isSuccess
import app.common.base.util.state.ext.updateState
import com.welsato.h.service.proto.Pb_I_Service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.max

class CoinsNotEnoughViewModel : ViewModel() {

    private val loadState = MutableLiveData<CommonLoadState>()

    /**
     * -1 means not yet known. The setter and both fetches floor the value at zero, so only
     * resetAdWatchTimesRemain brings -1 back; setAdWatchTimesRemain(-3) stores 0.
     */
    private var adWatchTimesRemain = -1

    /**
     * Holds 0 when a sync check starts, -1 when the server reports failure or no views remain, and
     * -2 when the RPC throws RpcException.
     */
    private val resultCode = MutableLiveData(0)

    fun setAdWatchTimesRemain(times: Int) {
        adWatchTimesRemain = max(0, times)
    }

    fun getAdWatchTimesRemain(): Int {
        AppLogger.d(TAG, "getAdWatchTimesRemain : $adWatchTimesRemain")
        return adWatchTimesRemain
    }

    fun getResultCodeLiveData(): LiveData<Int> {
        return resultCode
    }

    fun resetAdWatchTimesRemain() {
        adWatchTimesRemain = -1
    }

    fun checkWatchAdAvailableAsync(
        adBizType: Int,
        adBizId: Long,
        adBizIdType: Int,
    ) {
        // If loadState has never been set, the request goes ahead without calling updateState;
        // otherwise it proceeds only when updateState(Loading) returns true.
        if (loadState.value == null || loadState.updateState(CommonLoadState.Loading)) {
            AppLogger.d(TAG, "checkWatchAdAvailableAsync, adBizType: $adBizType")

            val req = ADWatchProgressReq().also {
                it.bizType = adBizType
            it.bizID = adBizId
            it.bizIDType = adBizIdType
        }

        Pb_I_Service.aDWatchProgressAsync(req, object : RpcCallback<ADWatchProgressResp> {
            override fun onSuccess(resp: ADWatchProgressResp?) {
                // A null response is handled like a non-success baseResp: it is logged, the state
                // is marked Error, and adWatchTimesRemain is left unchanged.
                if (resp == null || resp.baseResp?.isSuccess() != true) {
                    AppLogger.d(TAG, "checkWatchAdAvailableAsync failed, code: ${resp?.baseResp?.error?.code}, logId: ${resp?.baseResp?.logId}")
                    loadState.updateState(CommonLoadState.Error)
                    return
                }

                AppLogger.d(TAG, "checkWatchAdAvailableAsync succeed, remainAwardNum: ${resp.remainAwardNum}")
                // remainAwardNum is converted to Int and floored at zero, so -2 becomes 0 and 5
                // stays 5.
                adWatchTimesRemain = max(0, resp.remainAwardNum.toInt())
                loadState.updateState(CommonLoadState.Content)
            }

            override fun onFailure(e: RpcException) {
                AppLogger.e(TAG, e)
                loadState.updateState(CommonLoadState.Error)
            }
        })
        }
    }

    fun setResultCode(code: Int) {
        // postValue may be called from any thread; observers get the value later on the main
        // thread.
        resultCode.postValue(code)
    }

    /**
     * 同步请求广告次数
     * @param callback 次数剩余时执行的callback，请勿在callback中修改viewModel内成员变量
     */
    fun checkWatchAdAvailableSync(
        adBizType: Int,
        adBizId: Long,
        adBizIdType: Int,
        callback: () -> Unit,
    ) = viewModelScope.launch {
        // viewModelScope launches on the main thread, so the value is assigned directly. It is
        // cleared before the gate, so a rejected call leaves 0.
        resultCode.value = 0
        if (!loadState.updateState(CommonLoadState.Loading)) {
            return@launch
        }
        withContext(Dispatchers.IO) {
            try {
                val req = ADWatchProgressReq().also {
                    it.bizType = adBizType
                    it.bizID = adBizId
                    it.bizIDType = adBizIdType
                }
                // This is a blocking call, so it runs under Dispatchers.IO; the state and count
                // are then updated back on Main.
                var resp = Pb_I_Service.aDWatchProgressSync(req)

                withContext(Dispatchers.Main) {
                    if (resp.baseResp?.isSuccess() != true) {
                        AppLogger.d(TAG, "checkWatchAdAvailableSync failed, code: ${resp?.baseResp?.error?.code}, logId: ${resp?.baseResp?.logId}")
                        loadState.updateState(CommonLoadState.Error)
                        resultCode.value = -1
                        return@withContext
                    }

                    AppLogger.d(TAG, "checkWatchAdAvailableSync succeed, remainAwardNum: ${resp.remainAwardNum}")
                    adWatchTimesRemain = max(0, resp.remainAwardNum.toInt())
                    loadState.updateState(CommonLoadState.Content)
                    // The callback runs only when at least one view remains; a count of zero
                    // reports -1 instead.
                    if (adWatchTimesRemain > 0) {
                        callback()
                    } else {
                        resultCode.value = -1
                    }
                }
            } catch (e: RpcException) {
                AppLogger.e(TAG, e)
                withContext(Dispatchers.Main) {
                    loadState.updateState(CommonLoadState.Error)
                    resultCode.value = -2
                }
            }
        }
    }

    companion object {
        private const val TAG = "CoinsNotEnoughViewModel"
    }
}
