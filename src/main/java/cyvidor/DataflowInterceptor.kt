/*
 * Gates each request on its x-tt-dataflow-id metadata and runs it through an optional validator to
 * build the caller's response. intercept first waits on the shared ReadinessLock. It then parses
 * and checks the id, and either validates or rejects the request. Along the way it records timings
 * in ProfilingPerfUtils, and finally passes the RequestLog to SdkLogger.logd.
 * interceptWithTracking repeats the id check and validation but skips the wait, timeSpent and
 * logging.
 */
package cyvidor

import java.util.UUID
import ttp.orbu.sdk.ITTPOrbuRequest
import ttp.orbu.sdk.ITTPOrbuRequestPayload
import ttp.orbu.sdk.TTPOrbuResponse
import ttp.orbu.sdk.requestvalidator.OrbuResult

object DataflowInterceptor {
    fun generateDataflowId(request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>): String? {
        // In debug mode this is a random UUID, then "-dfid-", then the id header passed through
        // toHexLiteral, or "unknown" when the header is absent; otherwise it returns null.
        return if (SdkLogger.isDebug) "${UUID.randomUUID()}-dfid-${request.metadata()["x-tt-dataflow-id"]?.toHexLiteral() ?: "unknown"}" else null
    }

    fun intercept(validator: OrbuRequestValidator?, request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>): TTPOrbuResponse {
        val startAt = System.currentTimeMillis()
        val requestTracking = RequestLog(channelType = request.channel().name)
        // Lazy, so the wrapper is built only if something reads it; the validator call below
        // builds its own wrapper separately.
        val requestContext = lazy {
            request.toRequestWrapper(startAt)
        }
        requestTracking.setRequestContext(requestContext)

        // Taken before the readiness wait, so the intercept timing recorded at the end includes
        // that wait.
        val timeStamp = ProfilingPerfUtils.getInstance().startTimer()

        // Both callbacks only add errors to the log; the request still goes on to the id check
        // when the SDK is broken or timed out.
        waitForTimeLock(onBrokenStatus = {
            requestTracking.addError("Fail to Activate OrbuSdk")
        }, onNotReadyStatusWithTimeout = {
            requestTracking.addError("Fail to Activate OrbuSdk on time")
        })

        var time = ProfilingPerfUtils.getInstance().startTimer()

        // The header text must parse as an Int of at least 1024: "2048" reaches the validator,
        // while "512" or "abc" falls through to the INVALID_DATAFLOW_ID response. A thrown
        // exception goes to handleException, and a null validator or null result counts as
        // APPROVE.
        val resultResponse = request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()?.takeIf { isValidDataflowId(it) }?.let {
            val requestResult = (kotlin.runCatching {
                validator?.validateRequest(request.toRequestWrapper(startAt), newDataflowContextOrNull(), null)
            }.getOrElse {
                validator?.handleException(it, null)
            } ?: OrbuResult.ApproveResult.APPROVE).also {
                ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", time)
            }
            TTPOrbuResponse.Builder().statusCode(requestResult.code)
                .description(requestResult.reason)
                .request(request)
                .build()
        } ?: TTPOrbuResponse.Builder().statusCode(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.code)
            .description(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.reason)
            .request(request)
            .build().also {
                // Logs the parsed id, so a non-numeric header shows as null.
                requestTracking.addError(
                    "Invalid request with dfid ${
                        request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()
                    }"
                )
            }
        // Wall-clock time since startAt, including the readiness wait.
        resultResponse.timeSpent = System.currentTimeMillis() - startAt

        time = timeStamp
        ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.intercept [${request.metadata()["x-tt-dataflow-id"]?.toHexLiteral() ?: ""}]", time, true)

        return resultResponse.also {
            requestTracking.setResult(it)
            SdkLogger.logd(requestTracking.toString(), "Interceptor")
        }
    }

    /**
     * Uses the caller's start time and log instead of its own. Only the invalid-id path writes to
     * requestTracking, and the result is never set on it.
     */
    fun interceptWithTracking(validator: OrbuRequestValidator?, request: ITTPOrbuRequest<out ITTPOrbuRequestPayload>, startTime: Long, requestTracking: RequestLog): TTPOrbuResponse {
        val time = ProfilingPerfUtils.getInstance().startTimer()

        return request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()?.takeIf { isValidDataflowId(it) }?.let {
            val requestResult = kotlin.runCatching {
                validator?.validateRequest(request.toRequestWrapper(startTime), newDataflowContextOrNull(), null)
            }.getOrElse {
                validator?.handleException(it, null)
            } ?: OrbuResult.ApproveResult.APPROVE
            ProfilingPerfUtils.getInstance().recordTiming("${request.channel().name}.validate", time)
            TTPOrbuResponse.Builder().statusCode(requestResult.code)
                .description(requestResult.reason)
                .request(request)
                .build()
        } ?: TTPOrbuResponse.Builder().statusCode(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.code)
            .description(OrbuResult.InvalidDataflowResult.INVALID_DATAFLOW_ID.reason)
            .request(request)
            .build().also {
                requestTracking.addError(
                    "Invalid request with dfid ${
                        request.metadata()["x-tt-dataflow-id"]?.toIntOrNull()
                    }"
                )
            }
    }

    /**
     * Builds a fresh recorder on each call rather than returning a stored one.
     */
    fun currentDataflowContext() = newDataflowContextOrNull()
    fun newDataflowContextOrNull() = if (SdkLogger.isDebug) TraceRecorder() else null

    fun waitForTimeLock(
        timeLock: ReadinessLock = ReadinessLock,
        timeout: Long = 1500L,
        onReadyStatus: () -> Unit = {},
        onBrokenStatus: () -> Unit = {},
        onNotReadyStatusWithTimeout: () -> Unit = {},
        onNotReadyStatusWithoutTimeout: () -> Unit = {},
    ) {
        val startTime = ProfilingPerfUtils.getInstance().startTimer()
        when (timeLock.state) {
            ReadinessLock.ReadinessState.Ready -> onReadyStatus()
            ReadinessLock.ReadinessState.Broken -> onBrokenStatus()
            // If await times out while the lock is held, the lock is released as Broken, so later
            // calls take the Broken branch at once instead of waiting again.
            ReadinessLock.ReadinessState.NotReady -> timeLock.withLock {
                if (!timeLock.await(timeout)) {
                    onNotReadyStatusWithTimeout()
                    timeLock.release(ReadinessLock.ReadinessState.Broken)
                } else onNotReadyStatusWithoutTimeout()
            }
        }
        ProfilingPerfUtils.getInstance().recordTiming("lock.waitingForPredefineDataFlowInit", startTime)
    }

    /**
     * Adds the same message as intercept's timeout callback.
     */
    fun reportActivationTimeout(requestTracking: RequestLog) {
        requestTracking.addError("Fail to Activate OrbuSdk on time")
    }

    /**
     * Null and anything below 1024 are invalid; 1024 itself passes.
     */
    fun isValidDataflowId(dataflowId: Int?): Boolean {
        return dataflowId != null && dataflowId >= 1024
    }

    /**
     * Adds the same message as intercept's broken-state callback.
     */
    fun reportActivationFailure(requestTracking: RequestLog) {
        requestTracking.addError("Fail to Activate OrbuSdk")
    }
}
