/*
 * Runs one photo detection round by collecting local SDK and server results from the flow that
 * EhiphotoPlugin.multiRunPredict returns, then resumes a waiting continuation once with a
 * PackPhotoDetectResult. The local side and the server side each have a close flag, and sendResult
 * acts only when both are set. It resumes at most once. A server wait time is nonzero only when
 * server detection is enabled in the AB config, the round is not orientation-only and
 * config.startLocal is false. In that case a valid local result starts a timer that gives up on
 * the server when it runs out.
 */
package com.ss.common.ehiphoto

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.ehiphoto.PackPhotoDetectResult.NotServerReason
import oblelia.PPLServiceProxy
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

internal suspend fun CoroutineScope.runPredictBody(
    config: PhotoDetectAlgorithmConfig,
    onlyOrientationDetector: Boolean,
    weakContext: WeakReference<Context>,
    orientation: Int?,
    bitmap: Bitmap,
    traceId: String,
    onLocalResult: (DetectResult.LocalSDKResult) -> Unit,
    weakCon: WeakReference<CancellableContinuation<PackPhotoDetectResult>>,
    beginProcessTime: Long,
    takePhotoDuration: Long,
    source: String,
) {
    Logger.d("PhotoEhiphotoPlugin", "runPredict: config: $config")

    val beginPredict = System.currentTimeMillis()
    var closeLocal = false
    var closeServer = false
    var notUseServerReason = Pair(NotServerReason.NONE, "")

    var localValid: Boolean = false
    var localResultRaw: DetectResult.LocalSDKResult? = null
    var localAlgoDuration: Long = 0

    var remoteValid: Boolean = false
    var remoteResultRaw: DetectResult.ServerResult? = null
    var remoteDuration: Long = 0

    var resultSent = false
    var firstResultTime: Long = -1L

    val isServerSuccess = AtomicBoolean(false)

    // Zero means the server is never waited for, so a valid local result closes the server side at
    // once.
    val serverWaitTime: Long
    if (!onlyOrientationDetector
        && PPLServiceProxy.getABConfig().photoDetectConfig.enableServerDetect
        && !config.startLocal
    ) {
        serverWaitTime = SettingManagerDelegator.commonSetting().photoDetectServerTimeout
    } else {
        serverWaitTime = 0
    }

    // Resumes the waiting caller once, after both the local and the server side are settled
    fun sendResult() {
        // Guards against resuming twice and against resuming before either side has settled.
        if (resultSent || !closeLocal || !closeServer) {
            return
        }
        val local = localResultRaw
        val server = remoteResultRaw
        // The server result is used when it was valid, otherwise the local one, then the server
        // one. For example, an invalid server response with a local result present yields the
        // local result.
        val result: DetectResult = if (isServerSuccess.get() && server != null) server else local ?: server ?: return
        // Set before resuming, so a later timer or server emission cannot resume again.
        resultSent = true
        Logger.d(
            "PhotoEhiphotoPlugin",
            "runPredict: traceId: $traceId, source: $source, reason: ${notUseServerReason.first.str}, " +
                "firstResultTime: $firstResultTime, takePhotoDuration: $takePhotoDuration, " +
                "totalDuration: ${System.currentTimeMillis() - beginProcessTime}"
        )
        // The continuation is held weakly and is skipped once it is inactive, for example when it
        // was cancelled.
        weakCon.get()?.takeIf { it.isActive }?.resume(
            PackPhotoDetectResult(
                result,
                local,
                server,
                notUseServerReason,
                if (localValid) localAlgoDuration else null,
                if (remoteValid) remoteDuration else null
            )
        )
    }

    EhiphotoPlugin.multiRunPredict(
        serverWaitTime,
        weakContext,
        orientation,
        bitmap,
        onlyOrientationDetector,
        config,
        traceId
    ).collect { detectResult ->
        if (firstResultTime < 0) {
            // Measured from beginPredict at the first emission of either kind.
            firstResultTime = System.currentTimeMillis() - beginPredict
        }
        when (detectResult) {
            is DetectResult.LocalSDKResult -> {
                localValid = detectResult.isValid
                localResultRaw = detectResult
                localAlgoDuration = System.currentTimeMillis() - beginPredict
                closeLocal = true
                // Called for every local result, valid or not, before the server side settles.
                onLocalResult(detectResult)
                // A local result that fails closes the server side. Any server result that arrives
                // later is then ignored because resultSent is already true.
                if (!localValid) {
                    notUseServerReason = Pair(NotServerReason.LOCAL_NOT_PASS, "")
                    closeServer = true
                } else if (serverWaitTime <= 0L) {
                    closeServer = true
                } else if (!closeServer) {
                    // Stop waiting for the server once the configured time has passed
                    launch {
                        // The timeout counts from the local result, not from the predict start.
                        // With 800 ms and a local result at 300 ms, the server is abandoned at
                        // about 1100 ms.
                        delay(serverWaitTime)
                        if (!closeServer) {
                            notUseServerReason = Pair(NotServerReason.SERVER_TIMEOUT, "")
                            closeServer = true
                            sendResult()
                        }
                    }
                }
            }

            is DetectResult.ServerResult -> {
                remoteValid = detectResult.isValid
                remoteResultRaw = detectResult
                remoteDuration = System.currentTimeMillis() - beginPredict
                // sendResult reads this flag to prefer the server result.
                isServerSuccess.set(remoteValid)
                // An earlier reason such as LOCAL_NOT_PASS or SERVER_TIMEOUT is kept rather than
                // overwritten.
                if (!remoteValid && notUseServerReason.first == NotServerReason.NONE) {
                    notUseServerReason = Pair(NotServerReason.SERVER_FAIL, detectResult.msg)
                }
                // If the local result has not arrived yet, sendResult below still waits for it.
                closeServer = true
            }
        }
        sendResult()
    }
}
