/*
 * Decides whether to preload a reward or interstitial ad, using either a server decision or a
 * locally cached one, and passes valid decisions to a registered PreloadExecutor.
 * requestPreloadDecision launches a coroutine on an IO scope that calls the remote config service
 * with a 15-second timeout. It then drops the result if a newer request has started, logs a
 * monitoring event, caches decisions that ask to preload, and calls preloadByDecision.
 * getCachedAdConfig and preloadWithCachedConfig read the cached decision instead of calling the
 * server. A shared request counter orders requests, and a preload runs only once an executor is
 * registered.
 */
package com.ss.android.infrastructure.settings

import ads.AdInitConfig
import android.os.SystemClock
import com.welsato.common.track.LogParams
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import com.ss.android.components_api.ad_api.AdServiceDelegate
import com.ss.commonbusiness.context.track.logEventWithParams
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

object AdPreloadDecisionManager {
    private const val PRELOAD_DECISION_TIMEOUT_MS = 15_000L
    private const val TAG = "AdPreloadDecisionManager"

    /**
     * Read on every preload; when null, preloadByDecision initializes the ad service and reads
     * this field once more before giving up.
     */
    @Volatile
    var preloadExecutor: PreloadExecutor? = null

    /**
     * Holds the token of the newest request; a response whose token no longer matches is dropped
     * in requestAndPreload.
     */
    private val requestCounter = AtomicLong(0)
    /**
     * SupervisorJob keeps a failing coroutine launched here, including timeout jobs, from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 从本地缓存同步读取广告配置。
     */
    fun getCachedAdConfig(): CachedAdConfig? {
        val decision = AdPreloadDecisionCache.getCachedDecision() ?: run {
            Logger.AppLoggerHolder.d(TAG, "skip get cached ad config, no cached preload decision")
            return null
        }
        if (!decision.preload) {
            Logger.AppLoggerHolder.d(TAG, "skip get cached ad config by decision, reason=${decision.reason}")
            return null
        }
        if (decision.placementId.isBlank()) {
            Logger.AppLoggerHolder.d(TAG, "skip get cached ad config, blank placementId")
            return null
        }
        // Only adType 1 (reward) or 2 (interstitial) passes; for example, a cached adType of 0
        // returns null.
        if (decision.adType != 1 && decision.adType != 2) {
            Logger.AppLoggerHolder.d(TAG, "skip get cached ad config, invalid adType=${decision.adType}")
            return null
        }
        return CachedAdConfig(
            placementId = decision.placementId,
            adType = decision.adType,
            reason = decision.reason,
        )
    }

    fun preloadByDecision(decision: AdPreloadDecision, source: String) {
        if (!decision.preload) {
            Logger.AppLoggerHolder.d(
                TAG,
                "skip ad preload by decision, source=$source, reason=${decision.reason}",
            )
            return
        }
        if (decision.placementId.isBlank()) {
            Logger.AppLoggerHolder.d(TAG, "skip ad preload, blank placementId, source=$source")
            return
        }
        if (decision.adType != 1 && decision.adType != 2) {
            Logger.AppLoggerHolder.d(TAG, "skip ad preload, invalid adType=${decision.adType}, source=$source")
            return
        }
        // Checked after the decision fields, so the "ads disabled" skip is logged only for
        // otherwise valid decisions.
        if (!RewardAdsConfigProvider.getRewardAdsConfig().enabled) {
            Logger.AppLoggerHolder.d(TAG, "skip ad preload, ads disabled, source=$source")
            return
        }
        // If the field is still null after init, this preload is skipped and not retried.
        val executor = preloadExecutor ?: run {
            // 初始化广告服务后再次读取已注册的预加载执行器
            AdServiceDelegate.init(AdInitConfig(emptyList()))
            preloadExecutor
        } ?: run {
            Logger.AppLoggerHolder.d(TAG, "skip ad preload, preload executor not registered, source=$source")
            return
        }
        Logger.AppLoggerHolder.d(
            TAG,
            "preload ad by decision, source=$source, placementId=${decision.placementId}, adType=${decision.adType}, reason=${decision.reason}",
        )
        executor.preload(decision.adType, decision.placementId)
    }

