/*
 * Manages one live tutoring websocket session through a lazily built GWsContext and exposes that
 * context's event hub. Tapping a paused shortcut bubble resumes audio at once. After a short delay
 * on an IO coroutine, it sends an uplink signal and then pushes a Thinking state carrying room,
 * user and voice ids into the state machine. A companion helper asks for the permissions this SDK
 * level needs and starts the foreground service only if every grant result is true.
 */
package com.pribelor.business.ppl.glivetutor.bizcore.manager

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.model.kotlin.SignalType
import com.pribelor.business.ppl.glivetutor.basecore.GWsContext
import com.pribelor.business.ppl.glivetutor.basecore.controller.GWsListenerHub
import com.pribelor.business.ppl.glivetutor.basecore.controller.LiveTutorLogger
import com.pribelor.business.ppl.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.ppl.glivetutor.basecore.utils.PermissionUtil
import foreground.ForegroundServiceStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uplink.UplinkSender

class GWsManager {
    /**
     * Built on first access; controller and every method here read through this one instance, so
     * they share its controllers, state machine and data.
     */
    val wsContext: GWsContext by lazy { GWsContext() }

    private val logTag: String = "[GWsManager]"

    /**
     * Re-reads the context's event controller on each access instead of caching it.
     */
    val controller: GWsListenerHub get() {
        return wsContext.eventController
    }

    var isActive: Boolean = false

    /**
     * 点击暂停状态下的快捷气泡
     */
    fun onPauseShortCutBubbleClick(isClickSayAgain: Boolean) {
        LiveTutorLogger.i("$logTag onPauseShortCutBubbleClick, isClickSayAgain: $isClickSayAgain", false)
        // Audio resumes right away on the calling thread, while the signal and the state event
        // follow later on the coroutine.
        wsContext.audioController.resumePlay()
        // This runs only when a load lifecycle owner is set; if it is null, the safe calls skip
        // both the signal and the state event. The job is tied to that owner's lifecycle scope.
        wsContext.mLoadLifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            delay(300)
            UplinkSender.sendSignal(
                wsContext.signalingController2,
                signalType = if (isClickSayAgain) SignalType.SayItAgain else SignalType.ExplainInDetail,
            )
            // The cause follows the signal: 6 for SayItAgain, 7 for ExplainInDetail. It is posted
            // only after the signal has been sent.
            postThinkingState(if (isClickSayAgain) 6 else 7)
        }
    }

    /**
     * Wraps the cause in a Thinking biz state. The connect info is read from the room data when
     * this is called, with roomData() called once for each field.
     */
    fun postThinkingState(thinkingCause: Int) {
        wsContext.stateMachine.sendEvent(
            GWsState.BizStateEvent(
                LiveTutorBizState.Thinking(
                    innerState = thinkingCause,
                    info = ConnectInfo(
                        roomId = wsContext.dataCenter2.roomData().roomId,
                        userId = wsContext.dataCenter2.roomData().userId,
                        voiceId = wsContext.dataCenter2.roomData().voiceId,
                    )
                )
            )
        )
    }

    companion object {
        /**
         * 在满足权限的情况下，启动前台服务
         */
        @JvmStatic
        fun startForegroundService(activity: Activity, grantedMissing: () -> Unit) {
            // RECORD_AUDIO is always requested. FOREGROUND_SERVICE_MICROPHONE is added from API 34
            // and POST_NOTIFICATIONS from API 33. For example, API 33 yields two entries.
            fun getPermissions(): Array<String> {
                val permissions = mutableListOf(Manifest.permission.RECORD_AUDIO)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    permissions.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
                return permissions.toTypedArray()
            }
            PermissionUtil.checkMultiplePermissions(activity, getPermissions()) { grantMap ->
                val isHasGranted = grantMap.values.all {
                    it == true
                }
                if (isHasGranted) {
                    // Passes the application context, so the service start holds no reference to
                    // the activity.
                    ForegroundServiceStarter.startService(activity.applicationContext)
                } else {
                    // Called when any permission is missing, and in that case no service is
                    // started.
                    grantedMissing.invoke()
                }
            }

        }
    }
}
