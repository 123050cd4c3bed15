/*
 * Drives one websocket session's connection and tutoring-round lifecycle and publishes the result
 * as a StateFlow. Callers feed raw states into updateState. It holds stateLock, drops repeats and
 * applies side effects for each state, such as network checks, failure counting, timers and
 * audio-based deferral, before handing off to distributeState. distributeState may swap the state
 * (a retryable close becomes Initial), tears down timers and audio on errors, and writes
 * recentState and state together. Delayed work is posted on a main-looper Handler, with each
 * pending Runnable kept in a field so it can be removed. Once isRelease is true, updateState
 * returns at once and the start-control timeout callback does nothing.
 */
package com.pribelor.business.ppl.glivetutor.basecore.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.ehi.common.audio_record.GauthAudioPlayer
import com.bytedance.rpc.model.kotlin.SystemMessageType
import com.pribelor.business.ppl.glivetutor.basecore.GWsContext
import com.pribelor.business.ppl.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.ppl.glivetutor.basecore.state.GWsState
import com.pribelor.business.ppl.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.ppl.glivetutor.basecore.utils.NetworkUtils2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import wsstate.GWsStateMapping

/**
 * Holds the mutable fields that updateState reads and writes under stateLock; distributeState and
 * the cancel helpers take no lock of their own.
 */
class GWsStateMachine(val wsContext: GWsContext) {
    /**
     * Starts at Disconnected; within this class only distributeState assigns it, copying
     * recentState each time. StateFlow conflates, so a collector may miss a fast run such as
     * Connecting(4), Connecting(5), Connected.
     */
    val state = MutableStateFlow<GWsState>(GWsState.Disconnected)
    /**
     * Read-only view for observers of the published state.
     */
    val readOnlyState: StateFlow<GWsState> = state.asStateFlow()

    // 记录前一个状态，主要针对 ConnectError 的状态，需要在收敛后进入新状态
    var recentState: GWsState = GWsState.Disconnected

    // 是否主动释放
    var isRelease = false

    /**
     * Handle to the Waiting runnable posted while audio is still queued; kept so it can be
     * removed, and nulled on cancel.
     */
    var delayWaitRunnable: DelayWaitRunnable? = null
    /**
     * Same for a deferred RoundEnd; Waiting and RoundEnd each remove the other's pending runnable
     * before posting, so at most one deferred round update is posted at a time.
     */
    var delayRoundEndRunnable: DelayRoundEndRunnable? = null

    /**
     * Reentrant, so updateState can call itself on the same thread while holding the lock, as the
     * Connecting(4) to Connecting(5) to Connected(IDLE) chain does.
     */
    val stateLock = ReentrantLock()

    /**
     * Counts transport failures (inner states 1, 2, 3) seen while the network is up; here it is
     * reset only by Connecting(4). Example: three closes in a row take it to 1, 2, 3, and the
     * third becomes a ConnectError.
     */
    var failureCountForWs: Int = 0

    /**
     * Bound to the main looper, so every delayed runnable posted here runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Pending start-control runnable: either the timeout posted by startBizStartControlTimer or
     * the resume posted by Connecting(8).
     */
    var bizStartControlRunnable: Runnable? = null
    /**
     * Delay in ms used for both posts; copied from the data center when the timer starts and
     * zeroed by cancelBizStartControlTimer.
     */
    var bizStartControlTimeout: Long = 0
    /**
     * Connecting(8) re-posts only when this is true; start and cancel both leave it false.
     */
    var bizStartControlPending: Boolean = false
    /**
     * Set by startBizStartControlTimer and cleared by cancelBizStartControlTimer.
     */
    var timeoutCallback: (() -> Unit)? = null
    /**
     * Wall-clock ms of the last start or resume post; 0 when no start-control timer is active.
     */
    var startTimeMillis: Long = 0
    /**
     * True when a RoundEnd arrived before the round reached Speaking, Loading, Waiting or
     * Thinking, so Thinking can replay it. It is cleared by Connecting(0), Waiting, errors, the
     * retry reset and biz states with no case of their own.
     */
    var roundEndPending: Boolean = false

    /**
     * Delay in ms before a deferred Waiting or RoundEnd runnable runs while audio is still queued.
     */
    val delayMillis = 200L

