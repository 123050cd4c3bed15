/*
 * Sorts the result of the live tutor status RPC into one outcome for the view model. A failed call
 * or an unhandled status code becomes an API-error state. An accepted response is checked for a
 * model-use ban and an exhausted limit before its data is stored on the model and a websocket
 * connection is started. Emissions are launched on the view model's scope, so they may run after
 * the callback returns.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import androidx.lifecycle.viewModelScope
import com.bytedance.rpc.RpcException
import com.pribelor.business.ppl.glivetutor.basecore.controller.LiveTutorLogger
import com.pribelor.business.ppl.glivetutor.bizcore.manager.GWsManager
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.extension.toLogString
import com.ss.android.common.utility.utils.DebugUtils
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger

class RequestLiveTutorStatusCallback(
    private val model: ElsaZoTutorViewModel,
) : RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp?> {

    override fun onSuccess(resp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp?) {
        // Null when resp or its base response is null, which routes the call to the else branch.
        val statusCode = resp?.baseResp?.statusCode
        when (statusCode) {
            1070000 -> {
                Logger.log("requestLiveTutorStatus require update: ${resp.toLogString()}")
                model.onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
                model.viewModelScope.launchCoroutine { model.emitOwlHoot() }
            }

            0 -> {
                // Reaching this branch means resp was non-null, so the resp!! below cannot throw.
                Logger.log("requestLiveTutorStatus onSuccess: ${resp.toLogString()}")
                // 3: model use is banned
                if (resp!!.modelUseType == 3) {
                    Logger.log("model use ban, show crowded right now ui")
                    model.viewModelScope.launchCoroutine { model.emitCrowdedRightNow(resp) }
                } else if (1 <= resp.limit && resp.limit <= resp.usedTime) {
                    Logger.log("try show limit reach dialog.")
                    model.setLimitDialogShown(false)
                    model.onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
                    model.viewModelScope.launchCoroutine { model.emitLimitReachedDialog(resp) }
                } else {
                    model.statusResp = resp
                    model.liveTutorStatus = PB_AI_LIVE_TUTOR.LiveTutorStatus.findByValue(
                        resp.liveTutorStatus
                    )
                    model.tryPageReady()

                    // Set before updateTeachInfo because TeachInfoUpdater reads questionId back
                    // from the model.
                    model.questionId = resp.questionID
                    model.solutionId = resp.solutionID
                    model.wsPlatform.wsManager.controller().teachInfoStore()
                        .updateTeachInfo(TeachInfoUpdater(model, resp))

                    // Launched before the manager check, so the signal is emitted even when no
                    // connection follows.
                    model.viewModelScope.launchCoroutine { model.connectWebsocketSignal() }
                    // 连ws
                    val websocketUrl = model.statusResp?.websocketUrl ?: ""
                    val wsManager: GWsManager = model.wsPlatform.wsManager
                    // Debug builds throw here, and other builds return. The status stays stored,
                    // but no connection is opened.
                    if (!wsManager.isInitialized) {
                        if (DebugUtils.isDebug()) {
                            throw IllegalStateException("Please initialize first.")
                        }
                        return
                    }
                    LiveTutorLogger.log(wsManager.tag + " connectWs", false)
                    wsManager.controller().wsClient().connect(websocketUrl)
                }
            }

            else -> {
                // Also reached when resp or its base response is null.
                Logger.log("requestLiveTutorStatus onFailure: ${resp.toLogString()}")
                model.viewModelScope.launchCoroutine { model.emitStatusApiError(resp) }
            }
        }
    }

    override fun onFailure(error: RpcException) {
        Logger.log("requestLiveTutorStatus error: $error")
        model.viewModelScope.launchCoroutine { model.emitErrorMessage(error) }
    }
}
