/*
 * Sends three kinds of feature guide reports (used, presented, candidates) through synchronous RPC
 * calls and turns each outcome into a Result that tells the caller whether to retry. Each override
 * in Idl supplies three lambdas: a builder that checks the pending report and maps feature keys to
 * ids, a log summary, and the sync call. The shared send runs them in that order. A null from the
 * builder drops the report with NoRetry, and a build error or a missing RPC client gives NotSent.
 * A thrown RPC error or a missing base response gives RetryableFailure, and any received response
 * gives NoRetry.
 */
package com.ss.android.business.guide.feature

import com.bytedance.rpc.RpcException
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.feature_guide.proto.PB_FeatureGuide
import com.welsato.h.service.proto.Pb_I_Service
import com.bytedance.rpc.RpcClient
import com.ss.commonbusiness.context.track.logDevFeatureStability
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

interface FeatureGuideTransport {
    suspend fun reportUsed(event: FeatureGuidePendingReport<*>): Result
    suspend fun reportPresented(event: FeatureGuidePendingReport<*>): Result
    suspend fun reportCandidates(event: FeatureGuidePendingReport<*>): Result

    /**
     * NoRetry covers both a received response and a payload judged invalid, RetryableFailure means
     * the call threw or returned no base response, and NotSent means no request went out.
     */
    enum class Result { NoRetry, RetryableFailure, NotSent }

    object Idl : FeatureGuideTransport {
        override suspend fun reportUsed(event: FeatureGuidePendingReport<*>): Result =
            send(
                event = event,
                build = {
                    val used = event.report as? FeatureGuideReport.Used ?: return@send null
                    PB_FeatureGuide.ReportFeatureUsedReq().apply {
                        // The return@send label exits the builder lambda, not send itself, so a
                        // key with no known id yields null and the report is dropped as an invalid
                        // payload.
                        featureId = FeatureIds.featureId(used.featureKey) ?: return@send null
                    }
                },
                summary = { "id=${it.featureId}" },
                sync = { request ->
                    val response = Pb_I_Service.reportFeatureUsedSync(request)
                    Triple(response.baseResp, response.result, response.reason)
                },
            )

        override suspend fun reportPresented(event: FeatureGuidePendingReport<*>): Result =
            send(
                event = event,
                build = {
                    val presented = event.report as? FeatureGuideReport.Presented ?: return@send null
                    if (event.id.isBlank() || presented.featureKeys.isEmpty() || presented.featureKeys.distinct().size != presented.featureKeys.size) return@send null
                    PB_FeatureGuide.ReportFeatureGuidePresentedReq().apply {
                        eventId = event.id
                        // Because map is inline, one unknown key returns null from the whole
                        // builder, so no partial id list is ever sent.
                        featureIds = ArrayList(presented.featureKeys.map { FeatureIds.featureId(it) ?: return@send null })
                    }
                },
                summary = { "ids=${it.featureIds}" },
                sync = { request ->
                    val response = Pb_I_Service.reportFeatureGuidePresentedSync(request)
                    Triple(response.baseResp, response.result, response.reason)
                },
            )

        override suspend fun reportCandidates(event: FeatureGuidePendingReport<*>): Result =
            send(
                event = event,
                build = {
                    val candidates = event.report as? FeatureGuideReport.Candidates ?: return@send null
                    val firstVisit = candidates.homeTimeMillis ?: return@send null
                    val notBefore = candidates.earliestShowAtMillis ?: return@send null
                    if (
                        event.installedAtMillis <= 0 ||
                        firstVisit < event.installedAtMillis ||
                        candidates.candidatesGeneratedAtMillis < firstVisit ||
                        notBefore <= 0 || candidates.featureKeys.size > 50 ||
                        candidates.featureKeys.distinct().size != candidates.featureKeys.size
                    ) return@send null
                    PB_FeatureGuide.ReportFeatureGuideCandidatesReq().apply {
                        firstHomeVisitedAt = firstVisit
                        candidatesGeneratedAt = candidates.candidatesGeneratedAtMillis
                        notAllowedBefore = notBefore
                        this.candidates = ArrayList(candidates.featureKeys.map { key ->
                            PB_FeatureGuide.FeatureGuideCandidate().apply {
                                featureId = FeatureIds.featureId(key) ?: return@send null
                                // Every candidate in one request gets the same flag, taken from
                                // the report as a whole.
                                isSRule = candidates.isSpecial
                            }
                        })
                    }
                },
                summary = { "ids=${it.candidates.orEmpty().map { item -> item.featureId }} generated=${it.candidatesGeneratedAt} notBefore=${it.notAllowedBefore}" },
                sync = { request ->
                    val response = Pb_I_Service.reportFeatureGuideCandidatesSync(request)
                    Triple(response.baseResp, response.result, response.reason)
                },
            )

