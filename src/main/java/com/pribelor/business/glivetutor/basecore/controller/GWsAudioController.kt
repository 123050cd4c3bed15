/*
 * Captures microphone audio, encodes each captured chunk and sends it over the websocket as a
 * little-endian binary frame. It also connects the PCM player's callbacks to the session's state
 * machine and listeners. init must run first to set up the recorder, codec and player.
 * startRecording then creates the encoder whose handle the record callback uses; stopRecording
 * sets volatile flags so that the next encoded chunk goes out marked as the end frame, optionally
 * with the cancel flag. When playback starts, the state moves to Speaking; when it completes,
 * listeners are notified; subtitles are forwarded only while recording is disabled.
 */
package com.pribelor.business.glivetutor.basecore.controller

import android.os.Handler
import android.os.Looper
import app.audio.AudioLogger
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthAudioRecord
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.bytedance.ehi.common.audio_record.core.GAudioData
import com.bytedance.rpc.model.kotlin.SystemMessageType
import com.bytedance.rpc.model.kotlin.WebsocketEventType
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.withLock

class GWsAudioController(val wsContext: GWsContext) {

    val TAG = "[GWsAudioController]"

    /**
     * Native encoder handle, -1 when none exists. startRecording creates it and every record
     * callback reads it; it is released either by the cleanup in startRecording or by an immediate
     * stopRecording.
     */
    var encoderHandle: Long = -1

    private var lastTimestamp: Long = -1

    /**
     * Interval passed to GauthAudioRecord.startRecord for its capture callbacks.
     */
    private val recordIntervalMs = 20L

    val stateLock = Object()

    /** Opus decoder of the tutor's audio; -1 while none is created. */
    var decoderHandle: Long = -1

    var lastTutorPartId: Long = -1

    var discardTutorPartId: Long = -1

    var audioSequence: Int = 0

    /**
     * init sets this to false; while it is true, startRecording returns before creating an
     * encoder.
     */
    var isRelease = false

    @Volatile
    private var startTime: Long = -1

    @Volatile
    private var endTime: Long = -1

    /**
     * Written by stopRecording and read by the record callback, which may run on another thread,
     * so it is volatile; when true, the next sent frame carries the end flag.
     */
    @Volatile
    var isStopRecord = false

    /**
     * When true, the final frame carries the cancel flag, playback is not stopped and the state is
     * not moved to Listening.
     */
    @Volatile
    var isCancelRecord = false

    private var pendingCount: Int = 0

    /**
     * 是否可以发送音频数据
     */
    @Volatile
    var canSendAudio: Boolean = true

