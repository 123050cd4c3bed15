/*
 * Holds the live tutor session state for the UI: it opens a room through LiveTutorRoomManager,
 * forwards the room's callbacks into shared flows and turns raw state, disconnect, listening and
 * mute values into derived LiveData. startLiveTutor must run before exitRoom or releaseRoom can
 * act, since those work on room and session, which it sets. Entitlement checks go through
 * equityHandler, which reports back through the two Listener overrides. The init block wires
 * aiStateEnx first because muteEnx reads its value.
 */
package com.pribelor.business.ppl.livetutor.viewmodel

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.common.ui.livedata.safeSetValue
import com.core.base.log.applog.AppLogger
import com.core.base.service.livetutor.LiveTutorRoom
import com.core.base.service.livetutor.LiveTutorRoomCallback
import com.core.base.service.livetutor.LiveTutorRoomManager
import com.core.base.service.livetutor.asr.AsrInfo
import com.pribelor.business.ppl.livetutor.viewmodel.handler.LiveTutorEquityHandler
import com.pribelor.business.ppl.livetutor.viewmodel.handler.LiveTutorStateTracker
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.AILiveTutor
import com.ss.android.service.live_tutor.state.AiState
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import h.s.b0
import h.s.n0
import h.s.z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LiveTutorViewModel : n0(), LiveTutorEquityHandler.Listener {

    var room: LiveTutorRoom? = null

    fun setPublishing(isPublishing: Boolean) {
        publishing = isPublishing
    }

    /**
     * Emits six non-final AsrInfo entries, 10 s apart, to drive collectors of asrInfoSharedFlow
     * without a room.
     */
    suspend fun testSendAsrFlow() {
        asrInfoFlow.emit(AsrInfo("你要不问问豆包那个是怎么设置的，是不是设置了地址", false, "1"))
        delay(10000)

        asrInfoFlow.emit(AsrInfo("Only two of the above responses #4 and #7 contain final results; they are indicated by", false, "1"))
        delay(10000)

        asrInfoFlow.emit(AsrInfo("The others contain interim results. #3 and #6 contain two", false, "1"))
        delay(10000)

        asrInfoFlow.emit(AsrInfo("that lalalla might be returned while processing audio", false, "1"))
        delay(10000)
        asrInfoFlow.emit(AsrInfo("that might be returned while processing audio，1223242lalallalal, hahahahhahah, wow", false, "1"))
        delay(10000)

        asrInfoFlow.emit(AsrInfo("that might be returned while processing audio，sdgdgsdgd lalallalal, hahahahhahah, wow", false, "1"))
    }

    val equityHandler = LiveTutorEquityHandler()
    override fun startConnectLiveTutorForFree(isFreeTrial: Boolean) {
        AppLogger.logger.debug("dev0604: viewmodel.startConnectLiveTutorForFree isFreeTrial= $isFreeTrial")
        // freeTrialFlagData exposes this same object as LiveData<Boolean?>.
        freeTrialFlag.j(isFreeTrial)
    }

    /**
     * Shows global loading and starts a timeout on the handler before the business check. A null
     * id becomes the text "null" through toString.
     */
    fun connectLiveTutor(
        activity: Activity,
        questionId: Long?,
        solutionId: Long?,
        isFreeTrial: Boolean,
        fromSource: String
    ) {
        GlobalLoadingHelper.showLoading(activity)
        equityHandler.setTimeOutHideLoading()
        equityHandler.handleLiveTutorBusinessLogic(
            questionId.toString(),
            solutionId.toString(),
            isFreeTrial,
            fromSource
        )
    }

    /**
     * Created with no replay or buffer, so emit suspends until every subscriber takes the value.
     * With no subscriber, the value is dropped.
     */
    val asrInfoFlow = MutableSharedFlow<AsrInfo>()
    val asrInfoSharedFlow: SharedFlow<AsrInfo> = asrInfoFlow.asSharedFlow()
    val timeMillis = b0<Long>()
    val timeMillisData = timeMillis
    val aiStateData = b0<AiState?>()

    val aiStateEnx: LiveData<AiState?> = z<AiState?>()

    val muted = b0<Boolean>()

    val muteEnx: LiveData<Boolean> = z<Boolean>()

    val listeningFlag = b0(false)
    val listeningFlagData: LiveData<Boolean> = listeningFlag
    val pausedFlag = b0(false)
    val pausedFlagData = pausedFlag

    val disconnecting = b0<Boolean?>()
    val disconnectingData = disconnecting

    /**
     * LinkedHashMap keeps keys in insertion order.
     */
    val rooms = b0(LinkedHashMap<String, AILiveTutor>())
    val roomsData = rooms

    val freeTrialFlag = b0<Boolean?>()
    val freeTrialFlagData: LiveData<Boolean?> = freeTrialFlag

    // 是否需要推流
    var publishing: Boolean? = false

    init {
        // 监听中优先，其次断开中，否则使用原始状态
        (aiStateEnx as? z<AiState?>)?.apply {
            // The arguments default to the current values, so each source passes only the value
            // that changed. Example: listening true with disconnecting true gives LISTENING,
            // because listening is checked first.
            fun resolveAiState(
                state: AiState? = aiStateData.d(),
                disconnecting: Boolean? = disconnectingData.d(),
                listening: Boolean? = listeningFlagData.d()
            ): AiState? {
                return when {
                    listening == true -> AiState.LISTENING
                    disconnecting == true -> AiState.DISCONNECTING
                    else -> state
                }
            }

            n(aiStateData) {
                j(resolveAiState(
                    state = it
                ))
            }

            n(disconnectingData) {
                j(resolveAiState(
                    disconnecting = it
                ))
            }

            n(listeningFlagData) {
                j(resolveAiState(
                    listening = it
                ))
            }

            // The paused flag is not an input to resolveAiState, so its changes only recompute
            // from the three current values.
            n(pausedFlagData) {
                j(resolveAiState())
            }
        }

        (muteEnx as? z<Boolean>)?.apply {

            // True only for LISTENING or SPEAKING while not muted. Example: SPEAKING with muted
            // true gives false.
            fun isAiActive(
                state: AiState? = aiStateEnx.d(),
                isMuted: Boolean = muted.d() == true,
            ): Boolean {
                return (state == AiState.LISTENING || state == AiState.SPEAKING) && !isMuted
            }

            n(muted) {
                j(isAiActive(isMuted = it))
            }

            // This depends on aiStateEnx, which is why aiStateEnx's wiring comes first in init.
            n(aiStateEnx) {
                j(isAiActive(state = it))
            }

        }

        // Makes this view model the handler's listener, the interface implemented by the two
        // overrides here.
        equityHandler.listener = this
    }

    /**
     * Returns true once a room exists. Otherwise it sets DISCONNECTING and returns false.
     */
    suspend fun startLiveTutor(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        questionId: Long,
        solutionId: Long
    ): Boolean {
        // Cleared first so a failed createRoom does not leave the previous room in place.
        room = null

        session = LiveTutorSession().also {
            it.apply {
                it.startTime = System.currentTimeMillis()
                it.lastEventTime = System.currentTimeMillis()
                "${it.lastEventTime}$it"
                it.logEvent("start")
            }
        }
        // Resetting disconnecting lets CONNECTING show through resolveAiState instead of a
        // leftover DISCONNECTING.
        disconnecting.j(false)
        aiStateData.j(AiState.CONNECTING)
        room = LiveTutorRoomManager.createRoom(
            lifecycle,
            scope,
            publishing == true,
            questionId,
            solutionId,
            object : LiveTutorRoomCallback {
                override fun onFirstAudioEnd() {
                    // The callbacks are not suspend functions, so emit is launched in scope. This
                    // keeps them from blocking while subscribers are slow.
                    scope.launch {
                        firstAudioEndFlow.emit(Unit)
                    }
                }

                override fun onAsrInfo(asrInfos: List<AsrInfo>) {
                    scope.launch {
                        // Emitted one by one in list order within a single coroutine.
                        asrInfos.forEach {
                            asrInfoFlow.emit(it)
                        }
                    }
                }

                override fun onFirstAudioStart() {
                    scope.launch {
                        firstAudioStartFlow.emit(Unit)
                    }
                }
            }
        )

        return room?.let {
            session?.apply {
                // A room with a null id records an empty string.
                roomId = it.getRoomId().orEmpty()
                logEvent("get_room_id")
            }

            if (publishing == true) {
                LiveTutorRoomManager.engine.startPublish()
            }

            true

        } ?: kotlin.run {

            safeSetValue(
                aiStateData, AiState.DISCONNECTING
            )

            false
        }
    }

    fun getRoomId(): String {
        return room?.getRoomId() ?: ""
    }

    /**
     * Sets disconnecting before tearing down so observers see DISCONNECTING while exit runs.
     * Destroy runs before exit only when release is true.
     */
    fun exitRoom(exitCBFromBack: Boolean, release: Boolean) {
        disconnecting.j(true)
        if (release) {
            room?.destroy()
        }
        room?.exit(exitCBFromBack)

        // Logs exit and clears session, so a second call logs nothing.
        session?.apply {
            logEvent("live_tutor_exit")
            session = null
        }
    }

    fun releaseRoom() {
        room?.release()
    }

    var session: LiveTutorSession? = null

    /**
     * Same no-replay, no-buffer behaviour as asrInfoFlow. A signal emitted with no subscriber is
     * lost.
     */
    val firstAudioStartFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val firstAudioStartSharedFlow: SharedFlow<Unit> = firstAudioStartFlow.asSharedFlow()
    val firstAudioEndFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val firstAudioEndSharedFlow: SharedFlow<Unit> = firstAudioEndFlow.asSharedFlow()

    /**
     * Forwards the listener callback back into equityHandler.
     */
    override fun onConnectLiveTutorResult() {
        equityHandler.handleConnectLiveTutorResult()
    }

    var stateTracker = LiveTutorStateTracker()
}
