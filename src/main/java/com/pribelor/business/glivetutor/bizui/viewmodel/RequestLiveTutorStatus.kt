/*
 * Asks the service for the live tutor status and acts on the reply. It shows an update prompt, a
 * crowded state, a usage-limit dialog or an API error, or it stores the returned ids and opens the
 * tutor websocket. The image is encoded first, a loading-status watcher is started, the request is
 * logged and built from startPageData, and the call is issued asynchronously. Every UI change from
 * the reply is launched in viewModelScope. Errors thrown while preparing or issuing the call
 * become a STATUS_API_ERROR emission on loadingDataFlow.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import androidx.lifecycle.viewModelScope
import com.bytedance.rpc.RpcException
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.LiveTutorStatus
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.extension.toLogString
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import com.bytedance.rpc.callback.RpcCallback
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

/**
 * Returns once the async call is issued; the outcome arrives later through the RpcCallback, so
 * callers cannot await the status here.
 */
internal suspend fun ElsaZoTutorViewModel.requestLiveTutorStatus() {
    try {
        // Must run before the log and the request below, both of which read imageBase64.
        encodeImageToBase64()
        // Launched and not awaited, so the watcher runs on Main alongside the request.
        viewModelScope.launchCoroutine(Dispatchers.Main) {
            watchLoadingStatus()
        }
        trackCommonLog(
            eventType = "get_status_request",
            imageHash = imageBase64?.hashCode()?.toString(),
            stemText = startPageData?.stemText
        )
        // Captured before the call so both callbacks can report latency from the same start.
        val requestStartTime = System.currentTimeMillis()
        val req = GetLiveTutorStatusReq().apply {
            // An upgraded chat sends 0 for both solution and question ids; otherwise the view
            // model's current ids are sent.
            solutionID = if (startPageData?.isAiTutorChatUpgrade == true) 0L else solutionId
            questionID = if (startPageData?.isAiTutorChatUpgrade == true) 0L else this@requestLiveTutorStatus.questionId
            // A null startPageData also yields 1 here.
            tutorType = if (startPageData?.selectModelIsNormal == true) 0 else 1
            imageBase64 = this@requestLiveTutorStatus.imageBase64
            image = startPageData?.exampleImage
            text = startPageData?.stemText
            tutorFrom = this@requestLiveTutorStatus.tutorFromType
            // Which chat id is sent depends on where the tutor was opened from
            chatId = when(this@requestLiveTutorStatus.tutorFromType) {
                // Type 13 sends the id only when it is non-blank; 11 and 12 never send it; any
                // other type sends "" for a null id.
                13 -> startPageData?.aiTutorChatId.takeIf { !it.isNullOrBlank() }
                11,
                12 -> null
                else -> {
                    startPageData?.aiTutorChatId.orEmpty()
                }
            }
            tutorPrepared = true
        }
        Pb_I_Service.getLiveTutorStatusAsync(req, object : RpcCallback<GetLiveTutorStatusResp?> {
            override fun onSuccess(response: GetLiveTutorStatusResp?) {
                trackCommonLog(eventType = "get_status_response_duration", latency = System.currentTimeMillis() - requestStartTime, status = 1)
                // A null response or baseResp gives a null code, which falls to the error branch.
                val statusCode = response?.baseResp?.statusCode
                when (statusCode) {
                    // Server requires a client update
                    1070000 -> {
                        AppLogger.d("requestLiveTutorStatus require update: ${response.toLogString()}")
                        onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
                        viewModelScope.launchCoroutine { showUpdateRequired() }
                    }
                    0 -> {
                        AppLogger.d("requestLiveTutorStatus onSuccess: ${response.toLogString()}")
                        // Non-null here, since a code of 0 could only come from a non-null
                        // response.
                        if (response!!.modelUseType == 3) {
                            AppLogger.d("model use ban, show crowded right now ui")
                            viewModelScope.launchCoroutine { emitCrowdedStatus(response) }
                        } else if (response.limit in 1..response.usedTime) {
                            AppLogger.d("try show limit reach dialog.")
                            userActionIsCallStart = false
                            onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
                            viewModelScope.launchCoroutine { emitNeedUpdateStatus(response) }
                        } else {
                            // Normal path: keep the response, mark the page ready, then adopt the
                            // server's ids and push them into the teach info.
                            contextId = response.contextId
                            liveTutorStatusResp = response
                            liveTutorStatus = LiveTutorStatus.findByValue(response.liveTutorStatus)
                            tryPageReady()
                            questionId = response.questionID
                            solutionId = response.solutionID
                            wsPlatform.manager.wsContext.dataCenter.updateTeachInfo {
                                questionId = this@requestLiveTutorStatus.questionId
                                solutionId = response.solutionID
                            }
                            // Recorded just before the connect steps so connection time can be
                            // measured from here.
                            wsConnectStartTime = System.currentTimeMillis()
                            viewModelScope.launchCoroutine { tutorStatusFlow.emit(Unit) }
                            // A missing url becomes an empty string rather than null.
                            val websocketUrl = liveTutorStatusResp?.websocketUrl.orEmpty()
                            val manager = wsPlatform.manager
                            // Without an initialized manager, debug builds throw inside this
                            // callback and other builds return without connecting.
                            if (!manager.initialized) {
                                if (ChannelUtils.isDebug()) {
                                    throw IllegalStateException("Please initialize first.")
                                }
                                return
                            }
                            LogHelper.logInfo("${manager.logTag} connectWs", false)
                            val controller = manager.wsContext.wsController
                            // Reset happens before the release check, so a released controller
                            // still ends with a reset state.
                            controller.connectState.reset()
                            LogHelper.logInfo("[GWsController] connect url: $websocketUrl isRelease:${controller.isRelease}", true)
                            // A released controller stops here, leaving its url unchanged and
                            // opening no connection.
                            if (controller.isRelease) {
                                return
                            }
                            // The url is stored on the controller before the client connects with
                            // it.
                            controller.url = websocketUrl
                            EhiWsClient.connect(websocketUrl, "live_tutor")
                        }
                    }
                    else -> {
                        // Covers every other status code, including a null one.
                        AppLogger.d("requestLiveTutorStatus onFailure: ${response.toLogString()}")
                        viewModelScope.launchCoroutine {
                            loadingDataFlow.emit(
                                LiveTutorLoadingData(
                                    LiveTutorLoadingStatus.STATUS_API_ERROR,
                                    response?.baseResp?.statusCode,
                                    response?.baseResp?.statusMessage,
                                )
                            )
                        }
                    }
                }
            }

            // Transport-level failure; the log uses status 0 where the success path uses 1, plus
            // the exception's code and message.
            override fun onFailure(exception: RpcException) {
                val latency = System.currentTimeMillis() - requestStartTime
                trackCommonLog(eventType = "get_status_response_duration", errCode = exception.code, errMsg = exception.message, latency = latency, status = 0)
                AppLogger.d("requestLiveTutorStatus error: $exception")
                viewModelScope.launchCoroutine { emitApiError(exception) }
            }
        })
    } catch (e: Exception) {
        // Reached only for exceptions thrown while preparing or issuing the call, such as during
        // image encoding or request building.
        AppLogger.d("requestLiveTutorStatus error2: $e")
        viewModelScope.launchCoroutine {
            loadingDataFlow.emit(
                LiveTutorLoadingData(
                    status = LiveTutorLoadingStatus.STATUS_API_ERROR,
                    errorMsg = e.message
                )
            )
        }
    }
}
