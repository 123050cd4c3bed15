/*
 * Bridges one socket tutoring session and a page. It registers itself as the session's message,
 * event, state and signal listener. Incoming board messages, subtitles and answer start or end
 * become CommonDownwardData for the page. The state machine's flow is mirrored into wsState and
 * bizState, and changes are reported through the observer callbacks. Page actions travel the other
 * way through onUserAction to the signaling and audio controllers, and doInit must run before
 * disconnect.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import bizstate.BizState
import bizstate.BizStates
import logging.AppLogger
import app.ws.AnswerStartListener
import app.ws.BoardMessageListener
import app.ws.Startable
import app.ws.TextListener
import com.bytedance.rpc.model.kotlin.BoardMessageMsg
import com.bytedance.rpc.model.kotlin.DataType
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizcore.GWsLiveTutorContext
import com.ss.android.common.utility.extension.describe
import com.ss.android.common.utility.utils.ChannelUtils
import java.util.UUID
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.model.kotlin.SignalType
import kotlinx.coroutines.launch

class WsPlatform : Startable, BoardMessageListener, TextListener, AnswerStartListener {

    /**
     * Random for each instance; it is the key passed to getGWsManager, and doInit writes it into
     * the teach info.
     */
    val sessionId = UUID.randomUUID().toString()

    val manager = GWsLiveTutorContext.getGWsManager(sessionId)

    /**
     * Starts at BusinessGuide(true), not IDLE, so a non-final IDLE that arrives first is rejected
     * by updateBizState.
     */
    var bizState: BizState = LiveTutorBizState.BusinessGuide(true)
    var wsState: GWsState = GWsState.ClosedState

    var onBizStateChanged: ((BizState, BizState) -> Unit)? = null

    var onWsStateChanged: ((GWsState, GWsState) -> Unit)? = null

    /**
     * Set when a RoundEnd business state is accepted; nothing in this class clears it.
     */
    var roundEnded = false

    var onDownwardData: ((data: CommonDownwardData) -> Unit)? = null

    /**
     * Forwards AI_ANSWER_END on start; like the other listener methods, it does nothing while no
     * downward callback is set.
     */
    override fun start() {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.AI_ANSWER_END))
    }

    override fun onAiAnswerStart() {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.AI_ANSWER_START))
    }

    override fun onText(msg: String) {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.SUBTITLE, msg))
    }

    override fun onBoardMessage(msg: BoardMessageMsg) {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.BLACKBOARD, msg))
    }

    /**
     * Example: an old transient state followed by a new non-transient, non-final state is logged
     * and dropped, and so is an old BusinessGuide followed by a non-final IDLE; a final state
     * always passes the guard.
     */
    fun updateBizState(newBizState: BizState) {
        // invalid status: new is not final, and either old is transient while new is not, or new falls back to IDLE
        if (!BizStates.isFinal(newBizState) && (!BizStates.isTransient(newBizState) && BizStates.isTransient(bizState)
                    || bizState !is LiveTutorBizState.IDLE && newBizState is LiveTutorBizState.IDLE)
        ) {
            AppLogger.log("received invalid business status:${newBizState}_${newBizState.describe()}, old status:${bizState}_${bizState.describe()}")
            return
        }

        val oldBizState = bizState
        this.bizState = newBizState

        if (newBizState is LiveTutorBizState.RoundEnd) {
            roundEnded = true
        }

        // The class is compared and the arguments are not, so BusinessGuide(true) followed by
        // BusinessGuide(false) is only logged. A final state or a change of class reaches the page
        // with the old and new values.
        if (BizStates.isFinal(newBizState) || BizStates.isFinal(bizState) || oldBizState::class != bizState::class) {
            onBizStateChanged?.invoke(oldBizState, bizState)
        } else {
            AppLogger.log("business status not change, old:${oldBizState}_${oldBizState.describe()}, new:${bizState}_${bizState.describe()}")
        }
    }

    val state: GWsState
        get() = wsState

    /**
     * Starts the socket session for this page: the ids go into the teach info, this platform
     * listens to the session's messages, and the session's state flow drives wsState.
     */
    fun doInit(activity: AppCompatActivity, questionId: Long, solutionId: Long) {
        val wsContext = manager.wsContext
        wsContext.dataCenter.updateTeachInfo {
            this.sessionId = this@WsPlatform.sessionId
            this.questionId = questionId
            this.solutionId = solutionId
        }
        // reset clears only the callbacks and does not remove these four registrations.
        wsContext.eventController.apply {
            messageHandlers.add(this@WsPlatform)
            eventListeners.add(this@WsPlatform)
            stateListeners.add(this@WsPlatform)
            signalListeners.add(this@WsPlatform)
        }
        wsContext.init(activity)
        // disconnect refuses to run until this flag is true.
        manager.initialized = true
        // Collection runs in the activity's lifecycle scope, so it stops when that scope is
        // cancelled on destroy.
        activity.lifecycleScope.launch { collectWsState() }
    }

    /**
     * Each observer setter keeps a single callback, so a second call replaces the first.
     */
    fun observerWsStateChangeEvent(callback: (oldState: GWsState, newState: GWsState) -> Unit) {
        onWsStateChanged = callback
    }

    fun observerWebsocketSignalEvent(callback: (data: CommonDownwardData) -> Unit) {
        onDownwardData = callback
    }

    fun observerBusinessStatusChangeEvent(callback: (oldState: BizState, newState: BizState) -> Unit) {
        onBizStateChanged = callback
    }

    /**
     * Sends the page's action on the socket: a call start as the start control signal, a photo as
     * uploaded image data, typed text as text data (the tutor thinks meanwhile); the microphone records or ends its recording; pausing the start page timeout stops the state machine's start timer.
     */
    fun onUserAction(action: UserAction, data: CommonUplinkData?) {
        // Actions not matched below, such as CONTINUE or CALL_END, are only logged.
        val wsContext = manager.wsContext
        when (action) {
            // If data is null, every argument taken from data is null and the signal is still
            // sent.
            UserAction.CALL_START -> wsContext.signalingController.sendUserSignal(
                SignalType.StartControl, data?.action, data?.tutorId, null, data?.isTimeout,
                data?.tutorType, data?.tutorFrom, data?.exampleId, data?.contextId, null, null, null
            )
            UserAction.UPLOAD_PHOTO -> wsContext.signalingController.sendUserSignal(
                SignalType.UploadData, null, data?.tutorId, null, null, null, null, null, null, null,
                DataType.IMAGE, data?.picBase64List
            )
            UserAction.VOICE_RECORD_START -> wsContext.audioController.run {
                // The tutor's subtitles wait while the student speaks; onVoiceRecordEnd clears it.
                wsContext.dataCenter.recordingEnabled = true
                pausePlayback()
                startRecording()
            }
            // Both actions share one path, and the flag passed to the manager is true only for
            // VOICE_CANCEL.
            UserAction.VOICE_RECORD_END, UserAction.VOICE_CANCEL -> manager.onVoiceRecordEnd(action == UserAction.VOICE_CANCEL)
            UserAction.SEND_KEYBOARD_TEXT -> {
                // Playback stops and the thinking state is sent before the text signal goes out.
                wsContext.audioController.stopPlayback()
                manager.sendThinkingState(1)
                wsContext.signalingController.sendUserSignal(
                    SignalType.UploadData, null, data?.tutorId, data?.msg, null, null, null, null, null, null,
                    DataType.TEXT, null
                )
            }
            UserAction.PAUSE_START_PAGE_TIMEOUT -> wsContext.stateMachine.cancelTimer()
            UserAction.DISCONNECT_WEBSOCKET -> disconnect()
            else -> AppLogger.log("user action $action is not sent on the socket")
        }
    }

    fun disconnect() {
        // If called before doInit, debug builds fail fast with an exception and release builds
        // return without touching the socket.
        if (!manager.initialized) {
            if (ChannelUtils.isDebug()) {
                throw IllegalStateException("Please initialize first.")
            }
            return
        }
        LogHelper.logInfo("${manager.logTag} disConnectWs", false)
        manager.wsContext.wsController.disconnect(true)
    }

    /**
     * Exposes the state machine's flow directly; wsState follows it only after doInit has launched
     * collection.
     */
    fun getStateFlow() = manager.wsContext.stateMachine.state

    /**
     * Stops handing the session's events to the page: the page's state callbacks are dropped.
     */
    fun reset() {
        onBizStateChanged = null
        onWsStateChanged = null
        onDownwardData = null
    }

}