    /**
     * 单一入口：请求服务器决策 + 自动预加载。
     * 调用方无需自行获取 decision，只需告诉 preloadScene + questionId + pageId。
     */
    fun requestPreloadDecision(preloadScene: Int, questionId: Long, pageId: String) {
        // Returns before the counter changes, so an invalid id does not make an earlier pending
        // request stale.
        if (questionId <= 0L) {
            Logger.AppLoggerHolder.d(
                TAG,
                "skip request ad preload decision, invalid questionId=$questionId",
            )
            return
        }
        if (!RewardAdsConfigProvider.getRewardAdsConfig().enabled) {
            // Bumping the counter makes any request still in flight stale, so its result is
            // neither cached nor preloaded after ads are disabled.
            requestCounter.incrementAndGet()
            Logger.AppLoggerHolder.d(
                TAG,
                "skip request ad preload decision, ads disabled, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId",
            )
            return
        }
        // Example: two calls get tokens 3 and 4; when the response for 3 arrives after 4 was
        // issued, 3 no longer equals the counter and is dropped.
        val requestToken = requestCounter.incrementAndGet()
        scope.launch {
            requestAndPreload(
                questionId = questionId,
                preloadScene = preloadScene,
                pageId = pageId,
                requestToken = requestToken,
            )
        }
    }

    /**
     * 异步从本地缓存读取 decision 并触发预加载。
     */
    fun preloadWithCachedConfig() {
        // The cache read and the preload checks run on the IO dispatcher, not on the caller's
        // thread.
        scope.launch {
            val decision = AdPreloadDecisionCache.getCachedDecision()
            if (decision == null) {
                Logger.AppLoggerHolder.d(
                    TAG,
                    "skip ad preload, no cached preload decision, source=cache",
                )
                return@launch
            }
            preloadByDecision(decision, "cache")
        }
    }

    interface PreloadExecutor {
        fun preload(adType: Int, placementId: String)
    }

    data class CachedAdConfig(
        val placementId: String,
        val adType: Int,
        val reason: String,
    )

    /**
     * Turns the callback-based RPC into a suspend call. The timeout, exception and cancellation
     * paths here act only if they win compareAndSet on completed. The same flag and the timeout
     * job are handed to the callback.
     */
    private suspend fun requestRemoteDecisionWithTimeout(
        questionId: Long,
        preloadScene: Int,
        pageId: String,
    ): AdPreloadDecisionRequestResult = suspendCancellableCoroutine { continuation ->
        val startedAtMs = SystemClock.elapsedRealtime()
        val completed = AtomicBoolean(false)
        val timeoutJob = scope.launch {
            // Runs on the shared scope; if it wins the flag, it resumes with errorCode -1,
            // failType "timeout" and the measured duration of about 15000 ms.
            delay(PRELOAD_DECISION_TIMEOUT_MS)
            if (completed.compareAndSet(false, true)) {
                Logger.AppLoggerHolder.e(
                    TAG,
                    "request ad preload decision timeout, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, timeoutMs=$PRELOAD_DECISION_TIMEOUT_MS",
                )
                continuation.resume(
                    AdPreloadDecisionRequestResult.FailureFactory.create(
                        errorCode = -1,
                        failType = "timeout",
                        errorMessage = "timeout after ${PRELOAD_DECISION_TIMEOUT_MS}ms",
                        durationMs = SystemClock.elapsedRealtime() - startedAtMs,
                    ),
                )
            }
        }
        val request = PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq().apply {
            this.questionID = questionId
            this.preloadScene = preloadScene
            // A blank page id leaves pageID at the request's default value.
            if (pageId.isNotBlank()) {
                this.pageID = pageId
            }
        }
        try {
            Pb_I_Service.getRewardAdsPreloadConfigAsync(
                request,
                AdPreloadDecisionCallback(
                    completed,
                    timeoutJob,
                    continuation,
                    this@AdPreloadDecisionManager,
                    questionId,
                    preloadScene,
                    pageId,
                    startedAtMs,
                ),
            )
        } catch (t: Throwable) {
            // Handles only a synchronous throw from the call: the timer is cancelled and the
            // result is an "rpc_error" failure carrying the exception message, or an empty string
            // if there is none.
            if (completed.compareAndSet(false, true)) {
                timeoutJob.cancel()
                Logger.AppLoggerHolder.e(
                    TAG,
                    "request ad preload decision error, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId",
                    t,
                )
                continuation.resume(
                    AdPreloadDecisionRequestResult.FailureFactory.create(
                        errorCode = -1,
                        failType = "rpc_error",
                        errorMessage = t.message.orEmpty(),
                        durationMs = SystemClock.elapsedRealtime() - startedAtMs,
                    ),
                )
            }
        }
        /**
         * Registered after the call; if the waiting coroutine is cancelled before anything
         * completes, this stops the pending timeout job.
         */
        continuation.invokeOnCancellation {
            if (completed.compareAndSet(false, true)) {
                timeoutJob.cancel()
            }
        }
    }

