/*
 * Drives the live tutor page: it reads the entry intent into startPageData and tutorFromType,
 * starts WsPlatform, and turns the platform's socket-state, signal and business-state callbacks
 * into shared flows for the UI. The page counts as ready only when three things hold together: a
 * status reply is stored, the socket is connected and the blackboard web view has reported ready.
 * On first readiness it picks a ControlAction (Start, Continue, or the user's choice from a
 * suspended dialog) and sends CALL_START through onUserAction. When the socket falls back to idle,
 * it reconnects and sends CALL_START again as Continue. doInit must run before any callbacks reach
 * this class.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bizstate.BizState
import bizstate.isBizRetrySuccess
import com.bytedance.rpc.model.kotlin.ControlAction
import com.bytedance.rpc.model.kotlin.TutorFrom
import com.bytedance.rpc.model.kotlin.TutorType
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.UserInteractionType
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.ss.android.common.utility.extension.launch
import com.ss.android.common.utility.extension.toHashString
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy as liveTutorService
import com.ss.common.imageupload.ImageCompressUtils
import com.pribelor.business.glivetutor.bizui.viewmodel.handlePhotoPageResult as encodePhotoPageResult
import com.pribelor.business.glivetutor.bizui.viewmodel.requestLiveTutorStatus as requestLiveTutorStatusFromServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import kotlin.concurrent.withLock
import kotlin.coroutines.resume

/**
 * Live Tutor 页面的 ViewModel
 */
class ElsaZoTutorViewModel : ViewModel() {

    //判断是否在自动重连过程中
    private var isInAutoRetryConnect = false

    //可以发送callStart Action
    private var canSendCallStart = false

    /**
     * Set when the ViewModel is built; the black_board_ready_duration and
     * start_control_send_duration events are measured from it.
     */
    internal var pageStartTime = System.currentTimeMillis()

    internal var lottieStartTime = System.currentTimeMillis()


    /**
     * 记录lottie结束的时间
     */
    internal var lottieEndTime = 0L

    /**
     * 避免重复上报page ready
     */
    private var pageReadySent = false

    /**
     * start control 的类型
     */
    private var startAction: ControlAction? = null

    //是否在请求startCall后的websocket connect过程中
    private var isCallStarting = false

    /**
     * 发送 start control 的时间
     */
    @Volatile
    private var callStartTime = 0L

    /**
     * Makes the Speaking-state duration report fire once per CALL_START; sendCallStartUserAction
     * sets it back to false together with callStartTime.
     */
    @Volatile
    private var callStartDurationReported = false

    /**
     * Both ids come from startPageData in doInit, with 0 when absent, and are passed to
     * wsPlatform.doInit.
     */
    var questionId = 0L
    var solutionId = 0L

    //getLiveTutorStatus 接口返回值
    var liveTutorStatusResp: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp? = null

    /**
     * tryPageReady checks it: LiveTutorStatusLoading resumes with Continue and skips the
     * continue-or-restart dialog.
     */
    var liveTutorStatus: PB_AI_LIVE_TUTOR.LiveTutorStatus = PB_AI_LIVE_TUTOR.LiveTutorStatus.LiveTutorStatusUnknown

    /**
     * Forwarded unchanged as contextId in the CALL_START uplink data.
     */
    var contextId: String? = null

    // 连接信息
    internal val connectInfo: ConnectInfo = ConnectInfo()


    /**
     * Cache for encodeImageToBase64, which encodes only while this is null or empty, so the image
     * is encoded at most once after a success.
     */
    internal var imageBase64: String? = null

    //是否已请求过状态接口
    var canRequestStatus: Boolean = false
        /**
         * Only tryRequestStatus sets it, once, from false to true; reloadPage requests the status
         * again without clearing it.
         */
        private set

    /**
     * model loading 的 lottie 结束，为 true 时通知 lottieEndFlow 并记录结束时间
     */
    var modelLoadingLottieEnd = false
        set(value) {
            field = value
            // Only true starts work; lottieEndTime is taken after emit returns, so it can be later
            // than the moment the flag changed.
            if (value) {
                viewModelScope.launch {
                    lottieEndFlow.emit(Unit)
                    lottieEndTime = System.currentTimeMillis()
                }
            }
        }

