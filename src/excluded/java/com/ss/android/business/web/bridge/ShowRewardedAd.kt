/*
 * Shows a rewarded ad for a web bridge request and reports the outcome back to the page. The
 * bizType picks the config flag, the ad slot and the request fields: 1 for ticket ads, 10 for AI
 * answer ads, and 12 or 14 for biz ticket ads. Ad counts from extraMap and the page info go into
 * log params that every branch uses. Each branch that plays an ad hands AdService.showRewardAd a
 * completion callback and then returns. Any other type, or a disabled flag, falls through to a
 * result saying no ad was played.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_AD.ADFinishWatchReq
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.ads.business.AdLogParams
import com.ss.commonbusiness.ads.business.AdService
import com.ss.commonbusiness.context.BaseActivity
import common.core.ads.engine.result.WatchAdResult
import logging.AppLogger
import common.core.foundation.widget.toast.AppToast
import org.json.JSONObject

/**
 *
 * 弹出广告
 */
suspend fun showRewardedAd(
    activity: BaseActivity,
    bizType: Int,
    bridgeContext: IBridgeContext,
    extraMap: JSONObject,
    bizId: Long
) {
    // A missing or non-integer key gives 0.
    val adsNum = extraMap.optInt("adsNum", 0)
    val adsLeft = extraMap.optInt("adsLeft", 0)
    // Types 1, 12 and 14 share this callback, which forwards the result to the page unchanged.
    val completeCallback: (WatchAdResult) -> Unit = { watchResult ->
        AppLogger.d(
            "ad_engine",
            "show biz ticket ad with result: ${watchResult.isSuccess()}"
        )
        CommonJsBridgeEvent.sendWatchAdResult(bridgeContext, watchResult)
    }
    // 加上pageInfo信息
    val logParams = AdLogParams().adsNum(adsNum).adsLeft(adsLeft).traceId()
    logParams.addPageInfo(activity)
    // If a type matches but its flag is off, control leaves the when and reaches the fallback, the
    // same as for an unknown type.
    when (bizType) {
        1 -> {
            if (AdBusiness.getAdConfig().isTicketAdEnabled()) {
                AdService.showRewardAd(
                    activity,
                    ADFinishWatchReq().apply {
                        // Ticket ads always send ids of 0 and ignore the bizId argument.
                        this.bizType = 1
                        this.bizID = 0
                        this.bizIDType = 0
                    },
                    AdBusiness.ticketAdSlotId(),
                    logParams,
                    completeCallback,
                    false,
                    1
                )
                // Returning here keeps the fallback result from also being sent.
                return
            }
        }

        10 ->{
            if (AdBusiness.getAdConfig().isAiAnswerAdEnabled()) {
                AdService.showRewardAd(
                    activity,
                    ADFinishWatchReq().apply {
                        this.bizType = 10
                        // Only this branch uses bizIDType 3, and the question and solution ids
                        // default to empty strings.
                        this.bizID = bizId
                        this.bizIDType = 3
                        this.extra = mapOf<String, String>(
                            Pair<String, String>(first = "question_id", second = extraMap.optString("question_id", "")),
                            Pair<String, String>(first = "solution_id", second = extraMap.optString("solution_id", ""))
                        )
                    },
                    AdBusiness.aiAnswerAdSlotId(),
                    logParams.adsLeft(1).apply {
                        // The log params here force adsLeft to 1 and carry bizId as the answer id,
                        // in text form.
                        this.questionId(extraMap.optString("question_id", ""))
                        this.solutionId(extraMap.optString("solution_id", ""))
                        this.answerId(bizId.toString())
                    },
                    fun(watchResult: WatchAdResult){
                        AppLogger.d(
                            "ad_engine",
                            "show biz ai ad with result: ${watchResult.isSuccess()}"
                        )
                        val result = watchResult
                        // 错误码为 -1 或 -3 时不提示网络异常
                        if (!result.isSuccess() && !result.isCancelled() && result.errorCode != -1 && result.errorCode != -3) {
                            val toastClient = AppToast.make(activity)
                            toastClient.show(activity.resources.getString(R.string.ui_standard_network_exception))
                            CommonJsBridgeEvent.sendWatchAdResult(bridgeContext, result)
                        }else{
                            // Every outcome without a toast marks the AI answer ad as watched when
                            // a handler is found, and the result is sent either way.
                            CommonJsBridgeEvent.findBridgeHandler(bridgeContext)?.markAiAnswerAdWatched()
                            CommonJsBridgeEvent.sendWatchAdResult(bridgeContext, result)
                        }

                    },
                    bizType = 10
                )
                return
            }

        }

        12, 14 -> {
            if (AdBusiness.getAdConfig().isBizTicketAdEnabled()) {
                AdService.showRewardAd(
                    activity,
                    ADFinishWatchReq().apply {
                        // Types 12 and 14 pass their own bizType and bizId, with bizIDType 0.
                        this.bizType = bizType
                        this.bizID = bizId
                        this.bizIDType = 0
                    },
                    AdBusiness.bizTicketAdSlotId(),
                    logParams,
                    completeCallback,
                    false,
                    bizType
                )
                return
            }
        }
    }

    // 不播放广告
    bridgeContext.callback(
        BridgeResult.createSuccessResult(JSONObject().apply {
            // The fallback is a success bridge result whose payload says the ad was not
            // acknowledged and that an error occurred.
            put("watchAck", false)
            put("watchError", true)
        })
    )
}