        /**
         * The builder and summary run on the caller's dispatcher, and only the sync call is moved
         * to the IO dispatcher.
         */
        private suspend fun <T : Any> send(
            event: FeatureGuidePendingReport<*>,
            build: () -> T?,
            summary: (T) -> String,
            sync: (T) -> Triple<PB_Base.BaseResp?, Int, Int>,
        ): Result {
            val (request, detail) = try {
                val built = build() ?: return skipInvalidPayload(event)
                built to summary(built)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.i("FeatureGuide", "rpc skip type=${event.report::class.java.simpleName} event=${event.id} reason=request_build_failed error=${e::class.java.simpleName}")
                return Result.NotSent
            }
            return withContext(Dispatchers.IO) {
                val target = "type=${event.report::class.java.simpleName} event=${event.id}"
                // When there is no RPC client, NotSent is returned and nothing is reported to the
                // stability logger.
                if (RpcClient.instance == null) {
                    Logger.i("FeatureGuide", "rpc skip $target reason=rpc_not_initialized")
                    return@withContext Result.NotSent
                }
                try {
                    Logger.i("FeatureGuide", "rpc start $target $detail")
                    val (response, result, reason) = sync(request)
                    // A nonzero error code wins, otherwise the status code is used. For example,
                    // error code 0 with status 500 gives 500; with no status code the result is
                    // null.
                    val reportErrCode = response?.error?.code?.toInt()?.takeIf { it != 0 }
                        ?: response?.statusCode
                    // The fallback text is used only when the base response itself is null, so a
                    // response with blank messages reports a null message.
                    val reportErrMessage = response?.error?.eMessage?.takeIf(String::isNotBlank)
                        ?: response?.statusMessage.orEmpty()
                            .takeIf(String::isNotBlank)
                        ?: "Missing feature guide response".takeIf { response == null }
                    reportFeatureGuideRequestResult(
                        report = event.report,
                        reportErrCode = reportErrCode,
                        reportErrMessage = reportErrMessage,
                    )
                    Logger.i("FeatureGuide", "rpc end $target result=$result reason=$reason code=${response?.error?.code} status=${response?.statusCode} logId=${response?.logId}")
                    // The outcome depends only on whether a base response came back; a non-null
                    // response yields NoRetry whatever its error code or result fields.
                    when {
                        response == null -> Result.RetryableFailure
                        else -> Result.NoRetry
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    reportFeatureGuideRequestResult(
                        report = event.report,
                        reportErrCode = (e as? RpcException)?.code,
                        reportErrMessage = e.message,
                    )
                    Logger.i(
                        "FeatureGuide",
                        "rpc fail $target code=${(e as? RpcException)?.code} message=${e.message}",
                    )
                    Result.RetryableFailure
                }
            }
        }

        private fun skipInvalidPayload(report: FeatureGuidePendingReport<*>): Result {
            Logger.i("FeatureGuide", "rpc skip type=${report.report::class.java.simpleName} event=${report.id} reason=invalid_payload")
            // An invalid payload is dropped without a retry.
            return Result.NoRetry
        }
    }
}

/**
 * Both the success and failure paths of send funnel here, recording each attempted call under the
 * feature_guide_request stability event.
 */
private fun reportFeatureGuideRequestResult(
    report: FeatureGuideReport,
    reportErrCode: Int?,
    reportErrMessage: String?,
) {
    logDevFeatureStability(
        "feature_guide_request",
        block = FeatureGuideRequestResultLogger(report, reportErrCode, reportErrMessage)
    )
}