    //是否在视图过渡动画中
    var isTransitioning = false
        set(value) {
            // Every assignment emits, even when the value does not change, so two true assignments
            // in a row send two transition starts.
            field = value
            if (value) {
                viewModelScope.launch {
                    transitionStartFlow.emit(Unit)
                }
            } else {
                viewModelScope.launch {
                    transitionEndFlow.emit(Unit)
                }
            }
        }
    var isBlackboardWebReady = false
        set(value) {
            // Repeated values are dropped here, so the ready-duration event and the readiness
            // check run once per actual change.
            if (field == value) return
            AppLogger.log("isBlackboardWebReady: $value")
            field = value
            val boardController = wsPlatform.manager.controller.boardController
            // The flag is copied into the board controller while holding that controller's lock.
            boardController.lock.withLock {
                boardController.isBlackboardWebReady = value
            }
            if (isBlackboardWebReady) {
                //加载耗时
                trackCommonLog(
                    "black_board_ready_duration",
                    longData = System.currentTimeMillis() - pageStartTime
                )
            }
            // Also runs when the flag drops to false; readiness then fails and nothing is sent.
            tryPageReady()
        }

    /**
     * 进入页面时的数据
     */
    var startPageData: LiveTutorScheme? = null

    // 字幕开关，true 打开，false 关闭；修改后同步写入 sp 并通知 subTitleFlow
    var isSubTitleOn: Boolean = LiveTutorPreferences.isSubtitleOn
        set(value) {
            // The value is persisted to LiveTutorPreferences before the emit; the initial value is
            // read from the same preference.
            field = value
            LiveTutorPreferences.isSubtitleOn = value
            viewModelScope.launch {
                subTitleFlow.emit(value)
            }
        }

    /**
     * 用户交互类型
     */
    var interactionType = UserInteractionType.NONE

    val initFlow = MutableSharedFlow<Any>()

    /**
     * 加载状态数据
     */
    val loadingDataFlow = MutableSharedFlow<LiveTutorLoadingData>()

    val answerFlow = MutableSharedFlow<Any>()

    /**
     * The web page's ask_live_tutor call: the use-limit view hides and the class stops.
     */
    val mockLoadingFlow = MutableSharedFlow<Unit>()

    /**
     * The use-limit view's second button: back to the tutor chat tab.
     */
    val navigateToTabChatFlow = MutableSharedFlow<Unit>()

    val speakingFlow = MutableSharedFlow<Any>()

    val boardMessageFlow = MutableSharedFlow<Any>()

    /**
     * 字幕开关
     */
    val subTitleFlow = MutableSharedFlow<Any>()

    /**
     * 视图过渡开始
     */
    val transitionStartFlow = MutableSharedFlow<Any>()

    /**
     * 视图过渡结束
     */
    val transitionEndFlow = MutableSharedFlow<Any>()

    val pageFlow = MutableSharedFlow<Any>()

    /**
     * The flow carries a continuation that expects a ControlAction, not a plain value.
     */
    val statusFlow = MutableSharedFlow<CancellableContinuation<ControlAction>>()

    /**
     * 页面原地reload
     */
    val reloadFlow = MutableSharedFlow<Any>()

    val photoFlow = MutableSharedFlow<Any>()

    val connectFlow = MutableSharedFlow<Any>()

    val retryFlow = MutableSharedFlow<Any>()

    /**
     * 非 continue 的 callStart 时通知
     */
    val userActionCallStartFlow = MutableSharedFlow<Any>()

    /**
     * model loading lottie 结束
     */
    val lottieEndFlow = MutableSharedFlow<Any>()

    val readyFlow = MutableSharedFlow<Any>()

    val liveTutorStatusFlow = MutableSharedFlow<Any>()

    val wsErrorFlow = MutableSharedFlow<Any>()

    /**
     * The loading view was shown, with the reason it was shown for.
     */
    val loadingViewVisibleChangeEvent = MutableSharedFlow<Any?>()

    /**
     * replay = 1 gives a late subscriber the most recent value right away.
     */
    val continueFlow = MutableSharedFlow<Any>(replay = 1)