    /**
     * Decides whether a transport failure is reported raw or escalated. With no network it emits
     * ConnectError(7, "no network", -1) and leaves the counter alone. With network, or with no
     * Context (treated as online), it bumps failureCountForWs. The first two failures pass the
     * given state through and return false; the third and later emit a ConnectError and return
     * true.
     */
    fun checkNetworkAndDistribute(state: GWsState, childState: Int): Boolean {
        val context: Context? = wsContext.getContext()
        var isNetworkAvailable = true
        if (context != null) {
            isNetworkAvailable = NetworkUtils2.isNetworkAvailable(context)
        }
        wsContext.ensureLogger().info(
            "[GWsStateMachine] checkNetworkAndDistributeForWs, " +
                    "newState: ${GWsStateMapping.stateName(state)}, childState=$childState," +
                    "isNetworkAvailable=$isNetworkAvailable,failureCountForWs=$failureCountForWs",
            true
        )

        // Network up, so this failure is counted. Example: the counter is at 2 and childState 2
        // arrives; it becomes 3, exceeds 2, and ConnectError(2, "websoket_connectClosed", 3) is
        // dispatched.
        return if (isNetworkAvailable) {
            failureCountForWs++
            if (failureCountForWs > 2) {
                wsContext.ensureLogger().info(
                    "[GWsStateMachine] checkNetworkAndDistributeForWs," +
                            "isNetworkAvailable: failureCountForWs:$failureCountForWs >FAIL_RETRY_WS_MAX_COUNT",
                    true
                )
                // childState picks the message and code: 1 gives code 1, 2 gives code 3, and
                // anything else gives code 2 (updateState passes 0 for a failed connect).
                val (message, code) = when (childState) {
                    1 -> Pair("websoket_disconnecting", 1)
                    2 -> Pair("websoket_connectClosed", 3)
                    else -> Pair("websoket_connectFailed", 2)
                }
                // 抛出重试的错误码
                distributeState(
                    GWsState.ConnectError(
                        childState,
                        message,
                        code
                    )
                )
                true
            } else {
                wsContext.ensureLogger().info(
                    "[GWsStateMachine] checkNetworkAndDistributeForWs," +
                            "isNetworkAvailable: failureCountForWs:$failureCountForWs <=FAIL_RETRY_WS_MAX_COUNT",
                    true
                )
                // Below the limit the raw state is passed on; for Connecting(3), distributeState
                // may still replace it with Initial when auto-retry is allowed.
                distributeState(state)
                false
            }
        } else {
            // Offline failures never touch the counter, so the count carries over unchanged once
            // the network returns.
            wsContext.ensureLogger().info(
                "[GWsStateMachine] checkNetworkAndDistributeForWs," +
                        "no network,failureCountForWs=$failureCountForWs",
                true
            )
            // 抛出无网络的异常
            distributeState(
                GWsState.ConnectError(
                    7,
                    "no network",
                    -1
                )
            )
            true
        }
    }

