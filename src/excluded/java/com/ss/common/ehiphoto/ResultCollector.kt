/*
 * Collects a flow of job-type and payload pairs from a photo detection run and writes each local,
 * server, timeout and compression signal into Ref holders shared with its creator. After every
 * emission it checks the gathered state in a fixed priority: a failing local result first, then
 * local plus server, then local plus server timeout. The first result built goes to the weakly
 * held continuation at most once, guarded by returnResultSent, and the reason the server output
 * was or was not used is kept in notServerReason. Once both local and server results have arrived,
 * one stability event with their timings is logged.
 */
package com.ss.common.ehiphoto

import com.welsato.common.track.LogParams
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.nullToEmpty
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.android.common.utility.model.GMResult
import com.ss.commonbusiness.context.track.logEventWithParams
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Most constructor values are mutable Ref or AtomicBoolean holders owned by the caller, so every
 * update made during emit is visible outside this collector.
 */
class ResultCollector<T>(
    private val hasGetLocal: Ref.BooleanRef,
    private val localResult: Ref.ObjectRef<DetectResult.LocalResult?>,
    private val getLocalResultTime: Ref.LongRef,
    private val localCallbackFired: AtomicBoolean,
    private val scope: CoroutineScope?,
    private val hasGetServerTimeOut: Ref.BooleanRef,
    private val hasGetServer: Ref.BooleanRef,
    private val serverResult: Ref.ObjectRef<DetectResult.ServerResult?>,
    private val getServerResultTime: Ref.LongRef,
    private val serverCompressCost: Ref.LongRef,
    private val startTime: Long,
    private val onLocalResult: ((DetectResult.LocalResult?) -> Unit)?,
    private val serverCropTimeOut: Long,
    private val returnResultSent: Ref.BooleanRef,
    private val continuationRef: WeakReference<CancellableContinuation<PackPhotoDetectResult?>>,
    private val notServerReason: Ref.ObjectRef<Pair<PackPhotoDetectResult.NotServerReason, String?>?>,
    private val allResultSent: Ref.BooleanRef,
    private val traceId: String?,
    private val totalStartTime: Long,
    private val duration1: Long,
    private val scene: String?
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value must be a Pair of job type and payload; the cast assumes that shape,
        // and the payload is cast again per branch with as?, so a wrong payload type becomes null
        // rather than an exception.
        val (type, result) = value as Pair<EhiphotoPlugin.PredictJobTYPE, Any?>
        when (type) {
            EhiphotoPlugin.PredictJobTYPE.LOCAL -> {
                Logger.log(
                    "PhotoEhiphotoPlugin",
                    "getResult LOCAL ${GsonUtils.toJsonString(value)}"
                )
                hasGetLocal.element = true
                localResult.element = result as? DetectResult.LocalResult
                getLocalResultTime.element = System.currentTimeMillis()
                // The compareAndSet lets onLocalResult fire only for the first LOCAL emission,
                // even if LOCAL arrives again later.
                if (localCallbackFired.compareAndSet(false, true)) {
                    onLocalResult?.let { callback ->
                        runCatching {
                            callback(localResult.element)
                        }.onFailure {
                            Logger.error(
                                "PhotoEhiphotoPlugin",
                                "onLocalResult callback failed",
                                it
                            )
                        }
                    }
                }
            }

            EhiphotoPlugin.PredictJobTYPE.SERVER_TIME_OUT -> {
                Logger.log(
                    "PhotoEhiphotoPlugin",
                    "getResult SERVER_TIME_OUT ${GsonUtils.toJsonString(value)}"
                )
                // Only the flag is set here; the local-with-timeout branch below turns it into a
                // result once a local result also exists.
                hasGetServerTimeOut.element = true
            }

            EhiphotoPlugin.PredictJobTYPE.SERVER -> {
                Logger.log(
                    "PhotoEhiphotoPlugin",
                    "getResult SERVER ${GsonUtils.toJsonString((result as? DetectResult.ServerResult)?.resp)}"
                )
                hasGetServer.element = true
                serverResult.element = result as? DetectResult.ServerResult
                getServerResultTime.element = System.currentTimeMillis()
            }

            EhiphotoPlugin.PredictJobTYPE.SERVER_COMPRESS -> {
                Logger.log("PhotoEhiphotoPlugin", "getResult SERVER_COMPRESS")
                // The compression cost is elapsed time from startTime; for example, startTime 1000
                // and an emission at 1250 store 250, which is later logged as int_1.
                serverCompressCost.element = System.currentTimeMillis() - startTime
            }

            else -> {}
        }

        val currentLocal = localResult.element
        val currentServer = serverResult.element

        // The branch below only picks a builder; it is invoked at most once, later, and only if no
        // result has been sent yet.
        val returnResult: (() -> PackPhotoDetectResult?)?
        val returnResultType: String?
        when {
            // A local result that does not pass wins over everything else, even when a server
            // result is already present.
            hasGetLocal.element && currentLocal != null && !currentLocal.result.pass -> {
                returnResult = LocalNotPassResult(
                    currentLocal,
                    localResult,
                    serverResult,
                    getLocalResultTime,
                    this@ResultCollector.startTime,
                    hasGetLocal,
                    this@ResultCollector.serverCropTimeOut,
                    getServerResultTime,
                    hasGetServerTimeOut,
                    hasGetServer
                )
                returnResultType = "loca not pass"
            }

            // The server result is used only when its resp is GMResult.Ok and it has a valid box.
            // Otherwise the local result is returned with SERVER_FAIL and a reason text.
            hasGetLocal.element && hasGetServer.element -> {
                // The server is used only with a GMResult.Ok resp and a valid box; otherwise the
                // local result is used with SERVER_FAIL.
                returnResult = {
                    val hasValidServerResp = currentServer?.resp as? GMResult.Ok != null
                    // 服务端命中，且有有效框，结果才可能是 SERVER
                    val (useResult, reason) = if (currentServer?.hasValidBox() == true && hasValidServerResp) {
                        currentServer to (PackPhotoDetectResult.NotServerReason.NONE to "")
                    } else {
                        // 服务端失败：仍使用本地结果，并记录失败原因
                        val reasonText = when {
                            currentServer == null -> null
                            // The reason text covers three cases: Err yields its error description
                            // or "err is null", Ok without a valid box yields "result empty", and
                            // a null server result yields null.
                            currentServer.resp !is GMResult.Ok -> {
                                (currentServer.resp as? GMResult.Err)?.error?.describe()
                                    ?: "err is null"
                            }

                            else -> if (!currentServer.hasValidBox()) "result empty" else null
                        }
                        // The reason text goes through nullToEmpty before being paired with
                        // SERVER_FAIL; if localResult.element is null here, useResult is null and
                        // the builder returns null.
                        localResult.element to (PackPhotoDetectResult.NotServerReason.SERVER_FAIL to nullToEmpty(
                            reasonText
                        ))

                    }
                    useResult?.let {
                        buildResult(
                            getLocalResultTime,
                            startTime,
                            hasGetLocal,
                            localResult,
                            serverCropTimeOut,
                            getServerResultTime,
                            hasGetServerTimeOut,
                            hasGetServer,
                            serverResult,
                            it,
                            localResult.element,
                            currentServer,
                            reason
                        )
                    }
                }
                returnResultType = "local & server"
            }

            // This branch is reached only while no server result has arrived; if the server
            // answers after the timeout, returnResultSent already blocks a second result.
            hasGetLocal.element && hasGetServerTimeOut.element -> {
                returnResult = {
                    localResult.element?.let {
                        // The local result is passed both as the chosen result and as the local
                        // part, alongside whatever server result is present, possibly null.
                        buildResult(
                            getLocalResultTime, startTime,
                            hasGetLocal,
                            localResult,
                            serverCropTimeOut,
                            getServerResultTime,
                            hasGetServerTimeOut,
                            hasGetServer,
                            serverResult,
                            it, it, serverResult.element,
                            PackPhotoDetectResult.NotServerReason.SERVER_TIMEOUT to ""
                        )
                    }
                }
                returnResultType = "local & server time out"
            }

            else -> {
                // Not enough has arrived to decide yet, so nothing is sent and the next emission
                // re-checks the state.
                returnResult = null
                returnResultType = null
            }
        }

        // 安全的存在性检查，避免 !!
        returnResult?.let { fn ->
            if (!returnResultSent.element) {
                // append 可空字符串，null 将显示为 "null"
                Logger.log(
                    "PhotoEhiphotoPlugin",
                    "getReturnResult ${returnResultType} ${continuationRef.get()?.isActive}"
                )
                // The flag is set before building, so later emissions that match another branch
                // cannot send a second result.
                returnResultSent.element = true

                val invoke = fn.invoke()
                // The reason is stored so the stability event below can report whether the server
                // result was used.
                invoke?.notUseServerReason?.let { r -> notServerReason.element = r }
                // If the continuation has already been garbage collected, the built result is
                // dropped without resuming anything.
                continuationRef.get()?.let {
                    resumeIfActive(invoke, it)
                }
            }
        }
        // This logs once per collector, when both local and server results exist; for example,
        // startTime 1000, local at 1300 and server at 1800 give local_cost 300 and server_cost
        // 800.
        if (!allResultSent.element && hasGetLocal.element && hasGetServer.element) {
            allResultSent.element = true
            Logger.log("PhotoEhiphotoPlugin", "getAllResult")
            logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "question_crop_time")
                put("local_cost", getLocalResultTime.element - startTime)
                put("server_cost", getServerResultTime.element - startTime)
                put("threshold", serverCropTimeOut)
                put("trace_id", traceId)
                put(
                    "crop_model",
                    if (notServerReason.element?.first == PackPhotoDetectResult.NotServerReason.NONE) "1" else "0"
                )
                put(
                    "error_message",
                    notServerReason.element?.first?.str + " " + notServerReason.element?.second
                )
                put(
                    "total_duration", System.currentTimeMillis() - totalStartTime
                )
                put("duration1", duration1)
                put("int_1", serverCompressCost.element)
                put("scene", scene)
            }, false)
        }

    }

    /**
     * buildResult receives every piece of state as a parameter because the companion has no access
     * to a collector instance.
     */
    companion object {

        /**
         * 构建结果，并记录本地与服务端耗时
         */
        fun buildResult(
            getLocalResultTime: Ref.LongRef,
            startTime: Long,
            hasGetLocal: Ref.BooleanRef,
            localResult: Ref.ObjectRef<DetectResult.LocalResult?>,
            serverCropTimeOut: Long,
            getServerResultTime: Ref.LongRef,
            hasGetServerTimeOut: Ref.BooleanRef,
            hasGetServer: Ref.BooleanRef,
            serverResult: Ref.ObjectRef<DetectResult.ServerResult?>,

            result: DetectResult,
            localResult1: DetectResult.LocalResult?,
            serverResult1: DetectResult.ServerResult?,
            reason: Pair<PackPhotoDetectResult.NotServerReason, String?>
        ): PackPhotoDetectResult {
            return run {
                // The local clock is elapsed time since startTime, kept only if a local result
                // exists and the value is not negative; otherwise it is null.
                val localBuildTimeMs = getLocalResultTime.element - startTime
                val localClock = (hasGetLocal.element && localResult.element != null
                        && localBuildTimeMs >= 0L).takeIf { it }?.let { localBuildTimeMs }
                // A recorded timeout with a positive threshold reports the threshold itself
                // instead of a measured server time.
                val serverCropTimeOut1 = (hasGetServerTimeOut.element && serverCropTimeOut > 0L).takeIf { it }
                    ?.let {
                        serverCropTimeOut
                    }
                val serverResultTime = getServerResultTime.element - startTime
                val serverClock = (hasGetServer.element && serverResult.element != null
                        && serverResultTime >= 0L).takeIf { it }?.let { serverResultTime }
                // The timeout threshold takes precedence over the server clock; for example,
                // startTime 1000 and a server result at 1450 give 450, but a timeout with
                // threshold 800 gives 800.
                val duration1 = serverCropTimeOut1 ?: serverClock
                PackPhotoDetectResult(
                    result = result,
                    localResult = localResult1,
                    serverResult = serverResult1,
                    notUseServerReason = reason,
                    localClock = localClock,
                    duration1 = duration1
                )
            }
        }
    }
}