    /**
     * The user chose to continue or restart the last session.
     */
    val continueEvent = MutableSharedFlow<Unit>()

    val tutorStatusFlow = MutableSharedFlow<Any>()

    /**
     * Pairs are (old, new) socket states.
     */
    val tutorActionFlow = MutableSharedFlow<Pair<GWsState, GWsState>>()

    /**
     * Business state changes of the socket session, as (old, new).
     */
    val bizStateFlow = MutableSharedFlow<Pair<BizState, BizState>>()

    val dialogFlow = MutableSharedFlow<Any>()

    val errorFlow = MutableSharedFlow<Any>()

    val resultFlow = MutableSharedFlow<Any>()

    /**
     * Signals that the status reply asks for a newer client.
     */
    val updateRequiredFlow = MutableSharedFlow<Any>()


    /**
     * Created with the ViewModel; doInit gives it the activity and the ids and registers the three
     * observers.
     */
    val wsPlatform = WsPlatform()

    /** True while the socket session is not connected: the microphone can't record then. */
    val isBusy: Boolean
        get() = wsPlatform.wsState !is GWsState.ConnectedState

    /**
     * socket 建连开始时间
     */
    internal var wsConnectStartTime: Long = 0

    /**
     * Sets up the page from the activity's intent and wires the socket platform; when the intent
     * is null it only emits INIT_ERROR and returns, so no socket is initialised.
     */
    fun doInit(activity: AppCompatActivity) {
        val intentData = activity.intent
        if (intentData == null) {
            viewModelScope.launch {
                loadingDataFlow.emit(
                    LiveTutorLoadingData(
                        LiveTutorLoadingStatus.INIT_ERROR
                    )
                )
            }
            return
        }
        // The parcelable extra wins. Without it, a scheme entrance builds the data: "vnHomePage"
        // gives tutorFrom 5, "HomePageTutorChat" gives 11 or 10 depending on the service flag, and
        // any other value gives null.
        startPageData =
            intentData.getParcelableExtra<LiveTutorScheme>("startLiveTutorPageData")
                ?: // intent 中没有页面数据时，从 scheme 的 entrance 参数构造
                (intentData.data?.getQueryParameter("entrance")?.let {
                    LiveTutorScheme(
                        trackSource = it,
                        tutorFrom = when (it) {
                            "vnHomePage" -> 5
                            "HomePageTutorChat" -> if (liveTutorService.isQaBasicExperienceEnabled) 11 else 10
                            else -> null
                        }
                    )
                })
        // Example: entrance "HomePageTutorChat" with the flag on gives tutorFromType 11, so
        // isHomeEntrance and isPresetContentScenario both return true.
        questionId = startPageData?.questionId ?: 0
        solutionId = startPageData?.solutionId ?: 0
        tutorFromType = startPageData?.tutorFrom ?: 0
        // After this step startPageData is never null; with no extra and no entrance it holds zero
        // ids.
        if (startPageData == null) {
            startPageData = LiveTutorScheme(solutionId = solutionId, questionId = questionId)
        }
        AppLogger.log("parseIntent: startPageData= $startPageData")
        trackCommonLog(
            event = "parse_live_tutor_page_intent",
            meta = startPageData.toString()
        )
        wsPlatform.apply {
            doInit(activity, questionId, solutionId)
            observerWsStateChangeEvent { oldState, newState ->
                AppLogger.log("observerWsStateChangeEvent: oldState=${oldState}_${oldState.toHashString()}, newState=${newState}_${newState.toHashString()}, isInAutoRetryConnect=$isInAutoRetryConnect")
                //websocket建联成功
                if (newState is GWsState.ConnectedState) {
                    tryPageReady()
                    // A successful connect resets the state machine's socket failure count, so
                    // later drops start counting from zero.
                    this@apply.manager.controller.stateMachine.failureCountForWs = 0
                    // This clears the flag set by an idle-triggered reconnect, so only the first
                    // connect after that reconnect takes this branch.
                    if (isInAutoRetryConnect) {
                        isInAutoRetryConnect = false
                        AppLogger.log("observerWsStateChangeEvent:isInAutoRetryConnect Connected")
                        viewModelScope.launch {
                            reconnectedRefresh()
                        }
                    }
                    // Reported only when a start time was recorded; it is zeroed right after, so
                    // each recorded start is reported at most once.
                    wsConnectStartTime.takeIf {
                        it > 0
                    }?.let {
                        val duration = System.currentTimeMillis() - it
                        wsConnectStartTime = 0
                        AppLogger.log("websocket connect success duration: $duration ms")
                        trackCommonLog("websocket_connect_response_duration", longData = duration, intData = 1)
                    }
                }
                //ws 断开时重连，并重新发送start control
                if (newState is GWsState.IdleState) {
                    // While this is true, sendCallStartUserAction takes the tutor id for Continue
                    // from connectInfo instead of the status reply.
                    isInAutoRetryConnect = true
                    val errorState = GWsState.ConnectErrorState(2, "connect_close", -1)
                    // The reconnect continues the known tutor when a call start was in progress
                    // and a tutor id is known; otherwise it reuses the original startAction.
                    val action = if (connectInfo.tutorId != 0L && isCallStarting) {
                        ControlAction.Continue
                    } else {
                        startAction
                    }
                    this@apply.manager.reConnect(errorState, action)
                    // Cleared here, but the CALL_START sent two lines later sets it back to true.
                    isCallStarting = false
                    // Order matters: startAction must already be Continue when the flag is set, so
                    // the setter sends synchronously. Trace: Continue takes the else branch,
                    // isInAutoRetryConnect is true, so the tutorId comes from connectInfo.
                    startAction = ControlAction.Continue
                    userActionIsCallStart = true
                    viewModelScope.launch {
                        reconnectedRefresh()
                    }
                }
                // Every socket state change is forwarded, including connected and idle after their
                // own handling above.
                viewModelScope.launch {
                    statusChangedRefresh(oldState, newState)
                }
            }
            observerWebsocketSignalEvent {
                AppLogger.log("observerWebsocketSignalEvent: $it.")
                viewModelScope.launch {
                    downwardDataRefresh(it)
                }
            }
            observerBusinessStatusChangeEvent { oldState, newState ->
                AppLogger.log(
                    "observerBusinessStatusChangeEvent: " + "oldState=${oldState}_${oldState.toHashString()}, " +
                            "newState=${newState}_${newState.toHashString()}"
                )
                //业务重连成功，刷新页面
                if (newState.isBizRetrySuccess()) {
                    AppLogger.log("business reconnect status. refresh page.")
                    // Clearing this lets tryPageReady pass again after a business reconnect, so
                    // the start action is decided and sent once more.
                    pageReadySent = false
                    viewModelScope.launch {
                        bizReconnectRefresh()
                    }
                }
                // Keeping these ids current is what lets an idle reconnect continue the same tutor
                // round.
                if (newState is LiveTutorBizState) {
                    connectInfo.tutorId = newState.info.tutorId
                    connectInfo.tutorPartId = newState.info.tutorPartId
                    connectInfo.tutorRoundId = newState.info.tutorRoundId
                }
                // Measures the time from the last CALL_START to the first Speaking state, once per
                // call start.
                if (newState is LiveTutorBizState.Speaking && callStartTime > 0 && !callStartDurationReported) {
                    callStartDurationReported = true
                    trackCommonLog(
                        "start_control_tutor_start_duration",
                        longData = System.currentTimeMillis() - callStartTime
                    )
                }
                viewModelScope.launch {
                    bizStateRefresh(oldState, newState)
                }
            }
        }
    }

