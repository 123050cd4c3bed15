/*
 * Drives the websocket connection and the tutoring round through one StateFlow of GWsState.
 * Callers pass states to updateState, which drops repeats, routes by state kind and inner code,
 * and hands the result to distributeState, the only writer of the flow. Connect failures go
 * through checkNetworkAndDistribute, which counts retries and turns a third failure in a row, or a
 * lost network, into a ConnectErrorState that disconnects and stops audio. A two-phase control
 * timer started on STATE_WS_CONNECTING, and the 200 ms deferrals of Waiting and RoundEnd while PCM
 * audio is queued, all run on the main looper.
 */
package com.pribelor.business.glivetutor.basecore.controller

import android.os.Handler
import android.os.Looper
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.rpc.model.kotlin.SystemMessageType
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.GWsStateNames
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.ss.common.wschannel.utils.NetworkCapabilityUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * WS 连接与业务状态机
 *
 * 对外通过 [state] 广播状态
 */
class GWsStateMachine(
        private val gWsContext: GWsContext
) {
    // 对外广播的状态
    private val mutableState = MutableStateFlow<GWsState>(GWsState.ClosedState)
    val state: StateFlow<GWsState> = mutableState.asStateFlow()
    /**
     * Counts retries only while the network is up. STATE_WS_CONNECTED (4) resets it to zero, and
     * so does the live tutor page on a connect and on a reload.
     */
    var failureCountForWs: Int = 0 //连接失败计数
    /**
     * Held for the whole of updateState. Because it is reentrant, the nested updateState calls
     * made inside the when branches take it again on the same thread.
     */
    private val lock = ReentrantLock()
    /**
     * Holds the posted control-timer callback: a PendingCallbackTask, or a CompletionCallbackTask
     * after a restart on state 8. It is null when no timer runs.
     */
    private var pendingRunnable: Runnable? = null
    private var timeoutMs: Long = 0L
    /**
     * Holds false during the first window of a PendingCallbackTask and true during the second.
     * State 8 restarts the timer only while it is true.
     */
    private var controlTimerArmed = false
    private var lastTimerStartMillis = 0L
    private var timeoutAction: (() -> Unit)? = null
    /**
     * Holds the last state given to the flow, after any rewrite to IdleState. The Waiting and
     * RoundEnd guards and fail_retry read it.
     */
    private var recentState: GWsState = GWsState.ClosedState
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set when a RoundEnd arrives outside an active round. The next Thinking state then replays a
     * RoundEnd built from the teach info.
     */
    private var pendingRoundEnd = false
    /**
     * Each deferral cancels the other kind before it is posted, so at most one deferred delivery
     * is pending at a time.
     */
    private var delayWaitRunnable: WaitStartDelayTask? = null
    private var delayRoundEndRunnable: RoundEndDelayTask? = null
    /**
     * Holds a Waiting or RoundEnd back once while the PCM queue is not empty. The delay is not
     * repeated until the queue drains.
     */
    private val delayMs = 200L
    internal var released = false

    /**
     * On its first run the task only arms the timer and reposts itself for another timeoutMs; the
     * second run fires the action. With the default maxWaitMs of 50 000 ms, the timeout fires 100
     * 000 ms after STATE_WS_CONNECTING unless the timer is cancelled or restarted by state 8.
     */
    private class PendingCallbackTask(
            private val machine: GWsStateMachine
    ) : Runnable {
        override fun run() {
            if (machine.released) return
            if (!machine.controlTimerArmed) {
                machine.controlTimerArmed = true
                machine.lastTimerStartMillis = System.currentTimeMillis()
                machine.mainHandler.postDelayed(this, machine.timeoutMs)
                return
            }
            // The resets below clear the timer fields even when the action emitted nothing, for
            // example when updateState dropped a repeated error.
            machine.timeoutAction?.invoke()
            machine.pendingRunnable = null
            machine.timeoutAction = null
            machine.timeoutMs = 0L
            machine.controlTimerArmed = false
            machine.lastTimerStartMillis = 0L
        }
    }

    /**
     * Posted when state 8 restarts an armed timer. It runs the timeout action after a single
     * timeoutMs window.
     */
    private class CompletionCallbackTask(
            private val machine: GWsStateMachine
    ) : Runnable {
        override fun run() {
            if (machine.released) return
            machine.timeoutAction?.invoke()
            machine.pendingRunnable = null
            machine.timeoutAction = null
            machine.timeoutMs = 0L
            machine.controlTimerArmed = false
            machine.lastTimerStartMillis = 0L
        }
    }

    /**
     * Delivers a deferred Waiting straight to distributeState. On delivery the lock is not taken,
     * and the dedupe, active-round and audio-queue checks are not run again.
     */
    private class WaitStartDelayTask(
            private val machine: GWsStateMachine,
            private val pendingState: GWsState,
    ) : Runnable {
        override fun run() {
            if (machine.released) return
            machine.distributeState(pendingState)
        }
    }

    private class RoundEndDelayTask(
            private val machine: GWsStateMachine,
            private val pendingState: GWsState,
    ) : Runnable {
        override fun run() {
            if (machine.released) return
            machine.distributeState(pendingState)
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }

    //重连
    private fun checkNetworkAndDistribute(
            state: GWsState,
            retryCode: Int
    ): Boolean {
        val isNetworkAvailable = gWsContext.context?.let { NetworkCapabilityUtils.isNetworkAvailable(it) } ?: true
        return gWsContext.run {
            LogHelper.logInfo("[GWsStateMachine] checkNetworkAndDistributeForWs, newState: ${GWsStateNames.stateName(state)}, childState=${retryCode}" +
                        ",isNetworkAvailable=${isNetworkAvailable},failureCountForWs=${failureCountForWs}", true)
            // Failures are only counted while the network is up. Example: from 0, the first two
            // failures make the count 1 and 2 and re-emit the connecting state; the third makes it
            // 3, which is over 2, so an error is emitted instead. A null context counts as
            // available.
            if (isNetworkAvailable) {
                //网络正常，检查一下重连次数
                if (++failureCountForWs > 2) {
                    // 超出次数，不重连
                    LogHelper.logInfo("[GWsStateMachine] checkNetworkAndDistributeForWs,isNetworkAvailable: " +
                            "failureCountForWs:${failureCountForWs} >FAIL_RETRY_WS_MAX_COUNT", true)
                    // Maps the retry code to a message and error code: 1 gives code 1, 2 gives 3,
                    // and 0 or anything else gives 2. The retry code itself becomes the error's
                    // first argument.
                    val (msg, code) = when (retryCode) {
                        1 -> "websoket_disconnecting" to 1
                        2 -> "websoket_connectClosed" to 3
                        else -> "websoket_connectFailed" to 2
                    }
                    distributeState(GWsState.ConnectErrorState(retryCode, msg, code))
                    return true
                }
                // 重连
                LogHelper.logInfo("[GWsStateMachine] checkNetworkAndDistributeForWs,isNetworkAvailable: " +
                        "failureCountForWs:${failureCountForWs} <=FAIL_RETRY_WS_MAX_COUNT", true)
                distributeState(state)
                return false
            } else {
                //网络不可用
                LogHelper.logInfo("[GWsStateMachine] checkNetworkAndDistributeForWs,no network," +
                        "failureCountForWs=${failureCountForWs}", true)
                //断网无法重连
                distributeState(GWsState.ConnectErrorState(7, "no network", -1))
                // With no network the counter is left unchanged and error 7 is emitted at once.
                return true
            }
        }

    }

    /**
     * 最后的发射器：状态分发
     */
    private fun distributeState(newState: GWsState) {
        var state = newState
        // fail_retry is true only when the teach info has a nonzero questionId and a nonzero
        // solutionId, and the previous state is not a ConnectErrorState whose inner code is in
        // GWsStateNames.codes.
        val fail_retry = !((recentState is GWsState.ConnectErrorState) && GWsStateNames.codes.contains((recentState as GWsState.ConnectErrorState).innerState)) && gWsContext.dataCenter.getTeachInfo().let { it.questionId != 0L && it.solutionId != 0L }

        LogHelper.logInfo("[GWsStateMachine] distributeState, newState: ${GWsStateNames.stateName(newState)}, recentState=$recentState, canAutoRetry=$fail_retry", true)

        // A CONNECT_CLOSED (inner 3) that arrives here during an active question becomes
        // IdleState, and the timers, deferrals, pending round end, recording and playback are
        // stopped. Example: with questionId 5, solutionId 9 and a previous Connected state, a
        // first or second close yields Idle rather than a reconnecting state.
        if (state is GWsState.ConnectingState && (state as GWsState.ConnectingState).innerState == 3 && fail_retry) {
            LogHelper.logWarning("[GWsStateMachine] distributeState, discarding new state: ${GWsStateNames.stateName(state)}", true)
            cancelTimer()
            cancelWaitDelay()
            cancelRoundEndDelay()
            pendingRoundEnd = false    // 重置缓存的轮次结束标记位
            gWsContext.audioController.stopRecording(true, true)
            gWsContext.audioController.stopPlayback()
            state = GWsState.IdleState
            recentState = state
            LogHelper.logInfo("[GWsStateMachine] updateState,retry connect final state: ${GWsStateNames.stateName(recentState)}", true)
        } else {
            // Every error state tears the session down. The socket is disconnected without
            // waiting, and recording is cancelled immediately.
            if (state is GWsState.ConnectErrorState) {
                cancelTimer()
                cancelWaitDelay()
                cancelRoundEndDelay()
                pendingRoundEnd = false
                gWsContext.wsController.disconnect(isSync = false)
                gWsContext.audioController.stopRecording(isImmediately = true, isCancel = true)
                gWsContext.audioController.stopPlayback()
            }
            recentState = state
            LogHelper.logInfo("[GWsStateMachine] updateState, final state: ${GWsStateNames.stateName(state)}", true)
        }
        mutableState.value = state
    }

    /**
     * 状态更新入口：去重后按状态类型处理并分发
     */
    fun updateState(newState: GWsState) {
        LogHelper.logInfo("[GWsStateMachine] updateState isRelease=$released, " +
                    "_state.value=${mutableState.value},newState=$newState", true)
        if (released) return

        lock.withLock {
            // 去重：相同状态不重复推送
            if (mutableState.value == newState) {
                if (newState is GWsState.ConnectingState && mutableState.value is GWsState.ConnectingState) {
                    val b = mutableState.value as? GWsState.ConnectingState
                    if (b != null && newState.innerState == b.innerState) {
                        LogHelper.logWarning("[GWsStateMachine] updateState, discarding new state: ${GWsStateNames.stateName(newState)}", true)
                        return
                    }
                }
                if (newState is GWsState.ConnectErrorState && mutableState.value is GWsState.ConnectErrorState) {
                    val b = mutableState.value as? GWsState.ConnectErrorState
                    // Error 7, the no-network error, is not dropped as a repeat here, so each new
                    // loss of network is emitted again.
                    if (newState.innerState != 7) {
                        if (b != null && newState.innerState == b.innerState) {
                            LogHelper.logWarning("[GWsStateMachine] updateState, discarding new state: ${GWsStateNames.stateName(newState)}", true)
                            return
                        }
                    }
                }
            }
            // Connecting inner codes that match no branch, any ConnectedState not returned early,
            // and any other state type fall through to distributeState at the end.
            when (newState) {
                is GWsState.ConnectingState -> {//websocket 连接状态
                    when (newState.innerState) {
                        -1 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_WS_UNKNOWN", true)
                            distributeState(newState)
                            return
                        }

                        0 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_WS_CONNECTING", true)
                            // 无网络时丢弃
                            val isNetworkAvailable = gWsContext.context?.let { NetworkCapabilityUtils.isNetworkAvailable(it) } ?: true
                            // STATE_WS_CONNECTING is dropped while the network is down, so no
                            // control timer starts; a null context counts as available.
                            if (!isNetworkAvailable) {
                                LogHelper.logWarning("[GWsStateMachine] discard STATE_WS_CONNECTING", true)
                                return
                            }
                            pendingRoundEnd = false
                            startBizControlTimer()
                            distributeState(newState)
                            return
                        }

                        1 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_WS_DISCONNECTING", true)
                            // Inner codes and retry codes differ: DISCONNECTING (1) passes 1,
                            // CONNECT_FAILED (2) passes 0, and CONNECT_CLOSED (3) passes 2.
                            checkNetworkAndDistribute(newState, 1)
                            return
                        }

                        2 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_WS_CONNECT_FAILED", true)
                            checkNetworkAndDistribute(newState, 0)
                            return
                        }

                        3 -> {
                            LogHelper.logWarning("[GWsStateMachine] updateState STATE_WS_CONNECT_CLOSED", true)
                            checkNetworkAndDistribute(newState, 2)
                            return
                        }

                        4 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_WS_CONNECTED", true)
                            // A successful socket connect restores the full budget, so two more
                            // failures re-emit before the third gives up.
                            failureCountForWs = 0
                            distributeState(newState)
                            LogHelper.logInfo("[GWsStateMachine] startSystemConnectRequest", true)
                            // One CONNECTED call emits Connecting(4), sends the connect request,
                            // and then, through nested updateState calls, emits Connecting(5) and
                            // Connected(IDLE).
                            gWsContext.playerController.sendSystemMessage(SystemMessageType.CONNECT_REQUEST, null)
                            updateState(GWsState.ConnectingState(5))
                            return
                        }

                        5 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_SYSTEM_CONNECTING", true)
                            distributeState(newState)
                            val bizState = GWsState.ConnectedState(LiveTutorBizState.IDLE(isReConnect = false))
                            updateState(bizState)
                            return
                        }

                        6 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_SYSTEM_CONNECTED", true)
                            // STATE_SYSTEM_CONNECTED and STATE_SYSTEM_FAILED are only logged and
                            // never reach the flow.
                            return
                        }

                        7 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_SYSTEM_FAILED", true)
                            return
                        }

                        8 -> {
                            LogHelper.logInfo("[GWsStateMachine] updateState STATE_BIZ_START_CONTROL_CONNECTING", true)
                            // 倒计时已就绪时，重新开始计时
                            if (pendingRunnable != null && controlTimerArmed) {
                                // The timer restarts only in its second window, and a one-window
                                // CompletionCallbackTask replaces the two-phase task. Example:
                                // with 50 000 ms windows, state 8 at 70 000 ms moves the timeout
                                // to 120 000 ms, while state 8 at 30 000 ms changes nothing. State
                                // 8 itself is never emitted.
                                pendingRunnable?.let { mainHandler.removeCallbacks(it) }
                                controlTimerArmed = false
                                lastTimerStartMillis = System.currentTimeMillis()
                                val completionRunnable = CompletionCallbackTask(this)
                                mainHandler.postDelayed(completionRunnable, timeoutMs)
                                pendingRunnable = completionRunnable
                            }
                            return
                        }
                    }
                }
                is GWsState.ConnectedState -> {
                    val bizState = newState.gWsBizState
                    //等待状态：有音频未播完时延迟分发
                    if (bizState is LiveTutorBizState.Waiting) {
                        // A Waiting clears the pending round end. It is kept only right after
                        // Speaking, Listening or Loading; otherwise it is dropped.
                        pendingRoundEnd = false
                        // 仅当上一状态为说、听或加载时才处理
                        val isActiveContext = recentState is GWsState.ConnectedState && ((recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Speaking ||
                                    (recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Listening ||
                                    (recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Loading)
                        if (!isActiveContext) {
                            LogHelper.logWarning("[GWsStateMachine] Waiting discard last_state=$recentState", false)
                            return
                        }
                        // If PCM audio is still queued, any deferred RoundEnd is cancelled and
                        // this Waiting is posted 200 ms later. With an empty queue it is emitted
                        // now.
                        val audioQueueSize = GauthPcmAudioPlayer.pendingPcmQueue.size
                        LogHelper.logInfo("[GWsStateMachine] Waiting audioQueueSize=$audioQueueSize", false)
                        if (audioQueueSize != 0) {
                            delayRoundEndRunnable?.let {
                                LogHelper.logWarning("[GWsStateMachine] Waiting cancel delayRoundEndRunnable", false)
                                cancelRoundEndDelay()
                                it
                            }
                            cancelWaitDelay()
                            delayWaitRunnable = WaitStartDelayTask(this, newState)
                            mainHandler.postDelayed(delayWaitRunnable!!, delayMs)
                            return
                        }
                    } else if (bizState is LiveTutorBizState.RoundEnd) {
                        // A RoundEnd is accepted after Speaking, Loading, Waiting, Listening or
                        // Thinking. Otherwise the flag is set and the RoundEnd is replayed after
                        // the next Thinking, unless something clears the flag first.
                        val isActiveContext = recentState is GWsState.ConnectedState && ((recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Speaking ||
                                (recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Loading ||
                                (recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Waiting ||
                                (recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Listening ||
                                (recentState as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.Thinking)
                        if (!isActiveContext) {
                            LogHelper.logWarning("[GWsStateMachine] RoundEnd discard last_state=$recentState", false)
                            pendingRoundEnd = true
                            return
                        }
                        val audioQueueSize = GauthPcmAudioPlayer.pendingPcmQueue.size
                        LogHelper.logInfo("[GWsStateMachine] RoundEnd audioQueueSize=$audioQueueSize", false)
                        // Queued audio defers the RoundEnd by 200 ms and cancels any deferred
                        // Waiting, so whichever of the two arrives later wins.
                        if (audioQueueSize != 0) {
                            delayWaitRunnable?.let {
                                LogHelper.logWarning("[GWsStateMachine] RoundEnd cancel delayWaitRunnable", false)
                                cancelWaitDelay()
                                it
                            }
                            cancelRoundEndDelay()
                            delayRoundEndRunnable = RoundEndDelayTask(this, newState)
                            mainHandler.postDelayed(delayRoundEndRunnable!!, delayMs)
                            return
                        }
                    } else if (bizState is LiveTutorBizState.Thinking) {
                        // 思考状态到达时，取消排队中的延时任务
                        distributeState(newState)
                        // Thinking is emitted first, so the replayed RoundEnd below sees Thinking
                        // as recentState and passes the active-round check.
                        cancelWaitDelay()
                        cancelRoundEndDelay()
                        // 有挂起的轮次结束时，在思考状态之后重新发出
                        if (pendingRoundEnd) {
                            pendingRoundEnd = false
                            // The replayed RoundEnd takes its ids from the current teach info, not
                            // from the dropped RoundEnd.
                            gWsContext.stateMachine.updateState(GWsState.ConnectedState(LiveTutorBizState.RoundEnd(gWsContext.dataCenter.getTeachInfo().run {
                                ConnectInfo(tutorId, tutorRoundId, tutorPartId)
                            })))
                        }
                        return
                    } else if (bizState is LiveTutorBizState.Loading) {
                        // Loading stops the connect timeout and drops both deferrals; Listening
                        // only drops deferrals, and Speaking and Pause only stop the timer.
                        cancelTimer()
                        cancelWaitDelay()
                        cancelRoundEndDelay()
                    } else if (bizState is LiveTutorBizState.Listening) {
                        cancelWaitDelay()
                        cancelRoundEndDelay()
                    } else if (bizState is LiveTutorBizState.Speaking || bizState is LiveTutorBizState.Pause) {
                        cancelTimer()
                    } else {
                        pendingRoundEnd = false
                    }
                }
                else -> {}
            }
            distributeState(newState)
        }

    }

    /**
     * 开启白板服务超时倒计时
     */
    private fun startBizControlTimer() {
        // maxWaitMs is read on each start, so a change applies from the next STATE_WS_CONNECTING.
        val timeout = gWsContext.dataCenter.maxWaitMs
        cancelTimer()
        timeoutAction = onTimeout@{
            if (released) return@onTimeout
            LogHelper.logWarning("[GWsStateMachine] STATE_BIZ_START_CONTROL_CONNECTING connect timeout", true)
            val dataCenter = gWsContext.dataCenter
            // Read under GWsDataCenter.lock. When set, the error is server_loadingTimeout (3);
            // otherwise it is black_board_web_not_ready (6).
            val isTimeout = dataCenter.lock.withLock { dataCenter.serverLoadingTimeout }
            val newState = if (isTimeout) {
                GWsState.ConnectErrorState(3, "server_loadingTimeout", 0)
            } else {
                GWsState.ConnectErrorState(6, "black_board_web_not_ready", 0)
            }
            // The error goes through updateState, so the release check and the error teardown in
            // distributeState apply to it.
            updateState(newState)
        }
        timeoutMs = timeout
        controlTimerArmed = false
        lastTimerStartMillis = System.currentTimeMillis()
        val runnable = PendingCallbackTask(this)
        mainHandler.postDelayed(runnable, timeoutMs)
        pendingRunnable = runnable
    }

    /**
     * 取消 倒计时
     */
    fun cancelTimer() {
        // Returns every timer field to its idle value. It is called before each start and by
        // errors, the Idle rewrite, Loading, Speaking and Pause.
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingRunnable = null
        timeoutAction = null
        timeoutMs = 0L
        controlTimerArmed = false
        lastTimerStartMillis = 0L
    }

    private fun cancelWaitDelay() {
        delayWaitRunnable?.let { mainHandler.removeCallbacks(it) }
        delayWaitRunnable = null
    }

    private fun cancelRoundEndDelay() {
        delayRoundEndRunnable?.let { mainHandler.removeCallbacks(it) }
        delayRoundEndRunnable = null
    }
}