    /**
     * The delayed stop is posted on this main-thread handler so that startRecording can cancel it
     * with removeCallbacks.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    internal val stopRecordTask = AudioStopRunnable(this)

    /**
     * Resets the release and timing fields, then configures the recorder, codec and player inside
     * runSafely, so a thrown error goes to onError and is logged instead of propagating. The
     * player and all of its listeners are set up only when wsContext.context is non-null.
     */
    fun init() {
        isRelease = false
        startTime = -1
        endTime = -1
        ExtensionUtils.runSafely(task = {
            GauthAudioRecord.configure(null, null, null)
            GauthAudioCodec.init()
            wsContext.context?.let {
                // isMeetConditions returns true only while the data center's blackBoardReady is
                // false, read under its lock.
                GauthPcmAudioPlayer.init(
                    it,
                    isMeetConditions = { wsContext.dataCenter.run { lock.withLock { blackBoardReady } }.not() },
                    playerSpeed = LiveTutorPreferences.lastSelectedSpeed
                )
                AudioLogger.logInfo("[GauthPcmAudioPlayer] setOnPlaybackPartCompleteListener listener set")
                GauthPcmAudioPlayer.setOnPlaybackEnd(playbackCompleteListener)
                AudioLogger.logInfo("[GauthPcmAudioPlayer] setOnSubtitleDataListener listener set")
                // A subtitle is dropped when events are pending, in the RoundEnd state, or while
                // the blackboard is ready. Otherwise it reaches each event listener's onText only
                // if recording is disabled and the size is nonzero, so a subtitle of size 0 is
                // never forwarded.
                GauthPcmAudioPlayer.setOnSubtitle { subTitleSize: Long, msg: String ->
                    wsContext.eventController.run {
                        if (hasPendingEvents) return@run
                        wsContext.reset()
                        LogHelper
                            .logInfo(
                                "${this.tag} dispatchAudioSubtitle subTitleSize=$subTitleSize msg=$msg",
                                false
                            )
                        // RoundEnd状态下要丢弃字幕
                        if ((wsContext.stateMachine.state.value as? GWsState.ConnectedState)?.gWsBizState is LiveTutorBizState.RoundEnd) {
                            wsContext.reset()
                            LogHelper.logWarning("${this.tag} dispatchAudioSubtitle discard", false)
                            return@run
                        }
                        val isNeedInterceptSubtitle = wsContext.dataCenter.run {
                            lock.withLock { blackBoardReady }
                        }
                        if (isNeedInterceptSubtitle) {
                            wsContext.reset()
                            LogHelper.logWarning(
                                "${this.tag} dispatchAudioSubtitle discard：isNeedInterceptSubtitle",
                                false
                            )
                            return@run
                        }
                        if (wsContext.dataCenter.recordingEnabled.not() && subTitleSize != 0L) {
                            eventListeners.forEach {
                                it.onText(
                                    msg
                                )
                            }
                        }
                    }
                }
                AudioLogger.logInfo("[GauthPcmAudioPlayer] setOnPlaybackStartListener listener set")
                // The state is switched to Speaking, built from the current teach info, before the
                // pending-events check, so it changes even when onAiAnswerStart is then skipped.
                GauthPcmAudioPlayer.setOnPlaybackStarted {
                    wsContext.reset()
                    LogHelper
                        .logInfo("$TAG setOnPlaybackStartListener", false)
                    val connectInfo = wsContext.dataCenter.getTeachInfo()
                    wsContext.stateMachine.updateState(GWsState.ConnectedState(LiveTutorBizState.Speaking(info = ConnectInfo(connectInfo.tutorId, connectInfo.tutorRoundId, connectInfo.tutorPartId))))
                    wsContext.eventController.run {
                        wsContext.reset()
                        LogHelper
                            .logInfo("${this.tag} dispatchAnswerStart isRelease=$hasPendingEvents", false)
                        if (hasPendingEvents) return@run
                        signalListeners.forEach {
                            it.onAiAnswerStart()
                        }
                    }
                }

                AudioLogger.logInfo("[GauthPcmAudioPlayer] setOnPlaybackCompletionListener listener set")
                // On completion, each state listener's start is called unless events are pending.
                GauthPcmAudioPlayer.setOnCompletion {
                    wsContext.reset()
                    LogHelper
                        .logInfo("$TAG setOnPlaybackCompletionListener", false)
                    wsContext.eventController.run {
                        wsContext.reset()
                        LogHelper
                            .logInfo("${this.tag} dispatchAnswerEnd isRelease=$hasPendingEvents", false)
                        if (hasPendingEvents) return@run
                        stateListeners.forEach {
                            it.start()
                        }
                    }
                }
            }
            null
        }, onError = {
            wsContext.reset()
            LogHelper.logInfo("$TAG init error: $it", false)
            null
        })
    }

    /**
     * This property is initialized at construction, before init passes it to setOnPlaybackEnd. It
     * sends an EVENT_REQ system message of type SEND_BUFFER_EMPTY only when recording is disabled;
     * the isNormal value is only logged.
     */
    private val playbackCompleteListener: (Boolean) -> Unit = {
        wsContext.reset()
        LogHelper.logInfo("$TAG onPlaybackCompleteListener isNormal:$it", false)
        if (wsContext.dataCenter.recordingEnabled.not()) {
            wsContext.signalingController.sendSystemMessage(SystemMessageType.EVENT_REQ, WebsocketEventType.SEND_BUFFER_EMPTY)
        }
    }

    /**
     * Pauses playback through internalPause, whereas stopPlayback calls internalStop.
     */
    fun pausePlayback() {
        wsContext.reset()
        LogHelper.logInfo("$TAG pausePlayback", false)
        GauthPcmAudioPlayer.internalPause()
    }