    /**
     *  处理拍照返回的结果
     */
    fun handlePhotoPageResult(imagePaths: List<String>) {
        // Runs on IO; the imported top-level handlePhotoPageResult is aliased as
        // encodePhotoPageResult so this call does not resolve to this same-named member.
        viewModelScope.launch(Dispatchers.IO) {
            photoPageRefresh(imagePaths)
            encodePhotoPageResult(imagePaths)
        }
    }


    /**
     * 为 true 时按 startAction 发送 callStart
     */
    var userActionIsCallStart = false
        set(value) {
            field = value
            // Continue sends synchronously with the gate open. Other actions launch a coroutine
            // that calls with false, which sends only if the gate was open before; otherwise the
            // flag stays true until a later sendCallStartUserAction(true).
            if (value) {
                if (startAction == ControlAction.Continue) {
                    sendCallStartUserAction(true)
                    modelLoadingLottieEnd = true
                } else {
                    viewModelScope.launch {
                        sendCallStartUserAction(false)
                        userActionCallStartFlow.emit(Unit)
                    }
                }
            }
        }

    /**
     * Ends the class: the socket session is closed.
     */
    fun stopClassRoom() {
        // Closes the socket session through the platform.
        wsPlatform.disconnect()
    }

    /**
     * 重新尝试 tryAgain
     */
    fun reloadPage() {
        // Setting false here only resets the flag; the setter emits nothing for false.
        modelLoadingLottieEnd = false
        wsPlatform.updateBizState(LiveTutorBizState.IDLE(true))
        viewModelScope.launch(Dispatchers.IO) {
            requestLiveTutorStatus()
        }
        viewModelScope.launch {
            reloadFlow.emit(Unit)
        }
        // Clearing these keeps an earlier auto-retry from choosing Continue's tutor id or carrying
        // the failure count into the reloaded page.
        isInAutoRetryConnect = false
        wsPlatform.manager.controller.stateMachine.failureCountForWs = 0
    }