    private suspend fun requestAndPreload(
        questionId: Long,
        preloadScene: Int,
        pageId: String,
        requestToken: Long,
    ) {
        val requestResult = requestRemoteDecisionWithTimeout(
            questionId = questionId,
            preloadScene = preloadScene,
            pageId = pageId,
        )
        // Runs before logging, so stale results are neither reported to the monitor nor cached.
        if (requestToken != requestCounter.get()) {
            Logger.AppLoggerHolder.d(
                TAG,
                "skip ad preload, stale request, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, token=$requestToken",
            )
            return
        }
        logInfraPopupPreloadMonitor(
            questionId = questionId,
            preloadScene = preloadScene,
            pageId = pageId,
            result = requestResult,
        )
        val decision = requestResult.decision
        if (decision != null) {
            // 缓存语义：preload=false 不清除已有缓存
            if (decision.preload) {
                val current = AdPreloadDecisionCache.getCachedDecision()
                // The cache is rewritten only when the placement or type changes. For example,
                // cached ("a", 1) and new ("a", 2) overwrite the cache, while the same pair keeps
                // the old JSON even if the reason differs.
                if (current == null || current.placementId != decision.placementId || current.adType != decision.adType) {
                    AdPreloadDecisionCache.cachedDecisionJson = GsonUtils.toJson(decision)
                }
            }
            // Also runs for preload=false, where preloadByDecision only logs the skip.
            preloadByDecision(decision, "server")
        } else {
            Logger.AppLoggerHolder.d(
                TAG,
                "skip ad preload, request decision failed, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId",
            )
        }
    }

    /**
     * Sends one dev_feature_stability event for each non-stale request, whether it succeeded,
     * failed or timed out.
     */
    private fun logInfraPopupPreloadMonitor(
        questionId: Long,
        preloadScene: Int,
        pageId: String,
        result: AdPreloadDecisionRequestResult,
    ) {
        val decision = result.decision
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "third_ad_preload_config")
                put("channel", "admob")
                put("state", if (result.success) "true" else "false")
                put("duration", result.durationMs)
                put("question_id", questionId)
                put("preload_scene", preloadScene)
                put("page_id", pageId)
                put("method", "getRewardAdsPreloadConfig")
                put(
                    "item_type",
                    when (decision?.adType) {
                        1 -> "reward"
                        2 -> "interstitial"
                        else -> ""
                    },
                )
                // Carries the placement id, or an empty string when the request produced no
                // decision.
                put("note_id", decision?.placementId.orEmpty())
                put("fail_type", result.failType)
                put("error_code", result.errorCode)
                put("error_message", result.errorMessage)
            },
            true,
        )
    }
}