    /**
     * Final step for every state change. It works out whether auto-retry is allowed, applies
     * teardown, then sets recentState and state to the same value. Within this class it is reached
     * only from inside updateState's lock, either directly or through checkNetworkAndDistribute.
     */
    fun distributeState(newState: GWsState) {
        // 计算是否可以自动重试
        val isPreviousStateAnError =
            recentState is GWsState.ConnectError && GWsStateMapping.nonRetryableErrorStates.contains((recentState as GWsState.ConnectError).innerState)
        // Auto-retry is off right after a ConnectError whose inner state is in
        // nonRetryableErrorStates. Otherwise it needs both maxRetryCount and maxRetryTime to be
        // non-zero; either limit at 0 disables it.
        val canAutoRetry = if (isPreviousStateAnError) {
            false
        } else {
            val data = wsContext.getDataCenter().currentData()
            data.maxRetryCount != 0L && data.maxRetryTime != 0L
        }
        wsContext.ensureLogger().info(
            "[GWsStateMachine] distributeState, " +
                    "newState: ${GWsStateMapping.stateName(newState)}, " +
                    "recentState=$recentState, " +
                    "canAutoRetry=$canAutoRetry",
            true
        )
        // 如果是重试的子状态，且可以重试，则改为分发初始状态
        if (newState is GWsState.Connecting &&
            newState.innerState == 3 &&
            canAutoRetry
        ) {
            // A retryable close (Connecting(3)) is not published. Instead, timers, the parked
            // RoundEnd flag and playback are reset, and Initial is published in its place.
            wsContext.ensureLogger()
                .warn("[GWsStateMachine] distributeState, discarding new state: ${GWsStateMapping.stateName(newState)}", true)
            cancelAllTimers()
            roundEndPending = false
            wsContext.fetchAudioController().stopPlayback(true)
            wsContext.fetchAudioController().reset()
            // 返回本地的状态
            recentState = GWsState.Initial
            wsContext.ensureLogger()
                .info("[GWsStateMachine] updateState,retry connect final state: ${GWsStateMapping.stateName(recentState)}", true)
        } else {
            // 更新状态前，处理相关定时器和线程池
            if (newState is GWsState.ConnectError) {
                // An error stops every timer, disables the websocket controller and stops and
                // resets playback before it is published. This removes pending round deferrals and
                // the start-control timeout.
                cancelAllTimers()
                roundEndPending = false

                wsContext.getWsController().setEnabled(false)
                wsContext.fetchAudioController().stopPlayback(true)
                wsContext.fetchAudioController().reset()
            }
            // 更新一下 最近的状态
            recentState = newState
            wsContext.ensureLogger()
                .info("[GWsStateMachine] updateState, final state: ${GWsStateMapping.stateName(newState)}", true)
        }
        // Every path reaches this, so state and recentState agree after each call.
        state.value = recentState
    }