    private fun reconnectedRefresh() {

    }

    private suspend fun statusChangedRefresh(oldState: GWsState, newState: GWsState) {
        emitTutorAction(oldState, newState)
    }

    /**
     * 请求状态接口
     */
    private suspend fun requestLiveTutorStatus() {
        // Calls the imported top-level function through its alias; without the alias, this name
        // would resolve to this member and recurse.
        requestLiveTutorStatusFromServer()

    }

    /**
     * 上报信号
     *
     */
    fun onUserAction(action: UserAction, commonSingleData: CommonUplinkData?) {
        // The signal is sent before tracking; a null commonSingleData is logged as the text
        // "null".
        wsPlatform.onUserAction(action, commonSingleData)
        trackCommonLog("send_user_action", action.toString(), meta = commonSingleData.toString())
    }

    fun tryRequestStatus() {
        // Makes the status request happen at most once per ViewModel.
        if (canRequestStatus) return
        AppLogger.log("canRequestGetStatus: true")
        canRequestStatus = true
        viewModelScope.launch(Dispatchers.IO) {
            requestLiveTutorStatus()
        }
    }

    fun sendCallStartUserAction(canSend: Boolean) {
        // Returns only when both the gate and the argument are false. Any true call, or a false
        // call with the gate open, stores the new gate value and goes on to check
        // userActionIsCallStart.
        if (canSendCallStart == canSend && !canSend) return
        AppLogger.log("canSendCallStartUserAction: $canSend")
        canSendCallStart = canSend
        if (userActionIsCallStart) {
            AppLogger.log(
                "send call start user action, liveTutorStatusResp?.latestTutorID: ${liveTutorStatusResp?.latestTutorID}" +
                        ",tutorInfo.tutorId:${connectInfo.tutorId}, isInAutoRetryConnect:$isInAutoRetryConnect" +
                        ", startAction=${startAction?.value}, liveTutorStatusResp.tutorID = ${liveTutorStatusResp?.tutorID}"
            )
            // Clearing the flag first stops a second send; the setter does nothing for false, so
            // there is no recursion.
            userActionIsCallStart = false
            //发送callStart
            isCallStarting = true
            // Start or Restart uses tutorID; Continue or any other action uses connectInfo.tutorId
            // during auto-retry, otherwise latestTutorID. A missing reply or field gives 0.
            val tutorId = when (startAction) {
                ControlAction.Start, ControlAction.Restart -> liveTutorStatusResp?.tutorID
                else -> if (isInAutoRetryConnect) {
                    connectInfo.tutorId
                } else {
                    liveTutorStatusResp?.latestTutorID
                }
            } ?: 0L
            // Resetting both fields lets the Speaking-duration report fire again for this call
            // start.
            callStartTime = System.currentTimeMillis()
            callStartDurationReported = false
            trackCommonLog(
                "start_control_send_duration",
                longData = callStartTime - pageStartTime,
                intData = getStartActionCode()
            )
            /**
             * 发送start control
             */
            this@ElsaZoTutorViewModel.onUserAction(
                UserAction.CALL_START,
                CommonUplinkData(
                    tutorId,
                    startAction ?: ControlAction.Unknown,
                    tutorType = when (liveTutorStatusResp?.solveLoadingType) {
                        // Only solveLoadingType 1 selects BasicModel; any other value, or no
                        // reply, selects ProModel.
                        1 -> TutorType.BasicModel
                        else -> TutorType.ProModel
                    },
                    tutorFrom = when (tutorFromType) {
                        // Codes 0, 3, 4 and any other unlisted value fall back to
                        // TutorFrom.Default.
                        1 -> TutorFrom.IndependentTab
                        2 -> TutorFrom.IndependentTabExample
                        5 -> TutorFrom.HomepageRedesignHome
                        6 -> TutorFrom.TabTagMod
                        7 -> TutorFrom.TabRecommend
                        8 -> TutorFrom.HomepageRedesignTab
                        9 -> TutorFrom.AITutorChatUpgrade
                        10 -> TutorFrom.HomepageAITutorChatUpgrade
                        11 -> TutorFrom.WithoutHistoryHomeCard
                        12 -> TutorFrom.WithoutHistoryHomeKeyboard
                        13 -> TutorFrom.HistoryQATab
                        else -> TutorFrom.Default
                    },
                    exampleId = startPageData?.exampleId,
                    contextId = contextId,
                )
            )
        }
    }

