/*
 * Runs a live tutoring page on top of a websocket platform. doInit reads the launch intent into
 * start data, attaches wsPlatform once and installs observers that turn socket, signal and
 * business-state changes into shared-flow events for the UI. The page becomes ready only when
 * three things hold: the status RPC from requestLiveTutorStatus has answered, the socket is
 * Connected and the blackboard web view reports ready; tryPageReady checks this each time one of
 * them changes. Once ready, it picks a ControlAction, sometimes suspending until the UI resumes a
 * continuation. It then sets userActionIsCallStart, whose setter chain ends in a CALL_START signal
 * sent through onUserAction. doInit must run first, because most onUserAction branches need an
 * initialised wsManager.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import bizstate.BizState
import bizstate.isReconnectState
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.rpc.model.kotlin.ControlAction
import com.bytedance.rpc.model.kotlin.SignalType
import com.bytedance.rpc.model.kotlin.TutorFrom
import com.bytedance.rpc.model.kotlin.TutorType
import com.pribelor.business.ppl.glivetutor.basecore.controller.LiveTutorLogger
import com.pribelor.business.ppl.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.ppl.glivetutor.basecore.utils.NetworkUtils2
import com.pribelor.business.ppl.glivetutor.bizcore.manager.GWsManager
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.ppl.glivetutor.bizui.LiveTutorScheme
import com.pribelor.business.ppl.glivetutor.bizui.UserInteractionType
import com.pribelor.business.ppl.glivetutor.bizui.manager.LiveTutorSp
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.typeName
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.common.imageupload.ImageCompressUtils
import kotlin.concurrent.withLock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import websocket.logError
import websocket.sendSignal

class ElsaZoTutorViewModel : ViewModel() {

    /**
     * Setting true emits on lottieEndFlow and records lottieEndTime, and tryPageReady does this on
     * the Loading path; setting false only stores the value.
     */
    var modelLoadingLottieEnd = false
        set(value) {
            field = value
            if (value) {
                viewModelScope.safeLaunch {
                    lottieEndFlow.emit(Unit)
                    // The time is taken after emit resumes, so it falls after any collectors ready
                    // to receive have taken the event, not at the moment of assignment.
                    lottieEndTime = System.currentTimeMillis()
                }
            }
        }
    var pageLoaded = false
    var pageStartTime = 0L
    var lottieEndTime = 0L

    var startPageData: LiveTutorScheme? = null

    //是否已经发送过 pageReady相关事件，用以判断重复
    var hasSentPageReady = false
    /**
     * Written by tryPageReady and by the reconnect branch. It is read when building the CALL_START
     * payload, and the userActionIsCallStart setter reads it to decide whether to send at once
     * (Continue) or wait for the UI.
     */
    var lastControlAction: ControlAction? = null
    /**
     * Set just before CALL_START is sent and cleared when the socket falls back to Initial;
     * together with a non-zero connectInfo.tutorId it makes the reconnect path log Continue as its
     * action.
     */
    var callStartPending = false

    /**
     * Both ids come from the intent in doInit and stay 0 when the extra is missing; they go into
     * the status request and the session registration.
     */
    var questionId = 0L
    var solutionId = 0L
    var lastStatusTime = 0L

    /**
     * Stays null until the status RPC succeeds. Being non-null is one of the three page-ready
     * conditions, and its latestTutorID and solveLoadingType shape the start action and the
     * CALL_START payload.
     */
    var liveTutorStatusResp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp? = null

    // 扫题原图转base64
    var imageBase64: String? = null

    // 示例题是2，homeTab进入是1，其余是0
    var tutorFrom = 0

    /**
     * Every assignment emits, even when the value is unchanged: true goes to transitionStartFlow
     * and false to transitionEndFlow.
     */
    var isTransitioning: Boolean = false
        set(value) {
            field = value
            if (value) {
                viewModelScope.safeLaunch { transitionStartFlow.emit(Unit) }
            } else {
                viewModelScope.safeLaunch { transitionEndFlow.emit(Unit) }
            }
        }

    /**
     * Repeating the current value is ignored. Each real change, including one back to false,
     * re-runs tryPageReady, which only acts once all three conditions hold.
     */
    var isBlackboardWebReady: Boolean = false
        set(value) {
            if (field == value) return
            Logger.e("isBlackboardWebReady: $value")
            field = value
            tryPageReady()
        }

    var isPageStarted: Boolean = false

    // ws自动重连标记
    var isInAutoRetryConnect = false

    /**
     * The guard returns only when false is assigned over false, so assigning true always runs the
     * body. The actual send also needs userActionIsCallStart. The tutorId comes from connectInfo
     * during an auto reconnect and otherwise from the status response's latestTutorID, or 0 with
     * no response. A solveLoadingType of 1 picks BasicModel; any other value, or no response,
     * picks ProModel.
     */
    var canSendCallStartUserAction: Boolean = false
        set(value) {
            if (field == value && !value) return
            Logger.e("canSendCallStartUserAction: $value")
            field = value
            if (userActionIsCallStart) {
                Logger.e(
                    "send call start user action, liveTutorStatusResp?.latestTutorID: ${liveTutorStatusResp?.latestTutorID}," +
                            "tutorInfo.tutorId:${connectInfo.tutorId}, isInAutoRetryConnect:$isInAutoRetryConnect"
                )
                // The request flag is cleared before sending, so a later assignment of true does
                // not send CALL_START a second time.
                userActionIsCallStart = false
                // This is marked before the signal goes out so that an Initial state arriving
                // afterwards can see a start was in flight.
                callStartPending = true
                onUserAction(
                    UserAction.CALL_START, CommonUplinkData(
                        tutorId = if (isInAutoRetryConnect) {
                            connectInfo.tutorId
                        } else {
                            liveTutorStatusResp?.latestTutorID ?: 0L
                        },
                        action = lastControlAction ?: ControlAction.Unknown,
                        tutorType = if (liveTutorStatusResp?.solveLoadingType == 1) {
                            TutorType.BasicModel
                        } else {
                            TutorType.ProModel
                        },
                        tutorFrom = when (tutorFrom) {
                            1 -> TutorFrom.IndependentTab
                            2 -> TutorFrom.IndependentTabExample
                            else -> TutorFrom.Default
                        },
                        exampleId = startPageData?.exampleId,
                    )
                )
            }
        }

    /**
     * Assigning true with lastControlAction Continue sends immediately by opening
     * canSendCallStartUserAction. Any other action resets that gate and emits callStartFlow; the
     * request then stays pending until something sets canSendCallStartUserAction to true.
     */
    var userActionIsCallStart: Boolean = false
        set(value) {
            field = value
            if (value) {
                if (lastControlAction == ControlAction.Continue) {
                    canSendCallStartUserAction = true
                } else {
                    // The reset and the emit run later in a coroutine, not inside the setter,
                    // because emit is a suspend call.
                    viewModelScope.safeLaunch {
                        canSendCallStartUserAction = false
                        callStartFlow.emit(Unit)
                    }
                }
            }
        }

    /**
     * These flows are built with default settings, with no replay and no buffer, so an emit with
     * no active collector is dropped; the UI must be collecting before the events fire.
     */
    val loadingDataFlow = MutableSharedFlow<LiveTutorLoadingData>()
    val initErrorFlow = MutableSharedFlow<LiveTutorLoadingData>()
    val answerFlow = MutableSharedFlow<Unit>()
    val boardFlow = MutableSharedFlow<Unit>()
    val audioSubtitleFlow = MutableSharedFlow<Boolean>()

    // 关闭/开启字幕
    val subTitleOnFlow = MutableSharedFlow<Boolean>()
    /**
     * The initial value is read from LiveTutorSp once, when the view model is built; every later
     * assignment writes it back there and emits it on subTitleOnFlow.
     */
    var isSubTitleOn: Boolean = LiveTutorSp.isSubTitleOn
        set(value) {
            field = value
            LiveTutorSp.isSubTitleOn = value
            viewModelScope.safeLaunch {
                subTitleOnFlow.emit(value)
            }
        }
    val transitionStartFlow = MutableSharedFlow<Unit>()
    val transitionEndFlow = MutableSharedFlow<Unit>()

    val setupFlow = MutableSharedFlow<Unit>()

    // 等待用户在继续/重新开始之间选择
    val startPageFlow = MutableSharedFlow<CancellableContinuation<ControlAction>>()
    val reloadPageFlow = MutableSharedFlow<Unit>()
    val sendStateFlow = MutableSharedFlow<UserInteractionType>()
    var userInteractionType: UserInteractionType = UserInteractionType.NONE
    var lastInteractionTime: Long = System.currentTimeMillis()

    val jumpFlow = MutableSharedFlow<Unit>()

    val tipSetFlow = MutableSharedFlow<Unit>()

    val callStartFlow = MutableSharedFlow<Unit>()
    val lottieEndFlow = MutableSharedFlow<Unit>()
    val lottieFlow = MutableSharedFlow<Unit>()

    var connectStartTime: Long = System.currentTimeMillis()
    /**
     * Filled from every LiveTutorBizState seen by the business observer, so a reconnect can resume
     * the same tutor, part and round ids.
     */
    val connectInfo: ConnectInfo = ConnectInfo()

    val statusFlow = MutableSharedFlow<LiveTutorScheme?>()
    /**
     * Only compared in tryPageReady, where LiveTutorStatusLoading makes the page continue without
     * asking the user.
     */
    var liveTutorStatus: PB_AI_LIVE_TUTOR.LiveTutorStatus =
        PB_AI_LIVE_TUTOR.LiveTutorStatus.LiveTutorStatusUnknown
    val readyFlow = MutableSharedFlow<LiveTutorBizState>()

    /**
     * Unlike the other flows, a new subscriber receives the most recent state here right away.
     */
    val resetFlow =
        MutableSharedFlow<LiveTutorBizState>(
            replay = 1, // 控制重放数量：0-无重放；1-仅重放最后值；>1-重放多个值
        )

    /**
     * Owned by this view model; doInit attaches its manager and sets its three observer callbacks.
     */
    val wsPlatform = WsPlatform()

    /**
     * Carries each downstream signal received by signalObserver.
     */
    val eventFlowY = MutableSharedFlow<CommonDownwardData>()

    /**
     * true is emitted when an auto reconnect reaches Connected, and false when the socket falls
     * back to Initial.
     */
    val eventFlowZ = MutableSharedFlow<Boolean>()

    /**
     * Carries every (old, new) socket state pair, emitted after the branch logic in stateObserver.
     */
    val eventFlowA0 = MutableSharedFlow<Pair<GWsState, GWsState>>()

    /**
     * Carries every (old, new) business state pair from businessObserver.
     */
    val eventFlowB0 = MutableSharedFlow<Pair<BizState, BizState>>()

    /**
     * Must run before user actions and status handling. It parses the intent, attaches the
     * manager, registers the listener hub entries and installs the three observers that feed the
     * shared flows.
     */
    fun doInit(activity: AppCompatActivity) {
        // With no intent it only emits INIT_ERROR and returns, so no observers or listeners are
        // installed.
        if (activity.intent == null) {
            viewModelScope.safeLaunch {
                initErrorFlow.emit(LiveTutorLoadingData(LiveTutorLoadingStatus.INIT_ERROR))
            }
            return
        }
        startPageData = activity.intent.getParcelableExtra<LiveTutorScheme>("startLiveTutorPageData")
        questionId = startPageData?.questionId ?: 0L
        solutionId = startPageData?.solutionId ?: 0L
        // isExample is checked first, so a scheme with both flags true yields 2.
        tutorFrom = when {
            startPageData?.isExample == true -> {
                2
            }

            startPageData?.isFromHomeTab == true -> {
                1
            }

            else -> {
                0
            }
        }
        // After this step startPageData is non-null; when the extra was missing it carries only
        // the two ids, both 0.
        if (startPageData == null) {
            startPageData = LiveTutorScheme(
                solutionId = solutionId,
                questionId = questionId,
            )
        }
        Logger.e(
            "parseIntent: startPageData= ${startPageData}"
        )
        trackCommonLog(
            "parse_live_tutor_page_intent", question = startPageData.toString(),
        )

        // The ids are copied into locals so the lambda given to the session keeps the values from
        // init time.
        val initQuestionId = questionId
        val initSolutionId = solutionId
        Logger.e(
            "wsManager do init: uuid=${wsPlatform.uuid}, questionID=$initQuestionId, solutionID=$initSolutionId"
        )
        val manager = wsPlatform.wsManager
        // The core is attached only once per manager; a second doInit skips the attach but still
        // registers the session and the listeners again.
        if (!manager.isInit) {
            manager.isInit = true
            manager.core.attach(activity)
            LiveTutorLogger.log("${manager.tag} init", false)
        }
        wsPlatform.wsManager.core.session.register { initQuestionId to initSolutionId }
        // observeEvents runs in the activity's lifecycleScope, so it stops when the activity is
        // destroyed, while the view model's flows live on.
        activity.lifecycleScope.safeLaunch { wsPlatform.observeEvents() }

        val platform = wsPlatform
        // Each of these blocks adds the platform to one listener list only while the hub is not
        // released and the platform is absent, so repeated doInit calls add no duplicates.
        with(wsPlatform.wsManager.listenerHub) {
            LiveTutorLogger.log("$tag addAnswerStartListener isRelease=$isRelease", false)
            if (!isRelease && !answerStartListeners.contains(platform)) {
                answerStartListeners.add(platform)
            }
        }
        with(wsPlatform.wsManager.listenerHub) {
            LiveTutorLogger.log("$tag addAnswerEndListener isRelease=$isRelease", false)
            if (!isRelease && !answerEndListeners.contains(platform)) {
                answerEndListeners.add(platform)
            }
        }
        with(wsPlatform.wsManager.listenerHub) {
            LiveTutorLogger.log("$tag addBoardMessageListener isRelease=$isRelease", false)
            if (!isRelease && !boardMessageListeners.contains(platform)) {
                boardMessageListeners.add(platform)
            }
        }
        with(wsPlatform.wsManager.listenerHub) {
            LiveTutorLogger.log("$tag addAudioSubtitleListener isRelease=$isRelease", false)
            if (!isRelease && !audioSubtitleListeners.contains(platform)) {
                audioSubtitleListeners.add(platform)
            }
        }
        with(wsPlatform.wsManager.listenerHub) {
            LiveTutorLogger.log("$tag addOnValidClickListener isRelease=$isRelease", false)
            if (!isRelease && !validClickListeners.contains(platform)) {
                validClickListeners.add(platform)
            }
        }

        // Connected re-checks readiness and ends an auto reconnect. Initial is treated as a
        // dropped connection: it starts a reconnect and queues a Continue start.
        wsPlatform.stateObserver = { oldState, newState ->
            Logger.e(
                "observerWsStateChangeEvent: oldState=${oldState}_${oldState.typeName()}, newState=${newState}_${newState.typeName()}, "
                        + "isInAutoRetryConnect=${isInAutoRetryConnect}"
            )

            if (newState is GWsState.Connected) {
                tryPageReady()
                // Resetting the retry counter means the next drop starts counting from zero.
                wsPlatform.wsManager.core.stateMachine.connectRetryCount = 0
                if (isInAutoRetryConnect) {
                    isInAutoRetryConnect = false
                    Logger.e("observerWsStateChangeEvent:isInAutoRetryConnect Connected")
                    viewModelScope.safeLaunch {
                        eventFlowZ.emit(true)
                    }
                }
            }

            if (newState is GWsState.Initial) {
                // Raising this flag makes the next CALL_START use connectInfo.tutorId instead of
                // the status response.
                isInAutoRetryConnect = true
                val errorState = GWsState.ConnectError(2, "connect_close", -1)
                // For example, with tutorId 42 and a start pending the action is Continue; with
                // tutorId 0 it falls back to lastControlAction. Here it is only logged.
                val action =
                    if (connectInfo.tutorId != 0L && callStartPending) ControlAction.Continue
                    else lastControlAction
                val wsManager = wsPlatform.wsManager
                // Without init, a debug build throws; otherwise the reconnect is skipped, but the
                // flag updates below still run.
                if (!wsManager.isInit) {
                    if (DebugUtils.isDebug()) {
                        throw IllegalStateException("Please initialize first.")
                    }
                } else {
                    LiveTutorLogger.log("${wsManager.tag} reConnect", false)
                    val controller = wsManager.core.controller
                    LiveTutorLogger.log(
                        "[GWsController] reConnect isRelease:${controller.isRelease} errorState=$errorState action=$action",
                        true
                    )
                    if (!controller.isRelease) {
                        // The reconnecting mark is set before trying; if the host context is null,
                        // nothing is attempted and no error state is posted.
                        controller.host.reconnectState.isReconnecting = true
                        val context = controller.host.context
                        if (context != null) {
                            if (NetworkUtils2.isNetworkAvailable(context)) {
                                LiveTutorLogger.log("[GWsController] reConnect isNetworkAvailable true", true)
                                LiveTutorLogger.log(
                                    "[GWsController] innerReConnect isRelease:${controller.isRelease}",
                                    true
                                )
                                if (!controller.isRelease) {
                                    // Nothing connects when the controller has no url.
                                    controller.url?.let { controller.connect(it) }
                                }
                            } else {
                                LiveTutorLogger.log("[GWsController] reConnect isNetworkAvailable false", true)
                                // Without a network, an error state is pushed into the state
                                // machine instead of attempting a connection.
                                controller.host.stateMachine.updateState(
                                    GWsState.ConnectError(
                                        7,
                                        "reconnect: no network\u3002time:" + System.currentTimeMillis()
                                    )
                                )
                            }
                        }
                    }
                }
                // Trace: pending cleared, action forced to Continue, then setting
                // userActionIsCallStart true opens canSendCallStartUserAction at once. CALL_START
                // is therefore sent right away with connectInfo.tutorId, because
                // isInAutoRetryConnect is true.
                callStartPending = false
                lastControlAction = ControlAction.Continue
                userActionIsCallStart = true
                viewModelScope.safeLaunch {
                    eventFlowZ.emit(false)
                }
            }

            viewModelScope.safeLaunch {
                eventFlowA0.emit(oldState to newState)
            }
        }
        wsPlatform.signalObserver = {
            Logger.e("observerWebsocketSignalEvent: ${it}.")
            viewModelScope.safeLaunch {
                eventFlowY.emit(it)
            }
        }
        // A reconnect business state clears hasSentPageReady so tryPageReady can fire again, and
        // emits setupFlow so the page refreshes.
        wsPlatform.businessObserver = { oldState, newState ->
            Logger.e("observerBusinessStatusChangeEvent: oldState=${oldState}_${oldState.typeName()}, newState=${newState}_${newState.typeName()}")
            if (isReconnectState(newState)) {
                Logger.e("business reconnect status. refresh page.")
                hasSentPageReady = false
                viewModelScope.safeLaunch {
                    setupFlow.emit(Unit)
                }
            }
            if (newState is LiveTutorBizState) {
                // The ids are copied so a later reconnect CALL_START can resume this tutor.
                connectInfo.tutorId = newState.info.tutorId
                connectInfo.tutorPartId = newState.info.tutorPartId
                connectInfo.tutorRoundId = newState.info.tutorRoundId
            }
            viewModelScope.safeLaunch {
                eventFlowB0.emit(oldState to newState)
            }
        }
    }

    /**
     * Resets the business state to IDLE, asks for fresh status (which leads back to tryPageReady),
     * tells the UI to reload and clears the auto-retry flag and retry count.
     */
    fun reloadPage() {
        wsPlatform.updateBizState(LiveTutorBizState.IDLE(true))
        requestLiveTutorStatus()
        viewModelScope.safeLaunch {
            reloadPageFlow.emit(Unit)
        }
        isInAutoRetryConnect = false
        wsPlatform.wsManager.core.stateMachine.connectRetryCount = 0
    }

    /**
     * Runs on the IO dispatcher. It encodes the image first, emits tipSetFlow on Main, builds the
     * request and calls the RPC asynchronously. Success stores the response and re-checks
     * readiness; an RPC failure or a thrown exception emits null on statusFlow.
     */
    fun requestLiveTutorStatus() {
        viewModelScope.safeLaunch(Dispatchers.IO) {
            try {
                encodeImageToBase64()
                withContext(Dispatchers.Main) {
                    tipSetFlow.emit(Unit)
                }
                Logger.e(
                    "requestLiveTutorStatus imageBase64: ${imageBase64}, scheme?.stemText: ${startPageData?.stemText}"
                )
                trackCommonLog(
                    "get_status_request",
                    base64 = imageBase64,
                    question = startPageData?.stemText
                )
                val req = PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq().apply {
                    this.solutionID = solutionId
                    this.questionID = questionId
                    // The xor flips the bit: selectModelIsNormal true gives 1 xor 1 = 0, while
                    // false or null gives 0 xor 1 = 1.
                    this.tutorType =
                        (if (startPageData?.selectModelIsNormal == true) 1 else 0).xor(1)
                    // Inside apply the bare names refer to the request's own properties, so
                    // this@ElsaZoTutorViewModel is needed to read the view model's fields.
                    imageBase64 = this@ElsaZoTutorViewModel.imageBase64
                    image = startPageData?.exampleImage
                    text = startPageData?.stemText
                    tutorFrom = this@ElsaZoTutorViewModel.tutorFrom
                }
                Pb_I_Service.getLiveTutorStatusAsync(
                    req,
                    object : RpcCallback<PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp> {
                        // A null response is stored as is, and readiness then stays false.
                        override fun onSuccess(t: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp?) {
                            liveTutorStatusResp = t
                            tryPageReady()
                        }

                        override fun onFailure(e: RpcException?) {
                            viewModelScope.safeLaunch { statusFlow.emit(null) }
                        }
                    }
                )
            } catch (e: Exception) {
                Logger.e("requestLiveTutorStatus error2: $e")
                viewModelScope.safeLaunch { statusFlow.emit(null) }
            }
        }
    }

    /**
     * Dispatches UI actions to the socket manager. Most branches need wsManager.isInit: without
     * it, debug builds throw and other builds do nothing, while CONTINUE and REPLAY_CONTROL only
     * log an error. A log entry is written afterwards unless a branch threw.
     */
    fun onUserAction(userAction: UserAction, commonSingleData: CommonUplinkData?) {
        Logger.e(
            "user action: $userAction, commonSingleData: $commonSingleData."
        )
        when (userAction) {
            // Playback is paused before recording starts, and the session is marked as
            // voice-pressed.
            UserAction.VOICE_PRESS -> {
                val wsManager = wsPlatform.wsManager
                if (!wsManager.isInit) {
                    if (DebugUtils.isDebug()) {
                        throw IllegalStateException("Please initialize first.")
                    }
                } else {
                    wsManager.core.session.isVoicePressed = true
                    LiveTutorLogger.log("${wsManager.tag} onPressVoice", false)
                    wsManager.core.audio.pausePlayback()
                    wsManager.core.audio.startRecording()
                }
            }

            UserAction.VOICE_UP -> {
                val wsManager = wsPlatform.wsManager
                if (!wsManager.isInit) {
                    if (DebugUtils.isDebug()) {
                        throw IllegalStateException("Please initialize first.")
                    }
                } else {
                    wsManager.core.session.isVoicePressed = false
                    LiveTutorLogger.log("${wsManager.tag} onUpVoice", false)
                    wsManager.core.audio.stopRecording(false)
                }
            }

            // With null data nothing is sent. The keyboard flag is set under the session lock,
            // then playback stops, a thinking state is posted and the text goes out as UploadData.
            UserAction.SEND_KEYBOARD_TEXT -> {
                if (commonSingleData != null) {
                    val wsManager = wsPlatform.wsManager
                    val msg = commonSingleData.msg
                    if (!wsManager.isInit) {
                        if (DebugUtils.isDebug()) {
                            throw IllegalStateException("Please initialize first.")
                        }
                    } else {
                        val session = wsManager.core.session
                        session.lock.withLock {
                            session.isKeyboardInput = true
                        }
                        LiveTutorLogger.log("${wsManager.tag} onKeyboardText", false)
                        wsManager.core.audio.stopPlayback()
                        wsManager.postThinkingState(1)
                        wsManager.core.signalSender.sendSignal(SignalType.UploadData, text = msg)
                    }
                }
            }

            // Both actions share this path. Playback is stopped and a thinking state posted only
            // when the socket is Connected with a Waiting business state; the ReplayControl signal
            // is sent in every initialised case.
            UserAction.CONTINUE, UserAction.REPLAY_CONTROL -> {
                if (commonSingleData != null) {
                    val wsManager = wsPlatform.wsManager
                    if (!wsManager.isInit) {
                        LiveTutorLogger.logError("${wsManager.tag} Please initialize first.")
                    } else {
                        LiveTutorLogger.log("${wsManager.tag} on replayControl", false)
                        val wsState = wsManager.core.stateMachine.wsState
                        val connected = wsState as? GWsState.Connected
                        if (connected?.gWsBizState is LiveTutorBizState.Waiting) {
                            wsManager.core.audio.stopPlayback()
                            wsManager.postThinkingState(2)
                        }
                        wsManager.core.signalSender.sendSignal(SignalType.ReplayControl)
                    }
                }
            }

            // Sends StartControl with the payload's fields, then moves the state machine to a
            // Loading state; null data sends nothing.
            UserAction.CALL_START -> {
                if (commonSingleData != null) {
                    val wsManager = wsPlatform.wsManager
                    val action = commonSingleData.action
                    val tutorId = commonSingleData.tutorId
                    val tutorType = commonSingleData.tutorType
                    val tutorFrom = commonSingleData.tutorFrom
                    val exampleId = commonSingleData.exampleId
                    if (!wsManager.isInit) {
                        if (DebugUtils.isDebug()) {
                            throw IllegalStateException("Please initialize first.")
                        }
                    } else {
                        LiveTutorLogger.log("${wsManager.tag} callStart action:$action", false)
                        wsManager.core.signalSender.sendSignal(
                            SignalType.StartControl,
                            action = action,
                            tutorId = tutorId,
                            tutorType = tutorType,
                            tutorFrom = tutorFrom,
                            exampleId = exampleId,
                        )
                        wsManager.core.stateMachine.updateState(GWsState.Loading(8))
                    }
                }
            }

            UserAction.CALL_END -> {
                val wsManager = wsPlatform.wsManager
                if (!wsManager.isInit) {
                    if (DebugUtils.isDebug()) {
                        throw IllegalStateException("Please initialize first.")
                    }
                } else {
                    LiveTutorLogger.log("${wsManager.tag} endCall", false)
                    wsManager.core.signalSender.sendSignal(SignalType.EndCall)
                }
            }

            UserAction.INTERRUPT -> {
                val wsManager = wsPlatform.wsManager
                if (!wsManager.isInit) {
                    if (DebugUtils.isDebug()) {
                        throw IllegalStateException("Please initialize first.")
                    }
                } else {
                    LiveTutorLogger.log("${wsManager.tag} interrupt", false)
                    wsManager.core.signalSender.sendSignal(SignalType.UserInterrupt)
                }
            }

            // Unlike the other socket branches, this one does not check isInit.
            UserAction.DISCONNECT_WEBSOCKET -> {
                wsPlatform.disconnect()
            }

            // Stops the start-control timeout and keeps the remaining time. For example, 10000 ms
            // left, started at t=1000 and paused at t=4000 leaves 7000 ms. The cancel flag stops a
            // second pause from subtracting again.
            UserAction.PAUSE_START_PAGE_TIMEOUT -> {
                val machine = wsPlatform.wsManager.core.stateMachine
                val startControlRunnable = machine.bizStartControlRunnable
                if (startControlRunnable != null && !machine.bizStartControlRunnableCancelFlag) {
                    machine.mainHandler.removeCallbacks(startControlRunnable)
                    // 暂停超时计时，记下剩余时间
                    machine.bizStartControlTimeOutLeftTime -=
                        System.currentTimeMillis() - machine.bizStartControlStartTime
                    machine.bizStartControlRunnableCancelFlag = true
                }
            }

            // Only an Activity context starts the service; the result is just logged.
            UserAction.START_FOREGROUND_SERVICE -> {
                val context = commonSingleData?.context
                if (context is Activity) {
                    GWsManager.requestPermissionsAndStartService(context) {
                        if (it) {
                            LiveTutorLogger.log("startForegroundService successful!", false)
                        } else {
                            LiveTutorLogger.log("startForegroundService unSuccessful!", false)
                        }
                    }
                }
            }

            else -> {}
        }
        // A null payload is logged as the text "null".
        trackCommonLog(
            "send_user_action", elementValue = userAction.toString(),
            question = commonSingleData.toString()
        )
    }

    /**
     * Fires once per hasSentPageReady cycle, when the status response exists, the socket is
     * Connected and the blackboard is ready. latestTutorID 0 gives Start; Loading status gives
     * Continue; otherwise the page pauses the start timeout and waits for the user's choice.
     * Start, Restart and Continue then trigger the call-start chain.
     */
    fun tryPageReady() {
        fun isPageReady(): Boolean {
            return liveTutorStatusResp != null
                    && (wsPlatform.wsState is GWsState.Connected)
                    && isBlackboardWebReady
        }

        Logger.e(
            "tryPageReady: isPageReady=${isPageReady()}, liveTutorStatusResp=$liveTutorStatusResp, wsState=${wsPlatform.wsState}, "
                    + "isBlackboardWebReady=$isBlackboardWebReady, hasSendPageReadyEvent=$hasSentPageReady, liveTutorStatus= ${this.liveTutorStatus}"
        )
        if (isPageReady() && !hasSentPageReady) {// 防重准备好了才发
            // The flag is set before launching, so a second call before the coroutine runs cannot
            // start another one.
            hasSentPageReady = true
            Logger.e("page is ready.")
            viewModelScope.safeLaunch(Dispatchers.Main) {
                val resp = liveTutorStatusResp
                val action = if (resp != null && resp.latestTutorID == 0L) {
                    ControlAction.Start
                } else if (liveTutorStatus == PB_AI_LIVE_TUTOR.LiveTutorStatus.LiveTutorStatusLoading) {
                    modelLoadingLottieEnd = true
                    ControlAction.Continue
                } else {
                    Logger.e("try show continue or restart dialog.")
                    onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
                    // 等待用户选择继续或重新开始
                    suspendCancellableCoroutine<ControlAction> { continuation ->
                        viewModelScope.safeLaunch {
                            startPageFlow.emit(continuation)
                        }
                    }
                }
                lastControlAction = action
                // Any other resumed value, such as Unknown, is stored without sending a start.
                if (lastControlAction == ControlAction.Start
                    || lastControlAction == ControlAction.Restart
                    || lastControlAction == ControlAction.Continue
                ) {
                    userActionIsCallStart = true
                }
            }
        }
    }

    /**
     * 把从首页进入时的图片转为 base64 string
     */
    fun encodeImageToBase64() {
        // Works only for home-tab entries that have an imagePath. An existing non-empty value is
        // reused, so repeated status requests do not encode the image again. The first element of
        // the returned pair is kept.
        val scheme = startPageData ?: return
        if (scheme.isFromHomeTab != true) return
        val imagePath = scheme.imagePath ?: return
        if (imageBase64.isNullOrEmpty()) {
            imageBase64 = ImageCompressUtils.go(
                imagePath,
                ImageCompressUtils.Image2Base64Scene.LIVE_TUTOR_TAB
            ).first
            trackCommonLog("encode_image_to_base64", base64 = imageBase64)
        }
    }

    /**
     * Writes the tag followed by elementValue, or an empty string when it is null, to the log from
     * a coroutine on viewModelScope.
     */
    fun trackCommonLog(
        tag: String,
        elementValue: String? = null,
        duration: String? = null,
        answer: String? = null,
        extra: String? = null,
        base64: String? = null,
        question: String? = null,
    ) {
        viewModelScope.safeLaunch {
            Logger.e("$tag ${elementValue.orEmpty()}")
        }
    }
}