    /**
     * Entry point for state changes; it does nothing once isRelease is set. Under stateLock it
     * drops repeats, then branches on the state type. Connecting inner codes drive network checks,
     * timers and the connect handshake. Connected biz states are gated on the previous state and
     * deferred while audio is queued. Other states go straight to distributeState. Several
     * branches return without publishing anything.
     */
    fun updateState(newState: GWsState) {
        wsContext.ensureLogger()
            .info("[GWsStateMachine] updateState isRelease=$isRelease, _state.value=${state.value},newState=$newState", true)
        if (isRelease) return
        stateLock.withLock {
            // 如果和当前状态相同，则丢弃
            if (state.value == newState) {
                val oldState = state.value
                var isInnerStateSame = false
                if (newState is GWsState.Connecting && oldState is GWsState.Connecting) {
                    isInnerStateSame = newState.innerState == oldState.innerState
                }

                // ConnectError(7), the no-network error, is never treated as a repeat, so each one
                // is re-dispatched.
                if (newState is GWsState.ConnectError && oldState is GWsState.ConnectError) {
                    isInnerStateSame = newState.innerState == oldState.innerState
                            && newState.innerState != 7
                }

                if (isInnerStateSame) {
                    wsContext.ensureLogger().warn("[GWsStateMachine] updateState, discarding new state: ${GWsStateMapping.stateName(newState)}", true)
                    return
                }
            }

            when (newState) {
                is GWsState.Connecting -> {
                    // Inner codes, by their log tags: -1 unknown, 0 connecting, 1 disconnecting, 2
                    // connect failed, 3 closed, 4 transport connected, 5 system connecting, 6
                    // system connected, 7 system failed, 8 start-control connecting.
                    when (newState.innerState) {
                        -1 -> {
                            wsContext.ensureLogger().info("[GWsStateMachine] updateState STATE_WS_UNKNOWN", true)
                            distributeState(newState)
                        }

                        0 -> {
                            wsContext.ensureLogger().info("[GWsStateMachine] updateState STATE_WS_CONNECTING", true)
                            // Offline, a connect attempt is dropped: no timer starts and the
                            // published state does not change.
                            val context: Context? = wsContext.getContext()
                            var isNetworkAvailable = true
                            if (context != null) {
                                isNetworkAvailable = NetworkUtils2.isNetworkAvailable(context)
                            }
                            if (isNetworkAvailable) {
                                // A new attempt clears any parked RoundEnd and arms the
                                // start-control timeout before Connecting(0) is published.
                                roundEndPending = false
                                // 发起连接之前，启动请求的超时定时器
                                startBizStartControlTimer()
                                distributeState(newState)
                            } else {
                                wsContext.ensureLogger()
                                    .warn("[GWsStateMachine] discard STATE_WS_CONNECTING", true)
                            }
                        }

                        1 -> {
                            wsContext.ensureLogger().info("[GWsStateMachine] updateState STATE_WS_DISCONNECTING", true)
                            // Inner codes are remapped for checkNetworkAndDistribute:
                            // disconnecting 1 stays 1, failed 2 becomes 0 and closed 3 becomes 2.
                            // These values select the escalated error's message and code.
                            checkNetworkAndDistribute(newState, 1)
                        }

                        2 -> {
                            wsContext.ensureLogger().info("[GWsStateMachine] updateState STATE_WS_CONNECT_FAILED", true)
                            checkNetworkAndDistribute(newState, 0)
                        }

                        3 -> {
                            wsContext.ensureLogger().warn("[GWsStateMachine] updateState STATE_WS_CONNECT_CLOSED", true)
                            checkNetworkAndDistribute(newState, 2)
                        }

                        // 表示连接成功的状态
                        4 -> {
                            wsContext.ensureLogger().info("[GWsStateMachine] updateState STATE_WS_CONNECTED", true)
                            // 连接成功，清空错误计数
                            failureCountForWs = 0
                            distributeState(newState)
                            // 发起 connect_request 请求
                            wsContext.ensureLogger().info("[GWsStateMachine] startSystemConnectRequest", true)
                            // After Connecting(4) is published, CONNECT_REQUEST is sent. The
                            // handler then re-enters itself with Connecting(5), which moves
                            // straight on to Connected(IDLE(false)), all on this thread under the
                            // held lock.
                            wsContext.getSignalingController().sendSystemMessage(SystemMessageType.CONNECT_REQUEST, null)
                            this.updateState(GWsState.Connecting(5))
                        }

                        5 -> {
                            wsContext.ensureLogger()
                                .info("[GWsStateMachine] updateState STATE_SYSTEM_CONNECTING", true)
                            distributeState(newState)
                            updateState(GWsState.Connected(LiveTutorBizState.IDLE(false)))
                        }

                        6 -> {
                            // Inner codes 6 and 7 are only logged; nothing is published.
                            wsContext.ensureLogger()
                                .info("[GWsStateMachine] updateState STATE_SYSTEM_CONNECTED", true)
                        }

                        7 -> {
                            wsContext.ensureLogger()
                                .info("[GWsStateMachine] updateState STATE_SYSTEM_FAILED", true)
                        }

                        8 -> {
                            wsContext.ensureLogger()
                                .info("[GWsStateMachine] updateState STATE_BIZ_START_CONTROL_CONNECTING", true)
                            // Re-arms only if a start-control runnable exists and
                            // bizStartControlPending is set. The resume runnable uses the full
                            // stored bizStartControlTimeout and replaces the stored reference.
                            if (bizStartControlRunnable != null && bizStartControlPending) {
                                bizStartControlPending = false
                                startTimeMillis = System.currentTimeMillis()
                                val newRunnable = BizStartControlResumeRunnable(this)
                                mainHandler.postDelayed(newRunnable, bizStartControlTimeout)
                                bizStartControlRunnable = newRunnable
                            }
                        }

                        else -> distributeState(newState)
                    }
                }

                is GWsState.Connected -> {
                    when (newState.gWsBizState) {
                        is LiveTutorBizState.Waiting -> {
                            // Any Waiting clears the parked RoundEnd flag, even one that is then
                            // discarded.
                            roundEndPending = false
                            val currentState = recentState
                            // Waiting is accepted only right after Speaking or Loading; otherwise
                            // it is dropped without being published.
                            val shouldRespond = (currentState as? GWsState.Connected)
                                ?.gWsBizState is LiveTutorBizState.Speaking || (currentState as? GWsState.Connected)
                                ?.gWsBizState is LiveTutorBizState.Loading
                            if (!shouldRespond) {
                                wsContext.ensureLogger()
                                    .warn("[GWsStateMachine] Waiting discard last_state=$recentState", false)
                                return
                            }

                            wsContext.fetchAudioController()
                            // Reads the player's shared audio queue. While the queue holds data, a
                            // DelayWaitRunnable carrying this state is posted after delayMillis
                            // instead of publishing now; an empty queue falls through to publish.
                            val localAudioDataQueueSize = GauthAudioPlayer.audioDataQueue.size
                            wsContext.ensureLogger()
                                .info("[GWsStateMachine] Waiting audioQueueSize=$localAudioDataQueueSize", false)

                            if (localAudioDataQueueSize != 0) {
                                // A pending RoundEnd deferral is removed and any earlier Waiting
                                // deferral is replaced, so only the latest stays posted.
                                if (delayRoundEndRunnable != null) {
                                    wsContext.ensureLogger()
                                        .warn("[GWsStateMachine] Waiting cancel delayRoundEndRunnable", false)
                                    cancelDelayRoundEndRunnable()
                                }

                                cancelDelayWaitRunnable()
                                val newRunnable = DelayWaitRunnable(this, newState)
                                mainHandler.postDelayed(newRunnable, delayMillis)
                                delayWaitRunnable = newRunnable
                                return
                            }
                        }

                        is LiveTutorBizState.RoundEnd -> {
                            val currentState = recentState
                            // RoundEnd is accepted after Speaking, Loading, Waiting or Thinking.
                            // After any other state it is treated as early and parked in
                            // roundEndPending for Thinking to replay.
                            val shouldRespond = (currentState as? GWsState.Connected)
                                ?.gWsBizState is LiveTutorBizState.Speaking || (currentState as? GWsState.Connected)
                                ?.gWsBizState is LiveTutorBizState.Loading || (currentState as? GWsState.Connected)
                                ?.gWsBizState is LiveTutorBizState.Waiting || (currentState as? GWsState.Connected)
                                ?.gWsBizState is LiveTutorBizState.Thinking
                            if (!shouldRespond) {
                                wsContext.ensureLogger()
                                    .warn("[GWsStateMachine] RoundEnd discard last_state=$recentState", false)
                                roundEndPending = true
                                return
                            }
                            wsContext.fetchAudioController()
                            val localAudioDataQueueSize = GauthAudioPlayer.audioDataQueue.size
                            wsContext.ensureLogger()
                                .info("[GWsStateMachine] RoundEnd audioQueueSize=$localAudioDataQueueSize", false)

                            // Same deferral as Waiting, mirrored: a pending Waiting runnable is
                            // removed and the new RoundEnd runnable replaces any earlier one.
                            if (localAudioDataQueueSize != 0) {
                                if (delayWaitRunnable != null) {
                                    wsContext.ensureLogger()
                                        .warn("[GWsStateMachine] RoundEnd cancel delayWaitRunnable", false)
                                    cancelDelayWaitRunnable()
                                }
                                cancelDelayRoundEndRunnable()
                                val newRunnable = DelayRoundEndRunnable(this, newState)
                                mainHandler.postDelayed(newRunnable, delayMillis)
                                delayRoundEndRunnable = newRunnable
                                return
                            }
                        }

                        is LiveTutorBizState.Thinking -> {
                            // Thinking is published at once and cancels both deferrals. It then
                            // replays a parked RoundEnd built from the data center's current round
                            // and session ids. When fetchStateMachine returns this machine,
                            // recentState is now Thinking, so the replay passes the RoundEnd
                            // check. The branch returns so Thinking is not published twice.
                            distributeState(newState)
                            cancelDelayWaitRunnable()
                            cancelDelayRoundEndRunnable()
                            if (roundEndPending) {
                                roundEndPending = false
                                val stateMachine = wsContext.fetchStateMachine()
                                val roundId = wsContext.getDataCenter().currentData().roundId
                                val sessionId = wsContext.getDataCenter().currentData().sessionId
                                val prevSessionId = wsContext.getDataCenter().currentData().prevSessionId
                                stateMachine.updateState(
                                    GWsState.Connected(
                                        LiveTutorBizState.RoundEnd(
                                            ConnectInfo(
                                                roundId,
                                                sessionId,
                                                prevSessionId
                                            )
                                        )
                                    )
                                )
                            }
                            return
                        }

                        is LiveTutorBizState.Loading -> {
                            // Loading stops every timer, including the start-control timeout,
                            // before optionally starting the periodic task.
                            cancelAllTimers()
                            if (wsContext.getDataCenter().enablePeriodicTask) {
                                val controller = wsContext.getWsController()
                                if (!controller.isReleased) {
                                    // The controller's old timers are shut down first so only one
                                    // periodic task is scheduled. The new executor and its future
                                    // are stored on the controller. Example: the first run comes 5
                                    // s after Loading, then one every 5 s.
                                    controller.shutdownTimers()
                                    // 每 5 秒执行一次控制器的定时任务
                                    val service: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
                                    controller.scheduledExecutor = service
                                    val future: ScheduledFuture<*>? = service?.scheduleAtFixedRate(
                                        WsControllerTimerTask(controller),
                                        5L,
                                        5L,
                                        TimeUnit.SECONDS
                                    )
                                    controller.scheduledFuture = future
                                }
                            }
                        }

                        is LiveTutorBizState.Listening -> {
                            // Listening removes both deferred round updates before it is
                            // published.
                            cancelDelayWaitRunnable()
                            cancelDelayRoundEndRunnable()
                        }

                        is LiveTutorBizState.Speaking -> {
                            // 取消业务启动的超时定时器
                            cancelBizStartControlTimer()
                        }

                        else -> {
                            // 重置变量
                            roundEndPending = false
                        }
                    }
                    // Reached by every Connected branch that did not return: Waiting or RoundEnd
                    // with an empty audio queue, Loading, Listening, Speaking and other biz
                    // states.
                    distributeState(newState)
                }

                else -> distributeState(newState)
            }
        }
    }