    /**
     * 重连时的页面刷新
     */
    private fun bizReconnectRefresh() {

    }

    internal fun tryPageReady() {
        // All three must hold at once; each input calls this again when it changes, so the last
        // one to become true fires the page-ready step.
        val isReady = liveTutorStatusResp != null && wsPlatform.state is GWsState.ConnectedState &&
                isBlackboardWebReady
        AppLogger.log(
            "tryPageReady: isPageReady=$isReady" +
                    ", liveTutorStatusResp=$liveTutorStatusResp" +
                    ", wsState=${wsPlatform.state}" +
                    ", isBlackboardWebReady=$isBlackboardWebReady" +
                    ", hasSendPageReadyEvent=$pageReadySent" +
                    ", liveTutorStatus= $liveTutorStatus"
        )
        // pageReadySent keeps this to one run; only a business reconnect success clears it.
        if (isReady && !pageReadySent) {
            pageReadySent = true
            AppLogger.log("page is ready.")
            viewModelScope.launch(Dispatchers.Main) {
                // latestTutorID 0 means there is no previous session, so Start. A Loading status
                // resumes with Continue. Otherwise the page pauses the start-page timeout and
                // waits for the user's choice.
                startAction = if (liveTutorStatusResp?.latestTutorID == 0L) {
                    ControlAction.Start
                } else if (liveTutorStatus == PB_AI_LIVE_TUTOR.LiveTutorStatus.LiveTutorStatusLoading) {
                    modelLoadingLottieEnd = true
                    ControlAction.Continue
                } else {
                    AppLogger.log("try show continue or restart dialog.")
                    onUserAction(UserAction.PAUSE_START_PAGE_TIMEOUT, null)
                    // Suspends this Main coroutine until the dialog coroutine resumes it with the
                    // chosen action.
                    val continueOrRestartAction = suspendCancellableCoroutine<ControlAction> { continuation ->
                        viewModelScope.launch {
                            continuation.resume(showContinueOrRestartDialog())
                        }
                    }
                    continueOrRestartAction
                }
                // Only these three actions trigger a send; any other result, such as Unknown,
                // leaves the page waiting.
                if (startAction == ControlAction.Start || startAction == ControlAction.Restart || startAction == ControlAction.Continue) {
                    userActionIsCallStart = true
                }
            }
        }
    }

    //展示继续或重新开始的弹窗，返回用户选择的 restart 或 continue
    private suspend fun showContinueOrRestartDialog(): ControlAction {
        // Hands the continuation to emitPageReady and suspends until that continuation is resumed
        // with an action.
        return suspendCancellableCoroutine { continuation ->
            viewModelScope.launch { emitPageReady(continuation) }
        }
    }