    fun startRecording() {
        // A stop still pending from the last recording would end this one, so it is dropped and
        // that recording's recorder and encoder are stopped and released here instead.
        mainHandler.removeCallbacks(stopRecordTask)
        if (encoderHandle != -1L) {
            GauthAudioRecord.stopRecord(true)
            GauthAudioCodec.releaseAudioEncoder(encoderHandle)
            encoderHandle = -1
        }
        // The flags are reset before the isRelease check, so a new recording never inherits the
        // end or cancel state of the previous one.
        isStopRecord = false
        canSendAudio = true
        isCancelRecord = false
        val teachInfo = wsContext.dataCenter.getTeachInfo()
        wsContext.reset()
        LogHelper.logInfo("$TAG startRecording isRelease:$isRelease with voiceInfo: $teachInfo", false)
        if (isRelease) return
        // The codec reports failure as -1; in that case nothing is recorded and encoderHandle
        // stays -1.
        encoderHandle =
            GauthAudioCodec.createAudioEncoder(16000, 1, 10)
        if (encoderHandle == -1L) {
            wsContext.reset()
            LogHelper.logError("$TAG Failed to create audio encoder.")
            return
        }
        wsContext.context?.let {
            wsContext.reset()

            LogHelper.logInfo("$TAG startRecording start", false)

            // Each captured chunk is encoded with the current encoderHandle; a null result is
            // logged and the chunk is dropped.
            GauthAudioRecord.startRecord(it, recordIntervalMs) { audioData: GAudioData ->
                val packet =
                    GauthAudioCodec.audioEncode(
                        encoderHandle,
                        audioData.data,
                        audioData.size
                    )
                if (packet != null) {
                    wsContext.reset()
                    LogHelper.logInfo("${TAG} send audio, isCanSendAudio:${canSendAudio} isStopRecord:${isStopRecord}", false)
                    if (canSendAudio) {
                        // 录音最后一包数据时停止播放音频
                        // The volatile flags are copied once so the check, the log and the frame's
                        // flag bytes agree even if stopRecording writes them on another thread
                        // during this callback.
                        val isEnd = isStopRecord
                        val isCancel = isCancelRecord

                        // Sending the end frame turns off canSendAudio, so no further frames of
                        // this recording are sent; unless the recording was cancelled, tutor
                        // playback is also stopped.
                        if (isEnd) {
                            canSendAudio = false
                            if (!isCancelRecord) {
                                stopPlayback()
                            }
                        }

                        val wsController = wsContext.wsController
                        wsContext.reset()
                        LogHelper.logInfo(
                            "[GWsController] sendBinaryAsync size=${packet.size} isEnd=$isEnd isCancel=$isCancel isRelease:${wsController.isRelease}",
                            true
                        )
                        // While the websocket controller is released, packets are discarded rather
                        // than queued, but the Listening update below still runs.
                        if (!wsController.isRelease) {
                            // 小端序: 8字节标识 + 4字节长度 + 数据 + 3个标志字节
                            val buffer = ByteBuffer.allocate(packet.size + 12 + 1 + 2).order(ByteOrder.LITTLE_ENDIAN)
                            buffer.putLong(1L)
                            buffer.putInt(packet.size)
                            buffer.put(packet)
                            buffer.put(1.toByte())
                            buffer.put((if (isEnd) 1 else 0).toByte())
                            buffer.put((if (isCancel) 1 else 0).toByte())
                            EhiWsClient.sendBinaryAsync(buffer.array(), "live_tutor")
                        }
                        // After each frame that is not cancelled, the state is set again to
                        // Listening from the current teach info.
                        if (!isCancelRecord) {
                            val connectInfo = wsContext.dataCenter.getTeachInfo()
                            wsContext.stateMachine.updateState(GWsState.ConnectedState(LiveTutorBizState.Listening(info = ConnectInfo(connectInfo.tutorId, connectInfo.tutorRoundId, connectInfo.tutorPartId))))
                        }
                    }
                } else {
                    // 编码数据失败
                    wsContext.reset()
                    LogHelper.logError("$TAG Audio encoding failed.")
                }
            }
        }
    }

    /**
     * The flags are set first so that the next record callback sends the end frame. In immediate
     * mode, the recorder is stopped and the encoder released at once. Otherwise stopRecordTask
     * runs on the main thread after 150 ms, and until then the recorder keeps delivering chunks,
     * so the flagged frame can still go out. A later startRecording removes this pending task.
     */
    fun stopRecording(isImmediately: Boolean, isCancel: Boolean) {
        wsContext.reset()
        LogHelper
            .logInfo("$TAG stopRecording isImmediately:$isImmediately, isCancelRecord: $isCancel", false)
        isCancelRecord = isCancel
        isStopRecord = true
        if (isImmediately) {
            GauthAudioRecord.stopRecord(true)
            if (encoderHandle != -1L) {
                GauthAudioCodec.releaseAudioEncoder(encoderHandle)
                encoderHandle = -1
            }
        } else {
            mainHandler.postDelayed(stopRecordTask, 150)
        }
    }

    /**
     * Called by the record callback when a non-cancelled end frame is sent, and available to
     * callers for stopping the tutor's audio outright.
     */
    fun stopPlayback() {
        wsContext.reset()
        LogHelper.logInfo("$TAG stopPlayback", false)
        AudioLogger.logInfo("[GauthPcmAudioPlayer] audio stop.")
        GauthPcmAudioPlayer.internalStop()
    }

}
