/*
 * Drives one live tutor session on top of a GWsContext. It routes playback, recording, reconnect
 * and signalling calls to that context's controllers. It also pushes thinking states into its
 * state machine. The companion gets the microphone and notification permissions before it binds
 * the foreground service. Recording and reconnect calls do nothing until initialized is true.
 */
package com.pribelor.business.glivetutor.bizcore.manager

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.ws.TutorSignalKt
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.rpc.model.kotlin.ControlAction
import com.bytedance.rpc.model.kotlin.SignalType
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.basecore.controller.EventController
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.basecore.utils.PermissionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import service.GWsServiceManager

class GWsManager {

    /**
     * Created on first access. Every controller, the data center and the state machine used below
     * come from this one context.
     */
    val wsContext by lazy { GWsContext() }
    /**
     * Gates onVoiceRecordEnd and reConnect: while it is false, both return without acting.
     */
    var initialized = false

    val controller: EventController
        get() = wsContext.eventController

    val logTag: String = "[GWsManager]"



    /**
     * The player is always reset first. Playback restarts only while the audio controller is not
     * released.
     */
    fun startPlayback(){
        val audioController = wsContext.audioController
        GauthPcmAudioPlayer.reset()
        LogHelper.logInfo("${audioController.TAG} startPlayback isRelease:${audioController.isRelease}", false)
        if (!audioController.isRelease) {
            GauthPcmAudioPlayer.startPlayback()
        }
    }

    companion object {
        /**
         * The permission list depends on the SDK level, so older devices are never asked for
         * permissions they do not define. If the request callback reports every permission
         * granted, it binds the service. Otherwise it calls grantedMissing.
         */
        fun startForegroundService(activity: Activity, grantedMissing: () -> Unit) {
            val allGranted = PermissionUtils.checkOrRequestPermissions(activity,buildList {
                add(Manifest.permission.RECORD_AUDIO)
                // From API 34, a foreground service that uses the microphone needs this
                // permission.
                if(Build.VERSION.SDK_INT >= 34){
                    add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
                }
                // POST_NOTIFICATIONS is a runtime permission only from API 33.
                if(Build.VERSION.SDK_INT >= 33){
                    add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }.toTypedArray()){ result: Map<String, Boolean> ->
                if (result.values.all { granted -> granted }) {
                    // 所有权限都已经授予
                    GWsServiceManager.bindForegroundService(activity.applicationContext)
                } else {
                    // 有其他权限缺失
                    grantedMissing()
                }
            }
            // When the check reports everything already granted, the service is bound here
            // directly.
            if (allGranted) {
                GWsServiceManager.bindForegroundService(activity.applicationContext)
            }
        }
    }


    /**
     * Wraps the thinking type and the current tutor, round and part ids in a connected state.
     */
    fun sendThinkingState(thinkType: Int){
        wsContext.stateMachine.updateState(
            GWsState.ConnectedState(
                LiveTutorBizState.Thinking(
                    thinkType,
                    wsContext.dataCenter.getTeachInfo().run {
                        ConnectInfo(tutorId, tutorRoundId, tutorPartId)
                    }
                )))
    }

    /**
     * Reconnects the live tutor socket to the url it last used; the next connect request is a
     * reconnect request. [action] is the start control the page sends once connected again.
     */
    fun reConnect(reason: GWsState.ConnectErrorState, action: ControlAction?) {
        LogHelper.logInfo("$logTag reConnect reason=$reason action=$action", true)
        if (!initialized || wsContext.wsController.isRelease) return
        // The flag is set before the url lookup, so it stays true even when no url exists and no
        // reconnect happens.
        wsContext.dataCenter.isReconnect = true
        val url = EhiWsClient.currentConnectionUrl() ?: return
        EhiWsClient.reConnect(url, "live_tutor")
    }

    fun onVoiceRecordEnd(isCancel: Boolean) {
        if (!initialized) {
            // In app test mode, a call before initialization throws. Otherwise the call is
            // silently ignored.
            if (ChannelUtils.isAppTestMode()) {
                throw IllegalStateException("Please initialize first.")
            }
            return
        }
        // Recording is disabled before it is stopped.
        wsContext.dataCenter.recordingEnabled = false
        LogHelper.logInfo("$logTag onVoiceRecordEnd", false)
        wsContext.audioController.stopRecording(false,isCancel)
    }



    fun onPauseShortCutBubbleClick(isClickSayAgain: Boolean) {
        LogHelper.logInfo("$logTag onPauseShortCutBubbleClick, isClickSayAgain: $isClickSayAgain", false)
        // Playback stops at once. The signal goes out 300 ms later on the IO dispatcher.
        wsContext.audioController.stopPlayback()
        // If there is no lifecycle owner, nothing is launched, and neither the signal nor the
        // thinking state is sent.
        wsContext.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            delay(300)
            TutorSignalKt.`sendSignal$default`(
            wsContext.signalingController,
            if (isClickSayAgain) SignalType.SayItAgain else SignalType.ExplainInDetail,
            null, null, null, null, null, null, null, null, null, null, 0xFFE)
            // The thinking type follows the signal: with isClickSayAgain true, SayItAgain is sent
            // and type 6 is used, otherwise ExplainInDetail and type 7.
            val thinkingStateType = if (isClickSayAgain) {
                6
            } else {
                7
            }
            sendThinkingState(thinkingStateType)
        }
    }

}