    /**
     * Removes the posted Waiting runnable, if any, and clears the handle; a no-op when nothing is
     * pending.
     */
    fun cancelDelayWaitRunnable() {
        delayWaitRunnable?.let { mainHandler.removeCallbacks(it) }
        delayWaitRunnable = null
    }

    /**
     * Same removal for the RoundEnd deferral.
     */
    fun cancelDelayRoundEndRunnable() {
        delayRoundEndRunnable?.let { mainHandler.removeCallbacks(it) }
        delayRoundEndRunnable = null
    }

    /**
     * Removes whichever start-control runnable is posted and resets every related field to its
     * idle value, so a later Connecting(8) will not re-arm it.
     */
    fun cancelBizStartControlTimer() {
        bizStartControlRunnable?.let { mainHandler.removeCallbacks(it) }
        bizStartControlRunnable = null
        timeoutCallback = null
        bizStartControlTimeout = 0
        bizStartControlPending = false
        startTimeMillis = 0
    }

    /**
     * Cancels the three main-thread timers and shuts down the controller's timers; used on errors,
     * the retry reset and Loading.
     */
    fun cancelAllTimers() {
        cancelBizStartControlTimer()
        cancelDelayWaitRunnable()
        cancelDelayRoundEndRunnable()
        wsContext.getWsController().shutdownTimers()
    }

