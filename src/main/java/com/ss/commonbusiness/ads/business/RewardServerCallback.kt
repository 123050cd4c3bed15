/*
 * Collects the outcome of a rewarded ad by waiting on three pending stages (the SDK reward
 * callback, the ad being closed and the server verification result) and calls the caller's
 * callback once all are cleared and the activity is still referenced. onAdReward reports the
 * finished watch to the server on an IO coroutine with up to three attempts, logs verification
 * details, then picks the result on the main thread and clears stage 3. onWatchEnd clears stage 2.
 * onFinishError handles a failed ad load by setting a failure result and dispatching at once.
 * Durations are measured from markStartTime, so it should run first.
 */
package com.ss.commonbusiness.ads.business

import app.core.business.ads.model.AdWatchResult
import app.core.business.ads.model.RewardFailure
import app.toast.ToastManager
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.service.proto.Pb_I_Service
import logging.Logger
import android.app.Activity
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADExtInfo
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADFinishWatchReq
import com.ss.commonbusiness.ads.model.AdSdkLogParams
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 激励视频业务后台回调
 */
class RewardServerCallback(
    /**激励视频页面**/
    private val ref: WeakReference<Activity>,
    private val callback: (AdWatchResult) -> Unit,
    private val req: ADFinishWatchReq,
    private val showErrorToast: Boolean,
    private val logParams: AdLogParams?,
    private val stage: Int
) {

    /**
     * 待处理列表
     *   - 1：SDK激励回调 [onAdReward]
     *   - 2：关闭广告
     *   - 3：获取结果 [callback]
     */
    private val pendingStages = mutableListOf(1, 2, 3)

    /**
     * 阶段需要存储奖励次数的。后台下发的广告数据异常时为-1、-3
     */
    private val failCodes = listOf(10, 15)

    /**
     * 成功的阶段
     */
    private val successStages = listOf(10, 15)

    /**广告验证结果**/
    private var result: AdWatchResult? = null

    /**观看开始时间**/
    private var startTime: Long = -1

    /**标记广告观看开始时间，用于日志详情打点**/
    fun markStartTime() {
        // Later durations are current time minus this value, so while it is still -1 they are not
        // elapsed spans.
        startTime = CurrentTimeProvider.currentTimeMillis()
    }

    /**
     * SDK激励回调
     */
    fun onAdReward(info: AdSdkLogParams?) {
        // Clearing stage 1 here lets a later onWatchEnd see that the reward arrived and keep
        // waiting for stage 3.
        pendingStages.remove((1))
        // 服务端广告完成回调
        req.idemTimestamp = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.IO) {
            // 请求失败重试3次
            var result: AdWatchResult? = null
            var count = 3
            // Stops at the first non-null result; only an RpcException yields null, so a response
            // with an error code ends the loop. Two exceptions and then a response make three
            // calls.
            while (count > 0 && result == null) {
                result = requestFinishAdWatch()
                count--
            }

            if (result != null) {
                val activity = ref.get()
                if (activity is TrackEventHandler) {
                    val currentTime = CurrentTimeProvider.currentTimeMillis()
                    val duration = currentTime - startTime
                    logParams?.run {
                        duration(duration)
                        isPass(if (result.canAward) 1 else 0)
                        // Required 5 and watched 3 gives 2 ads left.
                        adsLeft((result.watchTimesRequiredInStage - result.watchedADCountInStage).toInt())
                        adsNum(result.watchedADCountInStage.toInt())
                        this.logAdWatchVerify(activity)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                var isAwardDelivered = false
                // For stages other than 10 and 15, the server result passes through, even when
                // null. For those two stages, an awardable result is kept, and otherwise
                // completedResult replaces it; isAwardDelivered records that substitution.
                this@RewardServerCallback.result = if (!successStages.contains(stage)/*不能上传观看次数的*/) {
                    result
                } else if (result?.isAwardable() == true) {
                    result
                } else {
                    isAwardDelivered = true
                    AdWatchResult.completedResult()
                }

                info?.logRewardResult(
                    this@RewardServerCallback.result?.canAward == true,
                    result?.isAwardable() == true,
                    isAwardDelivered
                )
                // Runs on the main thread after the result is set, so the callback fires here only
                // if the ad was already closed.
                pendingStages.remove(3)
                dispatchResult()
            }
        }

    }

    /**
     * 监听观看完成事件
     */
    fun onWatchEnd(activity: TrackEventHandler?) {
        // If this arrives before onAdReward, the cleared stages make dispatchResult report
        // defaultResult now, and the later reward result cannot reach the callback because ref is
        // then cleared.
        pendingStages.remove((2))
        if (pendingStages.contains(1)) {// SDK回调发送较晚，已被移除，视为不是正常关闭
            pendingStages.clear()
        }
        val currentTime = CurrentTimeProvider.currentTimeMillis()
        val duration = currentTime - startTime
        logParams?.logAdWatch(activity, duration)
        dispatchResult()
    }

    /**
     * 首次拉取广告数据失败
     */
    fun onFinishError(code: Int, logParams: AdSdkLogParams?, adError: RewardFailure?) {
        // Only stages 10 and 15 with code -1 or -3 count as awardable despite the failure.
        if (failCodes.contains(stage) && (code == -1 || code == -3)) {
            // 更新数据并回调
            result = AdWatchResult(
                isSuccess = false,
                canAward = true,
                errorCode = code,
                watchTimesRequiredInStage = 0,
                watchedADCountInStage = 0,
                remainAwardNum = 0,
                awardCount = 0
            )
            // Dispatching before the server report means the caller does not wait on the network.
            pendingStages.clear()
            dispatchResult()
            // 上传次数
            req.idemTimestamp = System.currentTimeMillis()
            // Marks the report as coming from a failed ad request rather than a completed watch.
            req.aDExtInfo = ADExtInfo().apply {
                aDRequestFailed = true
            }
            // Uses the same three-attempt rule as onAdReward.
            GlobalScope.launch(Dispatchers.IO) {
                // 请求失败重试3次
                var result: AdWatchResult? = null
                var count = 3
                while (count > 0 && result == null) {
                    result = requestFinishAdWatch()
                    count--
                }
            }
            // Reads the field set above, so canAward is true here.
            logParams?.logShowFailRewardResult(
                result?.canAward == true,
                true,
                adError?.reason,
                adError?.message
            )
        } else {
            result = AdWatchResult(
                isSuccess = false,
                canAward = false,
                errorCode = code,
                watchTimesRequiredInStage = 0,
                watchedADCountInStage = 0,
                remainAwardNum = 0,
                awardCount = 0
            )
            logParams?.logShowFailRewardResult(result?.canAward == true, false,
                adError?.reason, adError?.message)
            pendingStages.clear()// 跳过后续回调
            if (showErrorToast) {
                val activity = ref.get()
                if (activity != null) {// 已弹出当前页面时无需弹窗
                    ToastManager.show(ToastManager.Config.create(),
                        activity.getString(R.string.gauth_tutor_connection_unstable))// 网络连接不稳定
                }
            }
            dispatchResult()
        }
    }

    /**所有待处理项完成且页面仍有效时回调结果**/
    private fun dispatchResult() {
        // The callback needs both an empty stage list and a live activity; clearing ref afterwards
        // stops any later call from firing it again.
        if (pendingStages.isEmpty()/*汇总结果*/ && ref.get()/*页面有效*/ != null) {
            callback(result ?: AdWatchResult.defaultResult())
            ref.clear()
        }
    }

    /**
     * 请求广告完成接口
     */
    private fun requestFinishAdWatch(): AdWatchResult? {
        return try {
            val rsp = Pb_I_Service.aDFinishWatchSync(req/*服务端广告完成回调*/)
            // A missing code becomes errorCode -1 with isSuccess false.
            val code = rsp?.baseResp?.error?.code
            Logger.d("RewardServerCallback", "finishAdWatch, code: $code, logId: ${rsp.baseResp?.logId}")
            AdWatchResult(
                isSuccess = code == 0,
                canAward = rsp.canAward,
                errorCode = code ?: -1,
                watchTimesRequiredInStage = rsp.watchTimesRequiredInStage,
                watchedADCountInStage = rsp.watchedADCountInStage,
                remainAwardNum = rsp.remainAwardNum,
                awardCount = rsp.awardCount,
                maxAwardTimes = rsp.maxAwardTimes
            )
        } catch (e: RpcException) {
            // Null makes the calling loop retry.
            null
        }
    }

}