    /**
     * Encodes the entry image for tab entrances only, and tracks only the hash of the Base64 text,
     * not the text itself.
     */
    fun encodeImageToBase64() {
        // 只对 TutorTab 入口上报图片 base64 的 hashCode
        if (isTutorTabEntrance().not()) return
        val param = startPageData ?: return
        val imagePath = param.imagePath ?: return
        if (imageBase64.isNullOrEmpty()) {
            // Only the first element of the returned pair is used; a null result leaves the cache
            // empty, so the next call tries again.
            val base64 =
                ImageCompressUtils.encodeImageToBase64(imagePath, ImageCompressUtils.Image2Base64Scene.LIVE_TUTOR_TAB).first
            imageBase64 = base64
            trackCommonLog(
                event = "encode_image_to_base64",
                extra = base64?.hashCode()?.toString()
            )
        }
    }

    private suspend fun bizStateRefresh(oldState: BizState, newState: BizState) {
        bizStateFlow.emit(oldState to newState)
    }

    private suspend fun downwardDataRefresh(it: Any) {
        // Signals must be CommonDownwardData; the cast throws for any other type.
        emitResult(it as CommonDownwardData)
    }

    private fun photoPageRefresh(imagePaths: List<String>) {

    }

    /**
     * Set in doInit from startPageData.tutorFrom, with 0 when absent; the entrance checks below
     * and the TutorFrom mapping read it.
     */
    internal var tutorFromType = 0

    /**
     * Tracked as intData of start_control_send_duration; a null or other action gives 0.
     */
    private fun getStartActionCode(): Int {
        return when (startAction) {
            ControlAction.Start -> 1
            ControlAction.Continue -> 2
            ControlAction.Restart -> 3
            else -> 0
        }
    }

    fun getTrackSourceOrDefault(): String {
        // A non-blank trackSource wins. Otherwise, for example, tutorFromType 5 gives "home", 1
        // gives "tutor_tab", and 0 gives "answer_result".
        return startPageData?.trackSource?.takeIf { it.isNotBlank() }
            ?: if (isHomeEntrance()) {
                "home"
            } else {
                if (isTutorTabEntrance()) {
                    "tutor_tab"
                } else {
                    "answer_result"
                }
            }
    }

    fun isHomeEntrance(): Boolean {
        return when (tutorFromType) {
            // 5 and 10–12 count as home; 12 is never set by the scheme fallback, only by a
            // parcelable extra.
            5, 10, 11, 12,
            -> true

            else -> false
        }
    }

    fun isFromAnswerOrTutorEntrance(): Boolean {
        return when (tutorFromType) {
            // Overlaps both other checks: 5 is also a home entrance and 2, 3, 6, 7 are also tutor
            // tab entrances.
            2, 3, 5, 6, 7, 9, 10, 11, 12, 13,
            -> true

            else -> false
        }
    }

    /**
     * The entrances without a question of the user's (home card or keyboard with no history): the
     * tutor starts on preset content, so no stem or guide is shown.
     */
    fun isPresetContentScenario(): Boolean = tutorFromType == 11 || tutorFromType == 12

    fun isTutorTabEntrance(): Boolean {
        return when (tutorFromType) {
            // Code 3 counts as a tab entrance here, yet the TutorFrom mapping sends it as Default.
            1, 2, 3, 6, 7, 8,
            -> true

            else -> false
        }
    }

    private fun trackCommonLog(
        event: String,
        contentType: String? = null,
        content: String? = null,
        strIntData: Int? = null,
        extra: String? = null,
        meta: String? = null,
        longData: Long? = null,
        intData: Int? = null
    ) {
        // Fire-and-forget: the caller never waits, and events are launched on viewModelScope, so
        // they are cancelled with the ViewModel.
        viewModelScope.launch {
            trackCommonLogSuspend(
                event,
                contentType,
                content,
                strIntData,
                extra,
                meta,
                longData,
                intData
            )
        }
    }

    private suspend fun trackCommonLogSuspend(
        event: String,
        contentType: String? = null,
        content: String? = null,
        strIntData: Int? = null,
        extra: String? = null,
        meta: String? = null,
        longData: Long? = null,
        intData: Int? = null
    ) {

    }
}