    /**
     * Arms the start-control timeout. Unless the machine is released by then, the callback feeds
     * ConnectError(3, "server_loadingTimeout", 0) back through updateState.
     */
    fun startBizStartControlTimer() {
        val controlTime = wsContext.getDataCenter().bizStartControlTimeout
        val timeoutCallback = {
            if (!isRelease) {
                wsContext.ensureLogger()
                    .warn("[GWsStateMachine] STATE_BIZ_START_CONTROL_CONNECTING connect timeout", true)

                updateState(
                    GWsState.ConnectError(
                        3,
                        "server_loadingTimeout",
                        0
                    )
                )
            }
        }
        // The cancel must come first because it nulls timeoutCallback and zeroes
        // bizStartControlTimeout; assigning them before it would lose the new values.
        cancelBizStartControlTimer()
        this.timeoutCallback = timeoutCallback
        bizStartControlTimeout = controlTime
        bizStartControlPending = false
        // Example: with a 10000 ms timeout from the data center, the runnable is posted to run 10
        // s after startTimeMillis.
        startTimeMillis = System.currentTimeMillis()
        val newRunnable = BizStartControlTimeoutRunnable(this)
        mainHandler.postDelayed(newRunnable, bizStartControlTimeout)
        bizStartControlRunnable = newRunnable
    }

    companion object {
        const val defaultValue = 0
    }
}
