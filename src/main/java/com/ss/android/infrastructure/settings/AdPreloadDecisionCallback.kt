/*
 * Resumes a suspended coroutine with the result of one RPC for the reward ads preload config. The
 * AtomicBoolean completed is shared with whoever created the callback. Only the caller that flips
 * it from false to true may cancel timeoutJob and resume the continuation, so a response arriving
 * after another holder of the flag has finished is dropped. onError maps the RpcException to an
 * rpc_error failure. onSuccess checks the response, its baseResp and its config in turn, then
 * builds either a success with an AdPreloadDecision or a failure tagged with a failType, and every
 * result carries the time elapsed since startTimeMillis.
 */
package com.ss.android.infrastructure.settings

import android.os.SystemClock
import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

/**
 * startTimeMillis must come from SystemClock.elapsedRealtime, because each duration is computed by
 * subtracting it from that clock.
 */
class AdPreloadDecisionCallback(
    private val completed: AtomicBoolean,   // 是否已完成
    private val timeoutJob: Job,      // 超时任务
    private val continuation: CancellableContinuation<AdPreloadDecisionRequestResult>,
    private val manager: AdPreloadDecisionManager,
    private val questionId: Long,
    private val preloadScene: Int,
    private val pageId: String,
    private val startTimeMillis: Long,
) : RpcCallback<GetRewardAdsPreloadConfigResp> {

    override fun onError(error: RpcException) {
        // compareAndSet lets just one path resume; a second resume of the same continuation would
        // throw IllegalStateException.
        if (!completed.compareAndSet(false, true)) return

        // Cancelling stops the timeout job once the result is settled.
        timeoutJob.cancel(null)

        Logger.e(
            "AdPreloadDecisionManager",
            "request ad preload decision error, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId",
            error
        )

        // A null message becomes an empty string, and the RPC error code passes through unchanged.
        continuation.resume(
            AdPreloadDecisionRequestResult.FailureFactory.create(
                errorCode = error.code,
                failType = "rpc_error",
                errorMessage = error.message ?: "",
                durationMs = SystemClock.elapsedRealtime() - startTimeMillis,
            ),
        )
    }

    override fun onSuccess(obj: GetRewardAdsPreloadConfigResp?) {
        val response = obj

        // The check comes before any logging or parsing, so a losing response does no work.
        if (!completed.compareAndSet(false, true)) return

        timeoutJob.cancel(null)

        val continuation = continuation

        // Measured once and shared by every branch; a start of 1000 and a clock of 1350 gives 350.
        val durationMs = SystemClock.elapsedRealtime() - startTimeMillis

        val result =
            if (response == null) {
                Logger.e(
                    "AdPreloadDecisionManager",
                    "request ad preload decision error, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, response is null",
                )

                AdPreloadDecisionRequestResult.FailureFactory.create(
                    errorCode = -1,
                    failType = "empty_response",
                    errorMessage = "response is null",
                    durationMs = durationMs,
                )
            } else {
                val baseResp = response.baseResp
                // A missing baseResp counts as a failure, the same as one that ResponseChecker
                // rejects.
                if (baseResp == null || !ResponseChecker.isSuccess(baseResp)) {
                    // With no error object, the code falls back to -1 and the message to an empty
                    // string.
                    val errorCode = baseResp?.error?.code ?: -1
                    val errorMessage = baseResp?.error?.eMessage ?: ""

                    Logger.e(
                        "AdPreloadDecisionManager",
                        "request ad preload decision error, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, baseResp failed, code=$errorCode",
                    )

                    AdPreloadDecisionRequestResult.FailureFactory.create(
                        errorCode = errorCode,
                        failType = "base_resp_failed",
                        errorMessage = errorMessage,
                        durationMs = durationMs,
                    )
                } else {
                    val config = response.rewardAdsPreloadConfig
                    if (config == null) {
                        Logger.e(
                            "AdPreloadDecisionManager",
                            "request ad preload decision error, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, rewardAdsPreloadConfig is null",
                        )

                        AdPreloadDecisionRequestResult.FailureFactory.create(
                            errorCode = -1,
                            failType = "invalid_config",
                            errorMessage = "rewardAdsPreloadConfig is null",
                            durationMs = durationMs,
                        )
                    } else {
                        // When preload is false, the decision is valid for any adType and gets an
                        // empty placementId. When preload is true, adType must be 1 or 2 and adsID
                        // must be non-blank, otherwise the decision is null. For example, preload
                        // true with adType 3 gives null.
                        val decision =
                            if (!config.preload) {
                                com.ss.android.infrastructure.settings.AdPreloadDecision(
                                    placementId = "",
                                    adType = config.adType,
                                    reason = config.reason ?: "",
                                    preload = false,
                                )
                            } else if (config.adType == 1 || config.adType == 2) {
                                val placementId = config.adsID ?: ""
                                // isBlank also rejects IDs made only of whitespace, such as two
                                // spaces.
                                if (placementId.isBlank()) {
                                    null
                                } else {
                                    com.ss.android.infrastructure.settings.AdPreloadDecision(
                                        placementId = placementId,
                                        adType = config.adType,
                                        reason = config.reason ?: "",
                                        preload = true,
                                    )
                                }
                            } else {
                                null
                            }

                        // A null decision and a null config both report failType invalid_config
                        // and differ only by errorMessage.
                        if (decision != null) {
                            Logger.d(
                                "AdPreloadDecisionManager",
                                "request ad preload decision success, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, preload=${decision.preload}, placementId=${decision.placementId}, adType=${decision.adType}, reason=${decision.reason}",
                            )

                            AdPreloadDecisionRequestResult(
                                success = true,
                                decision = decision,
                                durationMs = durationMs,
                            )
                        } else {
                            Logger.e(
                                "AdPreloadDecisionManager",
                                "request ad preload decision error, questionId=$questionId, preloadScene=$preloadScene, pageId=$pageId, rewardAdsPreloadConfig is invalid",
                            )

                            AdPreloadDecisionRequestResult.FailureFactory.create(
                                errorCode = -1,
                                failType = "invalid_config",
                                errorMessage = "rewardAdsPreloadConfig is invalid",
                                durationMs = durationMs,
                            )
                        }
                    }
                }
            }

        // Every branch above yields a result, so the caller that wins the flag resumes exactly
        // once.
        continuation.resume(result)
    }
}
