/*
 * Reports a splash ad's show and close to the server and delivers one AdWatchResult to the caller.
 * onAdShow must run first because it records the show time that onAdClose uses to compute the
 * watch duration. onAdClose calls the callback right away with whatever result is stored at that
 * moment. It then runs the finish-watch RPC on the IO dispatcher, trying up to three times, and
 * stores the outcome on the main thread. The weak Activity reference doubles as a once-only gate
 * for the callback.
 */
package com.ss.commonbusiness.ads.business

import android.app.Activity
import app.core.business.ads.model.AdWatchResult
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.welsato.h.service.proto.Pb_I_Service
import logging.Logger
import com.bytedance.rpc.RpcException
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD
import com.ss.commonbusiness.ads.admob.SplashAdManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashServerCallback(
    private val activityRef: WeakReference<Activity>,
    private val callback: (AdWatchResult) -> Unit,
    private val request: PB_EI_COMMERCE_AD.ADFinishWatchReq,
    private val logParams: AdLogParams
) {
    /**
     * Stays null until setErrorCode or the RPC fills it; notifyCallback then falls back to
     * AdWatchResult.defaultResult().
     */
    private var result: AdWatchResult? = null

    /**
     * Stays -1 until onAdShow records the show time.
     */
    private var openTimestamp = -1L

    fun setErrorCode(errorCode: Int) {
        result = AdWatchResult(
            isSuccess = false,
            canAward = false,
            errorCode = errorCode,
            watchTimesRequiredInStage = 0,
            watchedADCountInStage = 0,
            remainAwardNum = 0,
            awardCount = 0
        )
        // 直接通知回调
        notifyCallback()
    }

    fun notifyCallback() {
        // Returns early if the Activity was collected or the reference was already cleared, so the
        // callback fires at most once.
        if (activityRef.get() == null) return
        callback.invoke(result ?: AdWatchResult.defaultResult())
        activityRef.clear()
    }

    fun onAdClose() {
        // 当开屏广告主动关闭时，立即触发回调
        notifyCallback()
        // Only meaningful when onAdShow ran first; otherwise the -1 start makes this roughly the
        // full current epoch time.
        val duration = CurrentTimeProvider.currentTimeMillis() - openTimestamp
        logParams.logOpenADClose(duration)
        request.idemTimestamp = System.currentTimeMillis()
        request.aDExtInfo = PB_EI_COMMERCE_AD.ADExtInfo().apply {
            this.durationMS = duration.toInt()
        }
        // 发起rpc获取结果（最多3次），并在主线程更新result
        GlobalScope.launch(Dispatchers.IO) {
            var result: AdWatchResult? = null
            var time = 3
            // Only an RpcException yields null. A reply with a non-zero error code is still
            // non-null and ends the loop, so if the first try throws and the second answers, time
            // ends at 1.
            while (time > 0 && result == null) {
                result = requestFinishAdWatch()
                time--
            }
            withContext(Dispatchers.Main) {
                // A null left after three failed tries also overwrites the field.
                this@SplashServerCallback.result = result
            }
        }
    }

    fun onAdShow() {
        openTimestamp = CurrentTimeProvider.currentTimeMillis()
        AdBusiness.personalAdSwitch = true
        logParams.logOpenAdWatchImpression()
        SplashAdManager.unregister()
    }

    fun requestFinishAdWatch(): AdWatchResult? {
        return try {
            val finishAdWatch = Pb_I_Service.aDFinishWatchSync(this@SplashServerCallback.request)
            val code = finishAdWatch?.baseResp?.error?.code
            // A missing code gives isSuccess false and errorCode -1, and code 5 gives false and 5.
            val isSuccess = code != null && code == 0
            Logger.d(
                "SplashServerCallback",
                "finishAdWatch, code: $code, logId: ${finishAdWatch.baseResp?.logId}"
            )
            AdWatchResult(
                isSuccess = isSuccess,
                canAward = finishAdWatch.canAward,
                errorCode = code ?: -1,
                watchTimesRequiredInStage = finishAdWatch.watchTimesRequiredInStage,
                watchedADCountInStage = finishAdWatch.watchedADCountInStage,
                remainAwardNum = finishAdWatch.remainAwardNum,
                awardCount = finishAdWatch.awardCount,
                maxAwardTimes = finishAdWatch.maxAwardTimes
            )
        } catch (exception: RpcException) {
            null
        }
    }
}
